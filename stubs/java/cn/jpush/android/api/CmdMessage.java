// Stand-in for the JPush SDK class cn.jpush.android.api.CmdMessage, because the JPush SDK is not served by
// Maven Central. The app only passes it through.
package cn.jpush.android.api;

public class CmdMessage {
}
