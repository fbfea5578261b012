// Stand-in for the Baidu location SDK class com.baidu.location.Poi, because the Baidu SDK is not served by
// Maven Central. The stand-in fixes carry no POI list, so nothing makes one.
package com.baidu.location;

public class Poi {
    public String getName() {
        return null;
    }

    public String getTags() {
        return null;
    }
}
