// Stand-in for AndroidAutoSize (me.jessyan:autosize) AutoSizeCompat: scales the display metrics so the screen width equals the design width.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import me.jessyan.autosize.unit.Subunits;
import me.jessyan.autosize.unit.UnitsManager;

public class AutoSizeCompat {

    /**
     * One design unit becomes widthPixels / designWidth pixels: for dp through density, for sp
     * through scaledDensity and for mm through xdpi (25.4 mm per inch), each only if switched on.
     */
    public static void autoConvertDensityOfGlobal(Resources resources) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        int designWidth = config.getDesignWidthInDp();
        if (config.isStop() || designWidth <= 0) {
            return;
        }
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float pixelsPerUnit = (float) metrics.widthPixels / designWidth;
        UnitsManager unitsManager = config.getUnitsManager();
        if (unitsManager.isSupportDP()) {
            metrics.density = pixelsPerUnit;
            metrics.densityDpi = (int) (pixelsPerUnit * DisplayMetrics.DENSITY_DEFAULT);
        }
        if (unitsManager.isSupportSP()) {
            metrics.scaledDensity = pixelsPerUnit * resources.getConfiguration().fontScale;
        }
        if (unitsManager.getSupportSubunits() == Subunits.MM) {
            metrics.xdpi = pixelsPerUnit * 25.4f;
        }
    }
}
