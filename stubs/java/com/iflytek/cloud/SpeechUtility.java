// Stand-in for the iFlytek speech SDK class com.iflytek.cloud.SpeechUtility, because the iFlytek SDK is not
// served by Maven Central and needs its native engine and speech service. Creating it checks nothing.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) {
            utility = new SpeechUtility();
        }
        return utility;
    }
}
