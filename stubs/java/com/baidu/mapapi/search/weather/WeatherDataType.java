// Stand-in for the Baidu map SDK enum com.baidu.mapapi.search.weather.WeatherDataType, because the Baidu SDK
// is not served by Maven Central.
package com.baidu.mapapi.search.weather;

public enum WeatherDataType {
    WEATHER_DATA_TYPE_ALL
}
