// Stand-in for the Baidu location SDK class com.baidu.location.PoiRegion, because the Baidu SDK is not
// served by Maven Central. The stand-in fixes carry no POI region, so nothing makes one.
package com.baidu.location;

public class PoiRegion {
    public String getDerectionDesc() {
        return null;
    }

    public String getName() {
        return null;
    }

    public String getTags() {
        return null;
    }
}
