/*
 * Holds the app's process-wide state in static fields and mirrors most of it from the "user"
 * preferences file. Each getter returns the in-memory field and reads the stored value only when
 * that field is empty. The pay, pc and secret values are also passed through an RSA decryption
 * before they are cached. onCreate assigns appContext and instance first, which saveUser and the
 * preference-backed getters rely on. It then configures AutoSize units, builds the shared
 * RetrofitClient and starts Bugly crash reporting. Toast, error-reporting and top-activity helpers
 * give other classes one place to show messages, report caught exceptions and reach the last entry
 * of activityStack.
 */
package com.obmetia.homemaking;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.multidex.MultiDexApplication;

import com.obmetia.baseliabrary.utils.PreferencesUtil;
import com.obmetia.baseliabrary.utils.RSAUtils;
import com.obmetia.homemaking.activity.MainActivity;
import com.obmetia.homemaking.common.base.BaseActivity;
import com.obmetia.homemaking.utils.RomUtil;
import com.obmetia.homemaking.utils.base.MyUtil;
import com.obmetia.homemaking.utils.base.StringUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

import app.base.BaseFragment;
import app.base.RetrofitClient;
import app.util.common.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

/**
 * Subclassing MultiDexApplication installs multidex support before onCreate runs, so classes in
 * secondary dex files are loadable from onCreate onward.
 */
public class MyApplication extends MultiDexApplication {
    public static boolean isDebugEnabled = true;
    public static int smsCountdownSeconds = 60;
    public static boolean appFlag;
    public static boolean isFeatureOne = false;
    public static boolean isFeatureTwo = false;

    /**
     * Assigned in onCreate and used as the process-wide handle to this Application.
     */
    public static MyApplication instance;
    /**
     * A single shared Toast reused by showToast, so a new message replaces the one on screen
     * instead of queueing behind it.
     */
    public static Toast toast;
    /**
     * showTipInTopActivity and setTopActivityFlag treat the last element as the top activity; when
     * the list is null or empty they do nothing.
     */
    public static List<BaseActivity> activityStack;
    public static List<BaseActivity> activityList;

    public static List<BaseFragment> pendingItems;
    /**
     * Cache of the UTF-8 URL-encoded city name; an empty value means either the "unlimited" choice
     * or that the cache has not been loaded yet.
     */
    public static String encodedCity;
    /**
     * Set in onCreate; the preference reads in the static getters pass this context, so they need
     * onCreate to have run first.
     */
    public static Context appContext;
    public static String authorization;


    /**
     * Starts empty, so the first getToken call loads the stored value.
     */
    public static String token = "";

    public static String loginCache = "";
    public static final String pageSize = "10";
    public static String userId = "";
    /**
     * Boxed so that null means "not checked yet"; isVivo fills it on first use.
     */
    public static Boolean isVivoDevice;
    public static Locale locale;
    public static long launchTime;


    /**
     * Created in initMessageHelper during onCreate, and returned by getMessageHelper.
     */
    public static RetrofitClient messageHelper;

    /**
     * Becomes "huawei" in onCreate when the EMUI build property contains "EmotionUI"; otherwise it
     * stays empty.
     */
    public static String romType = "";

    public static final String secretA = "YOUR_SECRET_A";
    public static final String secretC = "YOUR_SECRET_C";
    public static String secretB = "";
    public static String channelName = "";
    public static String secret = "";
    public static String pcAppKey = "";
    public static long cacheExpiry = 0L;
    public static String pcAppSecret = "";
    public static String payAppId = "";
    public static String payAppKey = "";
    public static String shareUrl = "";
    public static String loginGameTicket;
    public static final String cosSecretId = "YOUR_COS_SECRET_ID";
    public static final String cosRegion = "ap-shanghai";
    public static final String cosBucket = "YOUR_COS_BUCKET";
    public static final String cosSecretKey = "YOUR_COS_SECRET_KEY";
    public static final String cosSecretKeyCopy = "YOUR_COS_SECRET_KEY";

    public static String feedbackType = "feedback";

    /**
     * Action for a change of the notification list status
     */
    public final static String updateStatusAction = "com.umeng.message.example.action.UPDATE_STATUS";

    public static String cityName = "";
    public static String longitude;
    public static String latitude;
    public static int statusCode = 0;
    public static boolean isNotifyEnabled = false;
    public static boolean isLoggedOutFlag = false;
    public static final String className = MyApplication.class.getName();
    public Handler handler;

