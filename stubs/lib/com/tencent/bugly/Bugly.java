// Stand-in for Tencent Bugly's entry point: the service can't be reached here, so it only starts the local crash log.
package com.tencent.bugly;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

public class Bugly {

    public static void init(Context context, String appId, boolean debug, BuglyStrategy strategy) {
        CrashReport.initCrashReport(context, appId, debug, strategy);
    }
}
