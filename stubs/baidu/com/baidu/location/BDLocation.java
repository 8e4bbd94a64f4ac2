// Stand-in for the Baidu location SDK (com.baidu.location) in this build: a location fix.
// LocationClient fills it from system properties (see LocationClient).
package com.baidu.location;

/**
 * Holds one fix; its setters are package-private, so app code can only read the values.
 */
public class BDLocation {

    private double latitude;
    private double longitude;
    private String city;
    private String cityCode;
    private String addrStr;

    public BDLocation() {
    }

    public double getLatitude() {
        return latitude;
    }

    void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCity() {
        return city;
    }

    void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAddrStr() {
        return addrStr;
    }

    void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }

    @Override
    public String toString() {
        return "BDLocation[" + latitude + "," + longitude + " " + city + "(" + cityCode + ") " + addrStr + "]";
    }
}
