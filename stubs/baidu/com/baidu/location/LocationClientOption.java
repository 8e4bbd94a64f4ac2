// Stand-in for the Baidu location SDK (com.baidu.location) in this build: the options of a LocationClient.
package com.baidu.location;

/**
 * Only records the chosen options in package fields; coordinate type defaults to gcj02 until
 * setCoorType changes it.
 */
public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    String coorType = "gcj02";
    String addrType;
    int scanSpan;
    boolean openGps;
    boolean needAddress;
    boolean ignoreKillProcess;
    LocationMode locationMode;

    public LocationClientOption() {
    }

    public void setLocationMode(LocationMode mode) {
        this.locationMode = mode;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setAddrType(String addrType) {
        this.addrType = addrType;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
        this.ignoreKillProcess = ignoreKillProcess;
    }
}
