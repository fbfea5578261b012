/*
 * Keeps one SpeechSynthesizer reference in a static field, shared by every class that reads it.
 */
package app.util;

import com.iflytek.cloud.SpeechSynthesizer;

public class SpeechHolder {
    public static volatile SpeechHolder instance=null;
   public static SpeechSynthesizer speechSynthesizer ;
}
