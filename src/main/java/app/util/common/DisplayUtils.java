/*
 * Caches screen metrics in static fields and converts sizes to pixels; init must run first,
 * because density starts at 0 and every conversion would return 0.
 */
package app.util.common;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

public class DisplayUtils {
    public static int screenWidth;
    public static int screenHeight;
    public static float density;
    public static int widthDp;
    public static int heightDp;

    public static void init(Context context) {
        if (context == null) return;
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        screenWidth  = dm.widthPixels;
        screenHeight = dm.heightPixels;
        density      = dm.density;
        widthDp      = (int) (screenWidth / density);
        heightDp     = (int) (screenHeight / density);
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 makes the cast round to the nearest pixel for positive values.
        return (int) (dp * density + 0.5f);
    }

    /** 设计稿以 320dp 宽为基准，按比例缩放 */
    public static int designToPx(float designValue) {
        // E.g. 16 on a 360 dp wide screen becomes 18 dp before pixel conversion.
        return dpToPx(widthDp != 320 ? designValue * widthDp / 320f : designValue);
    }

    public static void setPaddingDp(View v, float l, float t, float r, float b) {
        v.setPadding(designToPx(l), dpToPx(t), designToPx(r), dpToPx(b));
    }
}
