/*
 * Receives Baidu location results and diagnostics. onReceiveLocation drops null results and server
 * errors. When a callback is set, it starts a weather search for the located district, which
 * reports to a WeatherResultListener bound to the home MainActivity. It then logs a multi-line
 * dump of the location fields. onLocDiagnosticMessage turns a location type and diagnostic code
 * into a message logged under the same tag, and onConnectHotSpotMessage only delegates to the base
 * class.
 */
package app.location;

import android.util.Log;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.baidu.location.PoiRegion;
import com.baidu.mapapi.search.weather.WeatherDataType;
import com.baidu.mapapi.search.weather.WeatherSearch;
import com.baidu.mapapi.search.weather.WeatherSearchOption;
import com.rallarex.doublecircleclock.ui.home.MainActivity;

import app.home.callback.WeatherResultListener;

/**
 * 实现定位回调监听
 */
public class LocationListener extends BDAbstractLocationListener {

    /**
     * May be null; then no weather search is made, but results are still logged.
     */
    public LocationCallback callback;
    /**
     * Declares no methods. onReceiveLocation casts the callback to
     * MainActivity.LocationCallbackImpl to reach the activity, so any other implementation fails
     * there with a ClassCastException.
     */
    public interface LocationCallback{
    }
    public LocationListener(LocationCallback callback){
        this.callback=callback;
    }
    @Override
    public void onReceiveLocation(BDLocation location) {
        // Returning here skips both the weather query and the log, so a server-error result leaves
        // no trace in the log.
        if (location == null || location.getLocType() == BDLocation.TypeServerError) {
            return;
        }
        if(callback!=null) {
            // 回调来自首页，按定位到的区县编码查询天气
            MainActivity activity = ((MainActivity.LocationCallbackImpl) callback).getActivity();
            // A network exception skips only the weather query; the result is still logged below.
            if (location.getLocType() != BDLocation.TypeNetWorkException) {
                String adCode = location.getAdCode();
                String city = location.getCity();
                StringBuilder weatherText = new StringBuilder();
                // The request asks for every weather data type for the district identified by the
                // location's adCode. Results are reported through the listener, which receives the
                // activity, an empty builder, the city name and the location.
                WeatherSearchOption option = new WeatherSearchOption()
                        .weatherDataType(WeatherDataType.WEATHER_DATA_TYPE_ALL).districtID(adCode);
                WeatherSearch search = WeatherSearch.newInstance();
                // Each qualifying location result creates a new WeatherSearch and listener, so
                // repeated fixes start repeated requests.
                search.setWeatherSearchResultListener(new WeatherResultListener(activity, weatherText, city, location));
                search.request(option);
            }
        }
        // The dump is built only for the log. 256 is just the initial capacity; the builder grows
        // as fields are appended.
        StringBuilder sb = new StringBuilder(256);
        sb.append("time : ");
        // Values are appended as returned, so a null String field appears as "null" in the text.
        sb.append(location.getTime());
        sb.append("\nlocType : ");// 定位类型
        sb.append(location.getLocType());
        sb.append("\nlocType description : ");// *****对应的定位类型说明*****
        sb.append(location.getLocTypeDescription());
        sb.append("\nlatitude : ");// 纬度
        sb.append(location.getLatitude());
        sb.append("\nlongtitude : ");// 经度
        sb.append(location.getLongitude());
        sb.append("\nradius : ");// 半径
        sb.append(location.getRadius());
        sb.append("\nCountryCode : ");// 国家码
        sb.append(location.getCountryCode());
        sb.append("\nProvince : ");// 获取省份
        sb.append(location.getProvince());
        sb.append("\nCountry : ");// 国家名称
        sb.append(location.getCountry());
        sb.append("\ncitycode : ");// 城市编码
        sb.append(location.getCityCode());
        sb.append("\ncity : ");// 城市
        sb.append(location.getCity());
        sb.append("\nDistrict : ");// 区
        sb.append(location.getDistrict());
        sb.append("\nTown : ");// 获取镇信息
        sb.append(location.getTown());
        sb.append("\nStreet : ");// 街道
        sb.append(location.getStreet());
        sb.append("\naddr : ");// 地址信息
        sb.append(location.getAddrStr());
        sb.append("\nStreetNumber : ");// 获取街道号码
        sb.append(location.getStreetNumber());
        sb.append("\nUserIndoorState: ");// *****返回用户室内外判断结果*****
        sb.append(location.getUserIndoorState());
        sb.append("\nDirection(not all devices have value): ");
        sb.append(location.getDirection());// 方向
        sb.append("\nlocationdescribe: ");// 位置语义化信息
        sb.append(location.getLocationDescribe());
        sb.append("\nPoi: ");// POI信息
        // Each entry of the Poi list is written as name and tags, one per line.
        if (location.getPoiList() != null && !location.getPoiList().isEmpty()) {
            for (int i = 0; i < location.getPoiList().size(); i++) {
                Poi poi = location.getPoiList().get(i);
                sb.append("poiName:");
                sb.append(poi.getName() + ", ");
                sb.append("poiTag:");
                sb.append(poi.getTags() + "\n");
            }
        }
        // The PoiRegion text follows the last Poi line directly, with its fields separated by ";
        // ".
        if (location.getPoiRegion() != null) {
            sb.append("PoiRegion: ");// 定位位置相对poi的位置关系
            PoiRegion poiRegion = location.getPoiRegion();
            sb.append("DerectionDesc:"); // 获取- poi的方向
            sb.append(poiRegion.getDerectionDesc() + "; ");
            sb.append("Name:");// 获取POI的名字
            sb.append(poiRegion.getName() + "; ");
            sb.append("Tags:");// 获取POI的tag信息
            sb.append(poiRegion.getTags() + "; ");

        }
        // At most one branch matches. GPS results add speed, satellites, altitude and GPS
        // accuracy. Network results add altitude only when hasAltitude() is true. The other listed
        // types add only a description line.
        if (BDLocation.TypeGpsLocation == location.getLocType()) {
            sb.append("\nspeed : ");// 速度
            sb.append(location.getSpeed());
            sb.append("\nsatellite : ");// 卫星数目
            sb.append(location.getSatelliteNumber());
            sb.append("\nheight : ");// 海拔高度
            sb.append(location.getAltitude());
            sb.append("\ngps status : ");// *****gps质量判断*****
            sb.append(location.getGpsAccuracyStatus());
            sb.append("\ndescribe : ");
            sb.append("gps定位成功");
        } else if (BDLocation.TypeNetWorkLocation == location.getLocType()) {
            // 网络定位结果
            if (location.hasAltitude()) {// *****如果有海拔高度*****
                sb.append("\nheight : ");
                sb.append(location.getAltitude());
            }

            sb.append("\noperationers : ");// 运营商信息
            sb.append("\ndescribe : ");
            sb.append("网络定位成功");
        } else if (BDLocation.TypeOffLineLocation == location.getLocType()) {
            sb.append("\ndescribe : ");
            sb.append("离线定位成功，离线定位结果也是有效的");
        } else if (BDLocation.TypeServerError == location.getLocType()) {
            sb.append("\ndescribe : ");
            sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
        } else if (BDLocation.TypeNetWorkException == location.getLocType()) {
            sb.append("\ndescribe : ");
            sb.append("网络不同导致定位失败，请检查网络是否通畅");
        } else if (BDLocation.TypeCriteriaException == location.getLocType()) {
            sb.append("\ndescribe : ");
            sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
        }
        // Logged at error level with the tag "locationInfo", the same tag the diagnostics use.
        Log.e("locationInfo",sb.toString());
    }


