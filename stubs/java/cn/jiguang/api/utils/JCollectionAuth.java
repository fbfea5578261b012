// Stand-in for the Jiguang (JPush) SDK class cn.jiguang.api.utils.JCollectionAuth, because the JPush SDK
// is not served by Maven Central and its native parts cannot run here. No data is collected, so the
// consent flag has nothing to govern.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    public static void setAuth(Context context, boolean enable) {
    }
}
