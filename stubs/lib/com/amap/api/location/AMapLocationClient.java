// Stand-in for AMap location (com.amap.api:location) AMapLocationClient: the location service can't be reached from here, so it reports the city given by the system property homemaking.location.city (e.g. "上海市"), and an error when none is set; callbacks run on the main looper.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class AMapLocationClient {
    private static final String CITY_PROPERTY = "homemaking.location.city";
    private static final long INTERVAL_MILLIS = 2000;
    /** Error code of a location that could not be determined. */
    private static final int ERROR_NO_LOCATION = 13;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable report = this::report;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    /** The location comes from a setting, so the context is not needed. */
    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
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
        if (!option.isOnceLocation()) {
            handler.postDelayed(report, INTERVAL_MILLIS);
        }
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
