package app.core.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Description:缓存、数据清理
 */
public class CacheUtil {

    /**
     * Size of the app's cache folders (internal and external), e.g. "0K" under 1 KB,
     * "12.50K", "3.20M", "1.05G".
     */
    public static String getCacheSize(Context context) {
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    /**
     * Empties the app's cache folders (internal and external); the folders themselves stay.
     */
    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * Clears what the app keeps for its user, as at logout: the caches, every SharedPreferences
     * file (emptied through SharedPreferences, so instances already loaded see it too), the
     * databases, the files folder, and each extra file or folder in filePaths.
     */
    public static void clearData(Context context, String... filePaths) {
        clearCache(context);
        clearSharedPreferences(context);
        for (String database : context.databaseList()) {
            context.deleteDatabase(database);
        }
        deleteContents(context.getFilesDir());
        if (filePaths != null) {
            for (String filePath : filePaths) {
                File file = new File(filePath);
                deleteContents(file);
                file.delete();
            }
        }
    }

    private static void clearSharedPreferences(Context context) {
        File[] files = new File(context.getApplicationInfo().dataDir, "shared_prefs").listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            if (name.endsWith(".xml")) {
                SharedPreferences preferences = context.getSharedPreferences(
                        name.substring(0, name.length() - ".xml".length()), Context.MODE_PRIVATE);
                preferences.edit().clear().commit();
            }
        }
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }

    private static String formatSize(long bytes) {
        double kiloByte = bytes / 1024.0;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return twoDecimals(kiloByte) + "K";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return twoDecimals(megaByte) + "M";
        }
        return twoDecimals(gigaByte) + "G";
    }

    private static String twoDecimals(double value) {
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
