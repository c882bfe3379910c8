/*
 * Static device queries that map the display density to a bucket and expose the platform SDK level
 * and this build's version name.
 */
package net.renrarix.situate.utils;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import net.renrarix.situate.BuildConfig;

public class DeviceUtils {

    public static final int MIN_SDK_LEVEL_FOR_ESTIMOTE = 18;

    public enum SCREEN_DENSITY { LDPI, MDPI, HDPI, XHDPI, XXHDPI, XXXHDPI }

    private static float ldpi = 0.75f;
    private static float mdpi = 1.0f;
    private static float hdpi = 1.5f;
    private static float xhdpi = 2.0f;
    private static float xxhdpi = 3.0f;
    private static float xxxhdpi = 4.0f;

    /**
     * Thresholds are tested from the highest down, so a density gets the largest bucket it
     * reaches: 2.625 fails 4.0 and 3.0 but passes 2.0, giving XHDPI.
     */
    public static SCREEN_DENSITY getScreenDensity(Context context){
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        if (displayMetrics.density >= xxxhdpi) { // yes I know it should be "==", but that means we only catch very specific eventualities.
            return SCREEN_DENSITY.XXXHDPI;
        } else if (displayMetrics.density >= xxhdpi) {
            return SCREEN_DENSITY.XXHDPI;
        } else if (displayMetrics.density >= xhdpi){
            return SCREEN_DENSITY.XHDPI;
        } else if (displayMetrics.density >= hdpi){
            return SCREEN_DENSITY.HDPI;
        } else if (displayMetrics.density >= mdpi){
            return SCREEN_DENSITY.MDPI;
        } else if (displayMetrics.density <= ldpi){
            return SCREEN_DENSITY.LDPI;
        } else { // default for any devices falling inbetween
            // Only densities strictly between 0.75 and 1.0 reach this line; for example 0.8 is
            // below MDPI and above LDPI, and it is reported as HDPI.
            return SCREEN_DENSITY.HDPI;
        }
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getAppVersion() {
        return BuildConfig.VERSION_NAME;
    }

}
