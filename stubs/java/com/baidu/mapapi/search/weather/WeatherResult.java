// Stand-in for the Baidu map SDK class com.baidu.mapapi.search.weather.WeatherResult, because the Baidu SDK
// is not served by Maven Central. The real-time part is null when the district has no weather.
package com.baidu.mapapi.search.weather;

public class WeatherResult {
    private final WeatherSearchRealTime realTimeWeather;

    WeatherResult(WeatherSearchRealTime realTimeWeather) {
        this.realTimeWeather = realTimeWeather;
    }

    public WeatherSearchRealTime getRealTimeWeather() {
        return realTimeWeather;
    }
}