    /**
     * Saves the user's token and id
     */
    public static void saveUser(String sessionToken, String uid) {
        // Only non-empty arguments are stored, so passing an empty token or id leaves both the
        // preference and the field untouched. Each value is written to preferences before the
        // field, so getToken and getSavedUserId return the same value after a restart.
        if (StringUtil.isNotEmpty(sessionToken)) {
            PreferencesUtil.writePreferences(appContext, "user", "token", sessionToken);
            token = sessionToken;
        }
        if (StringUtil.isNotEmpty(uid)) {
            PreferencesUtil.writePreferences(appContext, "user", "user_id", uid);
            userId = uid;
        }
    }

    /**
     * Reports an error and writes it to the log
     */
    public static void reportError(Exception error) {
        // Does the same work as logError, only in the opposite order: it posts the caught
        // exception to Bugly, then logs its first stack frame.
        CrashReport.postCatchedException(error);
        Log.e("MyApplication", "setError: " + error + "\\n" + error.getStackTrace()[0]);
    }

    /**
     * Writes an error to the log and reports it
     */
    public static void logError(Exception error) {
        Log.e("MyApplication", "setError: " + error + "\\n" + error.getStackTrace()[0]);
        CrashReport.postCatchedException(error);
    }

    /**
     * Shows a toast message to the user
     */
    public static void showToast(String message) {
        try {

            // The first call creates the toast with the application context. Later calls reuse it,
            // replacing the text and resetting the duration.
            if (toast == null) {
                toast = Toast.makeText(MyApplication.getContext(), message, Toast.LENGTH_SHORT);
            } else {
                toast.setText(message);
                toast.setDuration(Toast.LENGTH_SHORT);
            }
            toast.show();
        } catch (Exception error) {
            // Any failure is reported instead of thrown, for example Toast creation on a thread
            // without a Looper.
            reportError(error);
        }
    }

    /**
     * Cancels the toast message
     */
    public static void cancelToast() {
        try {
            if (toast != null) {
                toast.cancel();
            }
        } catch (Exception error) {
            logError(error);
        }
    }


    /**
     * Gets the process name
     *
     */
    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // /proc/<pid>/cmdline holds the process name followed by NUL bytes, and trim removes
            // them because they are below the space character. Any failure returns null, and the
            // reader is closed in the finally block in every case.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }


    /**
     * Passes a message to the top activity
     */
    public static void showTipInTopActivity(String str, int tag, int popupId) {
        // The last element is taken as the foreground activity; it is asked to show the tip with
        // the given tag and popup id.
        if (activityStack != null && activityStack.size() > 0) {
            activityStack.get(activityStack.size() - 1).showTip(str, tag, popupId);
        }
    }

    /**
     * Passes a flag to the top activity
     */
    public static void setTopActivityFlag(boolean flag) {
        if (activityStack != null && activityStack.size() > 0) {
            // Forwards the flag to the top activity's showLoading.
            activityStack.get(activityStack.size() - 1).showLoading(flag);
        }
    }


    /**
     * An empty argument leaves encodedCity unchanged and returns it. The "unlimited" resource
     * string clears the cache to empty, and any other name is encoded, e.g. "New York" becomes
     * "New+York". Only the in-memory value changes, not the stored "City" preference. If encoding
     * fails, "" is returned and the field keeps its old value.
     */
    public static String setCity(String city) {
        try {
            if (StringUtil.isNotEmpty(city)) {
                if (appContext.getString(R.string.unlimited).equals(city)) {
                    encodedCity = "";
                } else {
                    encodedCity = URLEncoder.encode(city, "utf-8");
                }
            }
            return encodedCity;
        } catch (Exception e) {
            return "";
        }
    }


    public static String getEncodedCity() {
        try {
            // The stored "City" preference is read and encoded only while the cache is empty. An
            // "unlimited" or empty stored city caches "", so the preference is re-read on every
            // call in that state.
            if (StringUtil.isEmpty(encodedCity)) {
                String city = MyUtil.isNotEmptyString(PreferencesUtil.readPreferences(appContext, "user", "City"));
                if (appContext.getString(R.string.unlimited).equals(city) || StringUtil.isEmpty(city)) {
                    encodedCity = "";
                } else {
                    encodedCity = URLEncoder.encode(city, "utf-8");
                }
            } else {
                // A cached value equal to the "unlimited" string is cleared before it is returned.
                if (appContext.getString(R.string.unlimited).equals(encodedCity)) {
                    encodedCity = "";
                }
            }
            return encodedCity;
        } catch (Exception e) {
            return "";
        }
    }


