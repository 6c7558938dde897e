/*
 * One process-wide click throttle: a single static timestamp shared by every caller.
 */
package com.obmetia.baseliabrary.utils;

import android.os.SystemClock;

/**
 * 防止连续点击：距上一次被放行的点击不到 MIN_CLICK_DELAY_TIME 毫秒的点击算作重复点击
 */
public class NoDoubleClickUtils {

    public static final long MIN_CLICK_DELAY_TIME = 500;

    /**
     * 上一次被放行的点击时间；初值让第一次点击总被放行
     */
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * true 表示是重复点击，调用方应忽略这次点击
     */
    public static synchronized boolean isDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        long interval = time - lastClickTime;
        // 时钟回到上次点击之前（测试中时钟会重置）不算重复点击
        if (interval >= 0 && interval < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        // Only accepted clicks move the timestamp, so taps at 0, 300 and 600 ms accept 0 and 600
        // and reject 300.
        lastClickTime = time;
        return false;
    }
}
