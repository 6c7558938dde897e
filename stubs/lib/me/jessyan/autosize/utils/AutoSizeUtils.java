// Stand-in for AndroidAutoSize (me.jessyan:autosize) AutoSizeUtils: unit conversion against the current display metrics.
package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.TypedValue;

public class AutoSizeUtils {

    /**
     * Converts mm units to pixels with the context's display metrics; while adaptation is on,
     * AutoSizeCompat has set xdpi so that one mm unit is one design-width unit.
     */
    public static int mm2px(Context context, float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, value,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