    /**
     * Builds a message only for known pairs of location type and diagnostic code, for example
     * TypeCriteriaException with code 7 for flight mode. Any other pair logs just the "诊断结果: "
     * prefix. The base implementation is called first.
     */
    @Override
    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
        super.onLocDiagnosticMessage(locType, diagnosticType, diagnosticMessage);
        StringBuilder sb = new StringBuilder(256);
        sb.append("诊断结果: ");
        // Codes 1 and 2 apply only to network fixes, 3 to offline failures, 4 to 7 and 9 to
        // criteria failures, and 8 to server errors.
        if (locType == BDLocation.TypeNetWorkLocation) {
            if (diagnosticType == 1) {
                sb.append("网络定位成功，没有开启GPS，建议打开GPS会更好");
                sb.append("\n");
                sb.append(diagnosticMessage);
            } else if (diagnosticType == 2) {
                sb.append("网络定位成功，没有开启Wi-Fi，建议打开Wi-Fi会更好");
                sb.append("\n");
                sb.append(diagnosticMessage);
            }
        } else if (locType == BDLocation.TypeOffLineLocationFail) {
            if (diagnosticType == 3) {
                sb.append("定位失败，请您检查您的网络状态");
                sb.append("\n");
                sb.append(diagnosticMessage);
            }
        } else if (locType == BDLocation.TypeCriteriaException) {
            if (diagnosticType == 4) {
                sb.append("定位失败，无法获取任何有效定位依据");
                sb.append("\n");
                sb.append(diagnosticMessage);
            } else if (diagnosticType == 5) {
                sb.append("定位失败，无法获取有效定位依据，请检查运营商网络或者Wi-Fi网络是否正常开启，尝试重新请求定位");
                sb.append(diagnosticMessage);
            } else if (diagnosticType == 6) {
                sb.append("定位失败，无法获取有效定位依据，请尝试插入一张sim卡或打开Wi-Fi重试");
                sb.append("\n");
                sb.append(diagnosticMessage);
            } else if (diagnosticType == 7) {
                sb.append("定位失败，飞行模式下无法获取有效定位依据，请关闭飞行模式重试");
                sb.append("\n");
                sb.append(diagnosticMessage);
            } else if (diagnosticType == 9) {
                sb.append("定位失败，无法获取任何有效定位依据");
                sb.append("\n");
                sb.append(diagnosticMessage);
            }
        } else if (locType == BDLocation.TypeServerError) {
            if (diagnosticType == 8) {
                sb.append("定位失败，请确认您定位的开关打开状态，是否赋予APP定位权限");
                sb.append("\n");
                sb.append(diagnosticMessage);
            }
        }
        Log.e("locationInfo",sb.toString());
    }

    /**
     * Only forwards to the base listener; hotspot state changes are not acted on here.
     */
    @Override
    public void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {
        super.onConnectHotSpotMessage(connectWifiMac, hotSpotState);
    }
}
