// Stand-in for the iFlytek speech SDK interface com.iflytek.cloud.SynthesizerListener, because the iFlytek
// SDK is not served by Maven Central. The app passes none (null), so it declares no callbacks.
package com.iflytek.cloud;

public interface SynthesizerListener {
}
