// Stand-in for AMap location (com.amap.api:location) AMapLocationClient: the location service can't be reached from here, so it reports, once per startLocation, the city given by the system property homemaking.location.city (e.g. "上海市"), and an error when none is set; callbacks run on the main looper.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class AMapLocationClient {
    private static final String CITY_PROPERTY = "homemaking.location.city";
    /** Error code of a location that could not be determined. */
    private static final int ERROR_NO_LOCATION = 13;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable report = this::report;
    private AMapLocationListener listener;

    /** The location comes from a setting, so the context is not needed. */
    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** No option changes what the client does (see AMapLocationClientOption). */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report() {
        if (listener == null) {
            return;
        }
        AMapLocation location = new AMapLocation("lbs");
        String city = System.getProperty(CITY_PROPERTY);
        if (TextUtils.isEmpty(city)) {
            location.setError(ERROR_NO_LOCATION, "no location: system property " + CITY_PROPERTY + " is not set");
        } else {
            location.setCity(city);
        }
        listener.onLocationChanged(location);
    }
}
