// Stand-in for the Baidu map SDK interface com.baidu.mapapi.search.weather.OnGetWeatherResultListener,
// because the Baidu SDK is not served by Maven Central.
package com.baidu.mapapi.search.weather;

public interface OnGetWeatherResultListener {
    void onGetWeatherResultListener(WeatherResult weatherResult);
}
