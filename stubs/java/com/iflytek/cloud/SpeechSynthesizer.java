// Stand-in for the iFlytek speech synthesizer com.iflytek.cloud.SpeechSynthesizer, because the iFlytek SDK
// is not served by Maven Central and needs its native engine and speech service. It reports a successful
// init (code 0, as the SDK does), accepts any parameter, and speaks nothing: startSpeaking answers 0.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechSynthesizer {
    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            listener.onInit(0);
        }
        return synthesizer;
    }

    public boolean setParameter(String key, String value) {
        return true;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        return 0;
    }
}
