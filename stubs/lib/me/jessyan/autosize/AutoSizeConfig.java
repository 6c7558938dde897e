// Stand-in for AndroidAutoSize (me.jessyan:autosize) AutoSizeConfig: the unit settings, the stop switch and the design width from the manifest.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import me.jessyan.autosize.unit.UnitsManager;

public class AutoSizeConfig {
    /** Manifest meta-data of the application element: the design width the screen width stands for. */
    private static final String KEY_DESIGN_WIDTH_IN_DP = "design_width_in_dp";
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private final UnitsManager unitsManager = new UnitsManager();
    private boolean stop;
    private boolean designWidthRead;
    private int designWidthInDp;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }

    /**
     * Stops adaptation and gives the activity's resources the system metrics back.
     */
    public void stop(Activity activity) {
        stop = true;
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        metrics.density = system.density;
        metrics.densityDpi = system.densityDpi;
        metrics.scaledDensity = system.scaledDensity;
        metrics.xdpi = system.xdpi;
    }

    public void restart() {
        stop = false;
    }

    boolean isStop() {
        return stop;
    }

    /**
     * The design width from the manifest meta-data, read once the application exists; 0 when the
     * manifest gives none, in which case nothing is adapted.
     */
    int getDesignWidthInDp() {
        if (!designWidthRead) {
            Application application = currentApplication();
            if (application != null) {
                designWidthRead = true;
                try {
                    ApplicationInfo info = application.getPackageManager().getApplicationInfo(
                            application.getPackageName(), PackageManager.GET_META_DATA);
                    if (info.metaData != null) {
                        designWidthInDp = info.metaData.getInt(KEY_DESIGN_WIDTH_IN_DP);
                    }
                } catch (PackageManager.NameNotFoundException ignored) {
                    // the own package is always installed
                }
            }
        }
        return designWidthInDp;
    }

    /** The app calls no init with a context, so the running application is looked up. */
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
