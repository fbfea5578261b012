// Stand-in for the Baidu location SDK class com.baidu.location.BDLocation, because the Baidu SDK is not
// served by Maven Central. A fix holds only what its maker sets (see LocationClient.setLocation); the
// getters the app logs but nobody sets answer null or 0.
package com.baidu.location;

import java.util.List;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeOffLineLocationFail = 67;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private int locType;
    private String city;
    private String district;
    private String adCode;

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public int getLocType() {
        return locType;
    }

    public String getTime() {
        return null;
    }

    public double getLatitude() {
        // Always 0, even for a fix that names a city, whereas the SDK returns the fix's latitude.
        return 0;
    }

    public double getLongitude() {
        return 0;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getLocTypeDescription() {
        return null;
    }

    public float getRadius() {
        return 0;
    }

    public String getCountryCode() {
        return null;
    }

    public String getProvince() {
        return null;
    }

    public String getCountry() {
        return null;
    }

    public String getCityCode() {
        return null;
    }

    public String getTown() {
        return null;
    }

    public String getStreet() {
        return null;
    }

    public String getAddrStr() {
        return null;
    }

    public String getStreetNumber() {
        return null;
    }

    public int getUserIndoorState() {
        return 0;
    }

    public float getDirection() {
        return 0;
    }

    public String getLocationDescribe() {
        return null;
    }

    public List<Poi> getPoiList() {
        return null;
    }

    public PoiRegion getPoiRegion() {
        return null;
    }

    public float getSpeed() {
        return 0;
    }

    public int getSatelliteNumber() {
        return 0;
    }

    public double getAltitude() {
        return 0;
    }

    public int getGpsAccuracyStatus() {
        return 0;
    }

    public boolean hasAltitude() {
        return false;
    }
}
