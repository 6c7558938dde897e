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

    /**
     * Address of the backend, a setting: the system property homemaking.baseUrl, by default the
     * backend stand-in on this machine. Retrofit needs it to end with "/".
     */
    public static final String  BASE_URL        = System.getProperty("homemaking.baseUrl", "http://127.0.0.1:8080/");
    /**
     * Host (and port) of BASE_URL, e.g. "127.0.0.1:8080"; requests to it are the ones logged.
     */
    public static final String  API_HOST        = apiHost(BASE_URL);
    /**
     * Timeouts in seconds.
     */
    public static final long    CONNECT_TIMEOUT = 30;
    public static final long    READ_TIMEOUT    = 30;

    private static String apiHost(String baseUrl) {
        java.net.URI uri = java.net.URI.create(baseUrl);
        return uri.getPort() == -1 ? uri.getHost() : uri.getHost() + ":" + uri.getPort();
    }
}
