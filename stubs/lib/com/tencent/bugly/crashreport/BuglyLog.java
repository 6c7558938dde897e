// Stand-in for Tencent Bugly's BuglyLog: the log cache is only uploaded with crash reports, which don't leave the device here.
package com.tencent.bugly.crashreport;

public class BuglyLog {

    /** No effect: the app writes nothing to the log cache and nothing is uploaded. */
    public static void setCache(int size) {
    }
}
