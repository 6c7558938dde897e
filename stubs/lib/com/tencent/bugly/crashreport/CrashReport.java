// Stand-in for Tencent Bugly's CrashReport: the report server can't be reached here, so reports go to the device log.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import com.tencent.bugly.BuglyStrategy;

public class CrashReport {
    private static boolean enabled;

    public static class UserStrategy extends BuglyStrategy {
        public UserStrategy(Context context) {
        }
    }

    public static void initCrashReport(Context context, String appId, boolean debug, BuglyStrategy strategy) {
        enabled = strategy == null || strategy.isUploadProcess();
    }

    public static void postCatchedException(Throwable error) {
        if (enabled) {
            Log.e("CrashReport", "caught exception", error);
        }
    }
}
