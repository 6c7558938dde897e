package app.network;

/**
 * These compile-time constants are inlined into callers, so changing one means recompiling them.
 */
public final class AppConfig {

    public static final String  APPLICATION_ID = "com.obmetia.homemaking";
    public static final String  BUILD_TYPE     = "release";
    public static final String  FLAVOR         = "";
    public static final int     VERSION_CODE   = 5;
    public static final String  VERSION_NAME   = "1.4";
    public static final boolean DEBUG          = false;
}
