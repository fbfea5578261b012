// Stand-in for the iFlytek speech SDK interface com.iflytek.cloud.InitListener, because the iFlytek SDK is
// not served by Maven Central and needs its native engine and speech service.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
