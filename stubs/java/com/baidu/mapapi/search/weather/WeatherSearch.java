// Stand-in for the Baidu map SDK weather search com.baidu.mapapi.search.weather.WeatherSearch, because the
// Baidu SDK is not served by Maven Central and its weather service cannot be reached. The weather comes
// from input: a caller or test gives it per district code with setWeather(districtId, phenomenon,
// temperature); request() answers on the main thread with that district's weather, or with no real-time
// weather when none was given.
package com.baidu.mapapi.search.weather;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WeatherSearch {
    /**
     * Static and never cleared, so weather given for a district answers every later search until
     * it is overwritten, whereas the SDK asks its service each time.
     */
    private static final Map<String, WeatherSearchRealTime> givenWeather = new ConcurrentHashMap<>();

    private OnGetWeatherResultListener listener;

    public static void setWeather(String districtId, String phenomenon, int temperature) {
        givenWeather.put(districtId, new WeatherSearchRealTime(phenomenon, temperature));
    }

    public static WeatherSearch newInstance() {
        return new WeatherSearch();
    }

    public void setWeatherSearchResultListener(OnGetWeatherResultListener listener) {
        this.listener = listener;
    }

    public boolean request(WeatherSearchOption option) {
        if (option == null || option.districtID == null) {
            return false;
        }
        final WeatherResult result = new WeatherResult(givenWeather.get(option.districtID));
        final OnGetWeatherResultListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onGetWeatherResultListener(result));
        }
        return true;
    }
}
