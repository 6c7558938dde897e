package com.obmetia.homemaking.utils;

import android.os.Build;

/**
 * Description:手机厂商系统判断
 */
public class RomUtil {

    /**
     * True on a vivo phone: the maker says "vivo".
     */
    public static boolean isVivo() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
