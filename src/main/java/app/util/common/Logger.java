/*
 * Wraps android.util.Log behind one static threshold: each method returns early when level is
 * above its own constant, so LEVEL_WARN keeps warn, error and wtf and drops the rest. level starts
 * at 0, so everything logs until setLevel raises it. The varargs overloads format only when
 * arguments are actually given.
 */
package app.util.common;

import android.util.Log;

public class Logger {

    public Logger() { }

    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG   = 1;
    public static final int LEVEL_INFO    = 2;
    public static final int LEVEL_WARN    = 3;
    public static final int LEVEL_ERROR   = 4;
    public static final int LEVEL_WTF     = 5;

    /**
     * Shared by all callers; a message logs when level is at most its method's constant.
     */
    public static int level;

    public static void setLevel(int newLevel) { level = newLevel; }

    // ==================== 无格式化参数 ====================
    public static void error(String tag, String msg) {
        // Suppressed only above 4; e.g. level 5 drops this but still keeps wtf.
        if (level > LEVEL_ERROR) return;
        Log.e(tag, msg);
    }

    public static void wtf(String tag, String msg) {
        // Dropped only above 5, so any level up to LEVEL_WTF still emits it.
        if (level > LEVEL_WTF) return;
        Log.wtf(tag, msg);
    }

    public static void info(String tag, String msg) {
        if (level > LEVEL_INFO) return;
        Log.i(tag, msg);
    }

    public static void verbose(String tag, String msg) {
        if (level > LEVEL_VERBOSE) return;
        Log.v(tag, msg);
    }

    public static void warn(String tag, String msg) {
        if (level > LEVEL_WARN) return;
        Log.w(tag, msg);
    }

    public static void debug(String tag, String msg) {
        if (level > LEVEL_DEBUG) return;
        Log.d(tag, msg);
    }

    // ==================== 带格式化参数 + Throwable ====================
    public static void error(String tag, String msg, Object... args) {
        if (level > LEVEL_ERROR) return;
        // With no arguments msg is passed unformatted, so a literal % is harmless; with arguments
        // String.format applies and a bad pattern throws.
        Log.e(tag, args.length > 0 ? String.format(msg, args) : msg);
    }

    public static void wtf(String tag, String msg, Object... args) {
        if (level > LEVEL_WTF) return;
        Log.wtf(tag, args.length > 0 ? String.format(msg, args) : msg);
    }

    public static void info(String tag, String msg, Object... args) {
        if (level > LEVEL_INFO) return;
        Log.i(tag, args.length > 0 ? String.format(msg, args) : msg);
    }

    public static void verbose(String tag, String msg, Throwable tr) {
        if (level > LEVEL_VERBOSE) return;
        Log.v(tag, msg, tr);
    }

    public static void warn(String tag, String msg, Object... args) {
        if (level > LEVEL_WARN) return;
        Log.w(tag, args.length > 0 ? String.format(msg, args) : msg);
    }

    public static void debug(String tag, String msg, Object... args) {
        if (level > LEVEL_DEBUG) return;
        Log.d(tag, args.length > 0 ? String.format(msg, args) : msg);
    }

    public static void verbose(String tag, String msg, Object... args) {
        if (level > LEVEL_VERBOSE) return;
        Log.v(tag, args.length > 0 ? String.format(msg, args) : msg);
    }

    /**
     * A Throwable third argument picks this overload over the varargs one, because Java prefers
     * non-varargs matches, so the stack trace is logged rather than formatted into msg.
     */
    public static void error(String tag, String msg, Throwable tr) {
        if (level > LEVEL_ERROR) return;
        Log.e(tag, msg, tr);
    }

    public static void wtf(String tag, String msg, Throwable tr) {
        if (level > LEVEL_WTF) return;
        Log.wtf(tag, msg, tr);
    }

    public static void info(String tag, String msg, Throwable tr) {
        if (level > LEVEL_INFO) return;
        Log.i(tag, msg, tr);
    }

    public static void warn(String tag, String msg, Throwable tr) {
        if (level > LEVEL_WARN) return;
        Log.w(tag, msg, tr);
    }

    public static void debug(String tag, String msg, Throwable tr) {
        if (level > LEVEL_DEBUG) return;
        Log.d(tag, msg, tr);
    }
}
