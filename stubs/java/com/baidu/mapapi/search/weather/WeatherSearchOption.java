// Stand-in for the Baidu map SDK class com.baidu.mapapi.search.weather.WeatherSearchOption, because the
// Baidu SDK is not served by Maven Central.
package com.baidu.mapapi.search.weather;

public class WeatherSearchOption {
    String districtID;

    /**
     * The type is ignored, so answers never depend on it.
     */
    public WeatherSearchOption weatherDataType(WeatherDataType type) {
        return this;
    }

    public WeatherSearchOption districtID(String id) {
        districtID = id;
        return this;
    }
}
