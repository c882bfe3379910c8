/*
 * Sets a TextView's typeface and text colour from the font file name and colour text stored on a
 * container or an application. Each public method picks the pair for one text role and passes it
 * to apply. Fonts are loaded once per name into a static cache shared by all calls.
 */
package net.renrarix.situate.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import net.renrarix.situate.RoomDb.entity.Container;
import net.renrarix.situate.RoomDb.entity.applications;

/**
 * Applies the fonts (files under assets/fonts) and text colours that an application or the
 * container sets. A missing font or colour leaves the view's own.
 */
public class TextViewFontAndColorUtils {

    /**
     * Holds null for names that failed to load, so a missing font is looked up and logged only
     * once.
     */
    private static final Map<String, Typeface> typefaces = new HashMap<>();

    public static void applyContainerFontAndColorToListTitle(Context context, TextView textView, Container container) {
        apply(context, textView, container.getFont_list_title(), container.getList_title_colour());
    }

    public static void applyContainerFontAndColorToListSummary(Context context, TextView textView, Container container) {
        apply(context, textView, container.getFont_list_summary(), container.getList_summary_colour());
    }

    public static void applyFontAndColorToListTitle(Context context, TextView textView, applications application) {
        apply(context, textView, application.getFont_list_title(), application.list_title_colour);
    }

    public static void applyFontAndColorToListSummary(Context context, TextView textView, applications application) {
        apply(context, textView, application.getFont_list_summary(), application.list_summary_colour);
    }

    public static void applyFontAndColorToText(Context context, TextView textView, applications application) {
        apply(context, textView, application.font_text, application.text_colour);
    }

    public static void applyFontAndColorToTitle(Context context, TextView textView, applications application) {
        apply(context, textView, application.font_title, application.title_colour);
    }

    private static void apply(Context context, TextView textView, String font, String colour) {
        Typeface typeface = typeface(context, font);
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
        if (colour != null && !colour.isEmpty()) {
            try {
                // parseColor takes forms such as "#336699" or "#80336699"; text it cannot read
                // throws, which is logged here and leaves the colour unchanged.
                textView.setTextColor(Color.parseColor(colour));
            } catch (IllegalArgumentException e) {
                Log.w("TextViewFontAndColor", "Not a colour: " + colour);
            }
        }
    }

    private static Typeface typeface(Context context, String font) {
        // Null or empty names skip the cache entirely.
        if (font == null || font.isEmpty()) return null;
        // containsKey is used rather than a null check so that a cached failure is not retried.
        if (!typefaces.containsKey(font)) {
            Typeface typeface = null;
            try {
                // A font named a.ttf loads from the asset path fonts/a.ttf; a missing file throws,
                // and the exception is caught here.
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + font);
            } catch (RuntimeException e) {
                Log.w("TextViewFontAndColor", "No font " + font);
            }
            typefaces.put(font, typeface);
        }
        return typefaces.get(font);
    }
}
