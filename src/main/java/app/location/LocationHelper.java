/*
 * Keeps one LocationClient and one LocationClientOption in static fields that every LocationHelper
 * shares. The first constructor call creates the client with its context and applies the option
 * from buildOption. Later constructions leave both untouched.
 */
package app.location;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 避免LocationClient重复的生成
 */

public class LocationHelper {
    public static LocationClientOption locationOption ;
    public  Object lock ;
    /**
     * Once this is non-null it is reused, so the context passed to any later constructor is not
     * used.
     */
    public static LocationClient locationClient ;
    public LocationHelper(Context context){
        lock = new Object();
        synchronized(lock ){
            if (locationClient == null ) {
                locationClient = new LocationClient(context);
                locationClient.setLocOption(buildOption());

            }
        }
    }

    /**
     * Builds the option on the first call and returns that same cached object on every later call,
     * so these settings are fixed at first build.
     */
    public LocationClientOption buildOption() {
        if (locationOption == null ){
            //初始化配置
            locationOption = new LocationClientOption();

            // 设置定位模式：高精度
            locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

            // 设置返回经纬度坐标类型，bd09ll：百度经纬度坐标
            locationOption.setCoorType("bd09ll");

            locationOption.setScanSpan(0);//设置0 ，单次定位
            //是否需要地址信息，位置描述信息
            locationOption.setIsNeedAddress(true);
            locationOption.setIsNeedLocationDescribe(true);
            //设置是否需要设备方向结果 false不需要，true需要
            locationOption.setNeedDeviceDirect(false);
            //设置是否当GPS有效时按固定频率输出GPS结果
            locationOption.setLocationNotify(false);
            //设置是否在stop的时候杀死这个进程
            locationOption.setIgnoreKillProcess(true);
            // 设置是否需要位置描述信息
            locationOption.setIsNeedLocationDescribe(true);
            //设置是否需要定位位置信息列表
            locationOption.setIsNeedLocationPoiList(true);

            locationOption.SetIgnoreCacheException(false);

            locationOption.setOpenGps(true);
            locationOption.setIsNeedAltitude(false);
        }
        return locationOption;
    }



}