    public static String getLongitude() {
        // Loaded once from the "Longitude" preference through MyUtil.isNotEmptyString, then served
        // from the field; getLatitude follows the same pattern with "Latitude".
        if (StringUtil.isEmpty(longitude)) {
            longitude = MyUtil.isNotEmptyString(PreferencesUtil.readPreferences(appContext, "user", "Longitude"));
        }
        return longitude;
    }

    public static String getLatitude() {
        if (StringUtil.isEmpty(latitude)) {
            latitude = MyUtil.isNotEmptyString(PreferencesUtil.readPreferences(appContext, "user", "Latitude"));
        }
        return latitude;
    }


    /**
     * Application-wide Context
     */
    public static Context getContext() {
        return appContext;
    }

    public static RetrofitClient getMessageHelper() {
        return messageHelper;
    }

    public static String getAuthorization() {
        // Lazily loaded from the "Authorization" preference; getSessionToken returns this same
        // value.
        if (StringUtil.isEmpty(authorization)) {
            authorization = MyUtil.isNotEmptyString(PreferencesUtil.readPreferences(appContext, "user", "Authorization"));
        }
        return authorization;
    }


    public static String getLoginGameTicket() {
        // Unlike the other lazy getters, the stored value is cached as read, without
        // MyUtil.isNotEmptyString.
        if (StringUtil.isEmpty(loginGameTicket)) {
            loginGameTicket = PreferencesUtil.readPreferences(appContext, "user", "loginGameTicket");
        }
        return loginGameTicket;
    }

    public static String getPayAppId() {
        if (StringUtil.isEmpty(payAppId)) {
            payAppId = MyUtil.isNotEmptyString(PreferencesUtil.readPreferences(appContext, "user", "pay_appId"));
            // The stored value is decrypted with the embedded key string and the result replaces
            // the field, so the decryption runs once per process. If it yields an empty string,
            // the preference is re-read and decrypted on the next call.
            payAppId = RSAUtils.decryptByRSAStr("MIGfMA0GCSnVTJz3OQDHBCMZJ9RPUQYEiCTUyEEwcpZrKZLuQlS8Np5DhebBINSf433HUOuZxdkMiFIVlZf0NuNWw72Rq+vI86mYdv4wPW8jF1Ey4nRdr15uoDLz3pvN+22wt/6CtNlvmw4t++kQ6nMfnLm2H+ME+TaAsLaS0G1mxKwEXTxnzbmrxWN520vzhWBP/u5jlDXa1DJXvkCZMNQL"
                    , payAppId);
        }
        return payAppId;
    }

    public static String getPayAppKey() {
        if (StringUtil.isEmpty(payAppKey)) {
            payAppKey = MyUtil.isNotEmptyString(PreferencesUtil.readPreferences(appContext, "user", "pay_appKey"));
            // Same read-then-decrypt caching as getPayAppId, using the "pay_appKey" preference.
            payAppKey = RSAUtils.decryptByRSAStr("MIGfMA0GCSnVTJz3OQDHBCMZJ9RPUQYEiCTUyEEwcpZrKZLuQlS8Np5DhebBINSf433HUOuZxdkMiFIVlZf0NuNWw72Rq+vI86mYdv4wPW8jF1Ey4nRdr15uoDLz3pvN+22wt/6CtNlvmw4t++kQ6nMfnLm2H+ME+TaAsLaS0G1mxKwEXTxnzbmrxWN520vzhWBP/u5jlDXa1DJXvkCZMNQL"
                    , payAppKey);
        }
        return payAppKey;
    }


