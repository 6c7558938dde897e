// Stand-in for Tencent Bugly's BuglyLog: the log cache is only uploaded with crash reports, which don't leave the device here.
package com.tencent.bugly.crashreport;

public class BuglyLog {
    static int cacheSize;

    public static void setCache(int size) {
        cacheSize = size;
    }
}
