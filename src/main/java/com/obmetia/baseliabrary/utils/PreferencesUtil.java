/*
 * Stores and reads single string values in a private SharedPreferences file named by the caller.
 */
package com.obmetia.baseliabrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写：fileName 为文件名（如 "user"），值都按字符串存取
 */
public class PreferencesUtil {

    public static void writePreferences(Context context, String fileName, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // apply updates memory at once and writes to disk in the background, so a following read
        // sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    /**
     * 没有存过时返回 ""
     */
    public static String readPreferences(Context context, String fileName, String key) {
        SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return preferences.getString(key, "");
    }
}
