/*
 * Handles a weather search result. When real-time weather with a non-empty phenomenon is present,
 * it appends city, district, phenomenon and formatted temperature to the caller's StringBuilder
 * and shows the builder's text in the activity's tvWeather. The builder is appended to, never
 * cleared, so any text it already holds stays in front. Without real-time weather or a phenomenon,
 * nothing is appended or shown.
 */
package app.home.callback;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.weather.OnGetWeatherResultListener;
import com.baidu.mapapi.search.weather.WeatherResult;
import com.baidu.mapapi.search.weather.WeatherSearchRealTime;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.ui.home.MainActivity;

public final class WeatherResultListener implements OnGetWeatherResultListener {
    public final MainActivity activity;
    public final StringBuilder weatherBuilder;
    public final String city;
    public final BDLocation location;

    public WeatherResultListener(MainActivity activity, StringBuilder weatherBuilder, String city, BDLocation location) {
        this.activity = activity;
        this.weatherBuilder = weatherBuilder;
        this.city = city;
        this.location = location;
    }

    @Override
    public final void onGetWeatherResultListener(WeatherResult weatherResult) {
        // If getRealTimeWeather returns null, the method ends without touching the builder or the
        // view.
        WeatherSearchRealTime realTimeWeather = weatherResult.getRealTimeWeather();
        if (realTimeWeather != null) {
            String phenomenon = realTimeWeather.getPhenomenon();
            // The temperature is turned into a string here and then passed as the format argument
            // of R.string.weather_temperature.
            String temperature = String.valueOf(realTimeWeather.getTemperature());
            if (!TextUtils.isEmpty(phenomenon)) {
                // For city A, district B and phenomenon Sunny, the builder gains "A.B  Sunny  "
                // followed by the formatted temperature.
                weatherBuilder.append(city);
                weatherBuilder.append(".");
                weatherBuilder.append(location.getDistrict());
                weatherBuilder.append("  ");
                weatherBuilder.append(phenomenon);
                weatherBuilder.append("  ");
                // formatted temperature text
                weatherBuilder.append(activity.getString(R.string.weather_temperature, temperature));
                if (!TextUtils.isEmpty(weatherBuilder.toString())) {
                    // tvWeather may be null, and then the text is built but not shown.
                    if (activity.tvWeather != null) {
                        activity.tvWeather.setText(weatherBuilder.toString());
                    }
                }
            }
        }
    }
}
