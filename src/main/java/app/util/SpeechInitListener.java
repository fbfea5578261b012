/*
 * Receives speech-engine init results but ignores the code, so success and failure are handled
 * alike.
 */
package app.util;

import com.iflytek.cloud.InitListener;

public class SpeechInitListener implements InitListener {
    @Override
    public void onInit(int code) {
    }
}