    public static String getPcAppKey() {
        if(StringUtil.isEmpty(pcAppKey)){
            pcAppKey = MyUtil.isNotEmptyString(PreferencesUtil.readPreferences(appContext, "user", "pc_appKey"));
            // Same read-then-decrypt caching, using the "pc_appKey" preference.
            pcAppKey = RSAUtils.decryptByRSAStr("MIGfMA0GCSnVTJz3OQDHBCMZJ9RPUQYEiCTUyEEwcpZrKZLuQlS8Np5DhebBINSf433HUOuZxdkMiFIVlZf0NuNWw72Rq+vI86mYdv4wPW8jF1Ey4nRdr15uoDLz3pvN+22wt/6CtNlvmw4t++kQ6nMfnLm2H+ME+TaAsLaS0G1mxKwEXTxnzbmrxWN520vzhWBP/u5jlDXa1DJXvkCZMNQL"
                    ,pcAppKey);
        }
        return pcAppKey;
    }

    public static String getPcAppSecret() {
        if(StringUtil.isEmpty(pcAppSecret)){
            pcAppSecret = MyUtil.isNotEmptyString(PreferencesUtil.readPreferences(appContext, "user", "pc_appSecret"));
            // Same read-then-decrypt caching, using the "pc_appSecret" preference.
            pcAppSecret = RSAUtils.decryptByRSAStr("MIGfMA0GCSnVTJz3OQDHBCMZJ9RPUQYEiCTUyEEwcpZrKZLuQlS8Np5DhebBINSf433HUOuZxdkMiFIVlZf0NuNWw72Rq+vI86mYdv4wPW8jF1Ey4nRdr15uoDLz3pvN+22wt/6CtNlvmw4t++kQ6nMfnLm2H+ME+TaAsLaS0G1mxKwEXTxnzbmrxWN520vzhWBP/u5jlDXa1DJXvkCZMNQL"
                    ,pcAppSecret);
        }
        return pcAppSecret;
    }

    public static String getSecret() {
        if(StringUtil.isEmpty(secret)){
            secret = MyUtil.isNotEmptyString(PreferencesUtil.readPreferences(appContext, "user", "SECRET"));
            // Same read-then-decrypt caching, using the "SECRET" preference.
            secret = RSAUtils.decryptByRSAStr("MIGfMA0GCSnVTJz3OQDHBCMZJ9RPUQYEiCTUyEEwcpZrKZLuQlS8Np5DhebBINSf433HUOuZxdkMiFIVlZf0NuNWw72Rq+vI86mYdv4wPW8jF1Ey4nRdr15uoDLz3pvN+22wt/6CtNlvmw4t++kQ6nMfnLm2H+ME+TaAsLaS0G1mxKwEXTxnzbmrxWN520vzhWBP/u5jlDXa1DJXvkCZMNQL"
                    ,secret);
        }
        return secret;
    }

    public static String getShareUrl() {
        if(StringUtil.isEmpty(shareUrl)){
            shareUrl = MyUtil.isNotEmptyString(PreferencesUtil.readPreferences(appContext, "user", "shareUrl"));
        }
        return shareUrl;
    }


    public static String getToken() {
        // Fills the token field from the "token" preference when it is empty.
        if (StringUtil.isEmpty(token)) {
            token = PreferencesUtil.readPreferences(appContext, "user", "token");
        }
        return token;
    }

    public static long getLaunchTime() {
        return launchTime;
    }

    /**
     * Session Token
     */
    public static String getSessionToken() {
        // Returns the Authorization value, not the token field that getToken serves.
        return getAuthorization();
    }

    /**
     * User ID
     */
    public static String getSavedUserId() {
        // Lazily loaded from the "user_id" preference that saveUser writes.
        if (StringUtil.isEmpty(userId)) {
            userId = PreferencesUtil.readPreferences(appContext, "user", "user_id");
        }
        return userId;
    }

