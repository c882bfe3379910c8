/*
 * Turns "#RRGGBB" strings into opaque ARGB ints, optionally darkened by 20% or given an explicit
 * alpha. Each public method parses the two hex digits of each channel and then packs them. If
 * parsing fails partway, the channels parsed so far keep their values and the rest stay 0.
 */
package net.renrarix.situate.utils;

import android.graphics.Color;
import android.support.annotation.NonNull;

public class ColourHelper {

    private static final int darkerPercent = 20;

    /**
     * Example with "#FF8040": 255-51 = 204, 128-25 = 103, 64-12 = 52, which gives 0xFFCC6734.
     */
    public static int generatePrimaryDarkColor(String colour) {
        int r = 0;
        int g = 0;
        int b = 0;
        try {
            // Index 0 is skipped without being checked, and characters after index 6 are ignored.
            // A string shorter than seven characters throws, which leaves the remaining channels
            // at 0.
            r = Integer.parseInt(colour.substring(1, 3), 16);
            g = Integer.parseInt(colour.substring(3, 5), 16);
            b = Integer.parseInt(colour.substring(5, 7), 16);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return getIntFromColor(minusXPercent(r), minusXPercent(g), minusXPercent(b));
    }

    public static int generateIntColor(String colour) {
        int r = 0;
        int g = 0;
        int b = 0;
        try {
            r = Integer.parseInt(colour.substring(1, 3), 16);
            g = Integer.parseInt(colour.substring(3, 5), 16);
            b = Integer.parseInt(colour.substring(5, 7), 16);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return getIntFromColor(r, g, b);
    }

    public static int generateColorWithAlpha(String colour, int alpha ) {
        int r = 0;
        int g = 0;
        int b = 0;
        try {
            r = Integer.parseInt(colour.substring(1, 3), 16);
            g = Integer.parseInt(colour.substring(3, 5), 16);
            b = Integer.parseInt(colour.substring(5, 7), 16);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // This is the only parser here that does not force full opacity.
        return Color.argb(alpha, r,g, b);
    }

    private static int minusXPercent(@NonNull int colorChannel) {
        // Integer division rounds the reduction down. For example, 128*20/100 = 25, not 25.6.
        return colorChannel - ((colorChannel * darkerPercent) / 100);
    }

    public static int getIntFromColor(int Red, int Green, int Blue) {
        Red = (Red << 16) & 0x00FF0000; //Shift red 16-bits and mask out other stuff
        Green = (Green << 8) & 0x0000FF00; //Shift Green 8-bits and mask out other stuff
        Blue = Blue & 0x000000FF; //Mask out anything not blue.

        // The alpha byte is always 0xFF, and the masks drop any bits of a channel outside 0..255.
        return 0xFF000000 | Red | Green | Blue; //0xFF000000 for 100% Alpha. Bitwise OR everything together.
    }
}
