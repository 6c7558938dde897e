// Stand-in for AMap location (com.amap.api:location) AMapLocationClientOption: how the client reports; the location comes from a setting, so no option changes what the client does.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    /** No effect: the location comes from a setting, whatever the mode. */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    /** No effect: the client reports once per startLocation. */
    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        return this;
    }

    /** No effect: there is no cache; every report reads the setting afresh. */
    public AMapLocationClientOption setLocationCacheEnable(boolean locationCacheEnable) {
        return this;
    }
}