    // Keeps the main looper running after an exception
    private void catchLooperExceptions() {
        // Posts a task that runs Looper.loop() inside an endless loop on the main thread. When a
        // message handler throws an Exception, it escapes the inner loop, is logged, and the loop
        // starts again, so the main thread keeps handling messages. Errors are not caught here.
        new Handler(Looper.getMainLooper())
                .post(new Runnable() {
                    @Override
                    public void run() {
                        while (true) {
                            try {
                                Looper.loop();
                            } catch (Exception e) {
                                MyApplication.logError(e);
                            }
                        }
                    }
                });

        // Installs a default handler with an empty body, so uncaught throwables on threads without
        // their own handler produce no output from it.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
            }
        });
    }

    /**
     * Initializes the MessageHelper
     */
    private void initMessageHelper() {
        // Must run after appContext is assigned, because the client is built from getContext().
        messageHelper = new RetrofitClient(MyApplication.getContext());
    }

    @Override
    public void onCreate() {
        // A failure in any step skips the remaining steps and is passed to logError.
        try {
            super.onCreate();
            configAutoSize();

            // These assignments must precede initMessageHelper and any preference read, all of
            // which go through appContext.
            MyApplication.appContext = this;
            MyApplication.instance = this;
            String primaryGoogleUrl = null;
            try {
                // Reads the hidden "ro.build.version.emui" system property by reflection; if the
                // reflection fails, the value stays null and romType is left empty.
                Class<?> c = Class.forName("android.os.SystemProperties");
                Method get = c.getDeclaredMethod("get", String.class);
                primaryGoogleUrl = (String) get.invoke(c, "ro.build.version.emui");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (primaryGoogleUrl != null && primaryGoogleUrl.contains("EmotionUI")) {
                MyApplication.romType = "huawei";
            }

            if (Build.VERSION.SDK_INT >= 24) {
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
            }

            initMessageHelper();

            // Sets Logger to its verbose level, so calls at every level are emitted.
            Logger.setLevel(Logger.LEVEL_VERBOSE);

            initStub();

            initCrashReporting();
        } catch (Exception exception) {
            logError(exception);
        }
    }


    // Sets up Crash Reporting
    private void initCrashReporting() {
        Context context = getApplicationContext();
        String packageName = context.getPackageName();
        // Crash uploads are limited to the main process, whose name equals the package name; an
        // unknown (null) name also allows them. A process named like "<package>:push" would not
        // upload.
        String processName = getProcessName(android.os.Process.myPid());

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setUploadProcess(processName == null || processName.equals(packageName));

        CrashReport.initCrashReport(
                getApplicationContext()
                , this.getString(R.string.BUGLY_ID)
                ,false // debug mode off
                ,strategy
        );
        Bugly.init(getApplicationContext(), getString(R.string.BUGLY_ID), false, strategy);
        // Sets the BuglyLog cache to 30 * 1024 = 30720 bytes.
        BuglyLog.setCache(30 * 1024);
    }

    private void initStub() {
    }

    private void configAutoSize() {
        // Disables AutoSize's dp adaptation, keeps sp adaptation and enables millimetre subunits,
        // so only sp and mm values are scaled by AutoSize.
        AutoSizeConfig.getInstance()
                .getUnitsManager()
                .setSupportDP(false)
                .setSupportSP(true)
                .setSupportSubunits(Subunits.MM);
    }


    public static Boolean isVivo() {
        // The result is memoized in isVivoDevice after the first RomUtil check, so later calls
        // skip that check.
        if (isVivoDevice != null) {
            return isVivoDevice;
        }
        if (RomUtil.isVivo()) {
            isVivoDevice = true;
        } else {
            isVivoDevice = false;
        }
        return isVivoDevice;
    }

    /**
     * Restarts the app
     */
    public void restartApp() {
        // CLEAR_TOP plus NEW_TASK is needed because an Application context has no task of its own.
        // The start request is sent before the process is killed, because nothing runs after
        // killProcess.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }


    @Override
    public void registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
        super.registerActivityLifecycleCallbacks(callback);
    }


    /**
     * Restarts the app on an uncaught exception
     */
    public Thread.UncaughtExceptionHandler uncaughtHandler = new Thread.UncaughtExceptionHandler() {

        @Override
        public void uncaughtException(Thread thread, Throwable ex) {

            // Any throwable reaching this handler launches MainActivity and kills the current
            // process through restartApp.
            restartApp();

        }
    };


    /**
     * Resolves to "/mnt/sdcard/HousingEstate" on Android, where File.separator is "/".
     */
    public static final String storageDir = File.separator + "mnt" + File.separator + "sdcard" + File.separator + "HousingEstate";


    public static void onEvent(int code, int popupId) {

    }

    public static void setUpEvent(Context context, int popupId) {

    }


    static {
        // Runs when the class is loaded, so both factories are registered before any
        // SmartRefreshLayout is created. The header sets colorPrimary as the background and white
        // as the accent on its layout.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // global theme colors
                layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);
                // Every SmartRefreshLayout without its own header gets a ClassicsHeader built by
                // this factory.
                return new ClassicsHeader(context);
            }
        });
        // global footer creator
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            // The footer factory returns a ClassicsFooter with its drawable size set to 20.
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // classic footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }
}
