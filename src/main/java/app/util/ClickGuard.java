/*
 * Debounces clicks with static state: a call within 1000 ms of the last accepted call is reported
 * as a repeat.
 */
package app.util;

import android.util.Log;

public class ClickGuard {
    public static long lastClickTime = 0;
    public static int clickState = -1;
    /**
     * 防抖动：  判断 新点击时间 与 上次点击时间 的 间隔，在1000毫秒内的都属于重复点击
     */
    public static boolean isFastDoubleClick() {
        long nowClickTime = System.currentTimeMillis();
        if(clickState == -1 && lastClickTime > 0 && ((nowClickTime-lastClickTime) < 1000)){
            Log.v("isFastDoubleClick","短时间内按钮多次触发");
            return true;
        }
        // Only accepted clicks move the timestamp, so clicks at 0, 600 and 1100 ms give false,
        // true, false.
        lastClickTime  = nowClickTime;
        clickState = -1;
        return false;
    }
}
