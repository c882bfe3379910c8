/*
 * Holds one colour palette, built from the hex strings of an application record or else of a
 * container, and applies it to Android UI. The constructors parse every colour into ARGB ints
 * once, and all other methods read those fields. It styles action bars, view backgrounds, borders,
 * tints, cards and the status bar. It also picks between an asset image and the plain background
 * colour, using boolean resources. The theme and text-colour methods read only the application
 * record, while getContainerTheme reads only the container.
 */
package net.renrarix.situate.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import java.io.InputStream;

import net.renrarix.situate.R;
import net.renrarix.situate.RoomDb.entity.Container;
import net.renrarix.situate.RoomDb.entity.applications;

public class ColourManager {

    applications mApplication;
    Container container;

    /**
     * The colour fields are set only by the constructors. If both constructor arguments are null
     * they stay null, and methods that unbox them throw NullPointerException.
     */
    Integer primaryColour;
    Integer primaryColourTransparent;
    Integer primaryColorDark;
    Integer buttonColour;
    Integer secondaryColour;
    Integer backgroundColour;
    Integer bodyTextColour;

    /**
     * The application takes precedence. The container is read, and stored, only when the
     * application is null.
     */
    public ColourManager(applications application, Container container) {
        if (application != null) {
            mApplication = application;
            // parseInt of six hex digits gives 0x00RRGGBB, and subtracting 0x1000000 in 32-bit
            // arithmetic yields 0xFFRRGGBB. For example, "#336699" gives 0xFF336699, an opaque
            // colour. replace removes every "#", not only the first.
            primaryColour = Integer.parseInt(mApplication.primary_colour.replace("#", ""), 16) - 0x1000000;
            // Subtracting 0x56000000 from 0x00RRGGBB wraps to 0xAARRGGBB, so the alpha is 0xAA, or
            // 170 of 255.
            primaryColourTransparent = Integer.parseInt(mApplication.primary_colour.replace("#", ""), 16) - 0x56000000;
            secondaryColour = Integer.parseInt(mApplication.secondary_colour.replace("#", ""), 16) - 0x1000000;
            backgroundColour = Integer.parseInt(mApplication.background_colour.replace("#", ""), 16) - 0x1000000;
            bodyTextColour = Integer.parseInt(mApplication.text_colour.replace("#", ""), 16) - 0x1000000;

            // An explicit dark colour is darkened again by 20% as well, just like the fallback
            // derived from the primary colour.
            if (this.mApplication.primary_colour_dark == null || this.mApplication.primary_colour_dark.isEmpty()) {
                primaryColorDark = ColourHelper.generatePrimaryDarkColor(this.mApplication.primary_colour);
            } else {
                primaryColorDark = ColourHelper.generatePrimaryDarkColor(this.mApplication.primary_colour_dark);
            }

            if (this.mApplication.button_colour == null || this.mApplication.button_colour.isEmpty()) {
                // If no button colour is given, buttons share the dark primary value.
                buttonColour = primaryColorDark;
            } else {
                buttonColour = Integer.parseInt(mApplication.button_colour.replace("#", ""), 16) - 0x1000000;
            }
        } else if (container != null) {
            // The container is kept only on this path, so getContainerTheme works only for
            // managers built from a container.
            this.container = container;
            primaryColour = Integer.parseInt(container.getPrimary_colour().replace("#", ""), 16) - 0x1000000;
            primaryColourTransparent = Integer.parseInt(container.getPrimary_colour().replace("#", ""), 16) - 0x56000000;
            secondaryColour = Integer.parseInt(container.getSecondary_colour().replace("#", ""), 16) - 0x1000000;
            backgroundColour = Integer.parseInt(container.getBackground_colour().replace("#", ""), 16) - 0x1000000;
            bodyTextColour = Integer.parseInt(container.getText_colour().replace("#", ""), 16) - 0x1000000;

            if (container.getPrimary_colour_dark() == null || container.getPrimary_colour_dark().isEmpty()) {
                primaryColorDark = ColourHelper.generatePrimaryDarkColor(this.container.getPrimary_colour());
            } else {
                primaryColorDark = ColourHelper.generatePrimaryDarkColor(this.container.getPrimary_colour_dark());
            }

            if (container.getButton_colour() == null || container.getButton_colour().isEmpty()) {
                buttonColour = primaryColorDark;
            } else {
                buttonColour = Integer.parseInt(container.getButton_colour().replace("#", ""), 16) - 0x1000000;
            }
        }
    }

    /**
     * Same parsing as the application branch above. The application must be non-null, because its
     * fields are read at once.
     */
    public ColourManager(applications application) {
        mApplication = application;
        primaryColour = Integer.parseInt(mApplication.primary_colour.replace("#", ""), 16) - 0x1000000;
        primaryColourTransparent = Integer.parseInt(mApplication.primary_colour.replace("#", ""), 16) - 0x56000000;
        secondaryColour = Integer.parseInt(mApplication.secondary_colour.replace("#", ""), 16) - 0x1000000;
        backgroundColour = Integer.parseInt(mApplication.background_colour.replace("#", ""), 16) - 0x1000000;
        bodyTextColour = Integer.parseInt(mApplication.text_colour.replace("#", ""), 16) - 0x1000000;

        if (mApplication.primary_colour_dark == null || mApplication.primary_colour_dark.isEmpty()) {
            primaryColorDark = ColourHelper.generatePrimaryDarkColor(mApplication.primary_colour);
        } else {
            primaryColorDark = ColourHelper.generatePrimaryDarkColor(mApplication.primary_colour_dark);
        }

        if (mApplication.button_colour == null || mApplication.button_colour.isEmpty()) {
            buttonColour = primaryColorDark;
        } else {
            buttonColour = Integer.parseInt(mApplication.button_colour.replace("#", ""), 16) - 0x1000000;
        }
    }

    public void styleActionBar(ActionBar actionBar) {
        actionBar.setBackgroundDrawable(new ColorDrawable(primaryColour));
        actionBar.setDisplayShowTitleEnabled(false);
    }

    public void styleActionBar(ActionBar actionBar, Boolean showTitle) {
        actionBar.setBackgroundDrawable(new ColorDrawable(primaryColour));
        actionBar.setDisplayShowTitleEnabled(showTitle);
    }

    /**
     * Returns a colour resource id, not an ARGB value, so callers must resolve it. Any theme
     * string other than exactly "dark" gives white.
     */
    public int getTextColour() {
        if (mApplication.font_colour_theme.equals("dark")) {
            return R.color.black;
        } else {
            return R.color.white;
        }
    }

    /**
     * These flags come from the app's boolean resources, not from the application or container
     * record.
     */
    public static boolean shouldUseSplashBackgroundImage(Context context) {
        return context.getResources().getBoolean(R.bool.uses_splash_background_image);
    }

    public static boolean shouldUseNodeBackgroundImage(Context context) {
        return context.getResources().getBoolean(R.bool.uses_node_background_image);
    }

    public static boolean shouldUseContentBackgroundImage(Context context) {
        return context.getResources().getBoolean(R.bool.uses_content_background_image);
    }

    public static boolean shouldUsePageBackgroundImage(Context context) {
        return context.getResources().getBoolean(R.bool.uses_pages_background_image);
    }

    public static boolean shouldUseVariantListBackgroundImage(Context context) {
        return context.getResources().getBoolean(R.bool.uses_variant_list_background_image);
    }

    public void applySplashBackgroundImage(View view, Context context) {
        applyBackgroundImage(view, context, shouldUseSplashBackgroundImage(context), "images/splash_background.jpg");
    }

    /**
     * Portrait and landscape share one flag and differ only in which asset file they load.
     */
    public void applyNodeBackgroundImagePortrait(View view, Context context) {
        applyBackgroundImage(view, context, shouldUseNodeBackgroundImage(context), "images/node_background_portrait.jpg");
    }

    public void applyNodeBackgroundImageLandscape(View view, Context context) {
        applyBackgroundImage(view, context, shouldUseNodeBackgroundImage(context), "images/node_background_landscape.jpg");
    }

    public void applyContentBackgroundImagePortrait(View view, Context context) {
        applyBackgroundImage(view, context, shouldUseContentBackgroundImage(context), "images/content_background_portrait.jpg");
    }

    public void applyContentBackgroundImageLandscape(View view, Context context) {
        applyBackgroundImage(view, context, shouldUseContentBackgroundImage(context), "images/content_background_landscape.jpg");
    }

    public void applyPageBackgroundImagePortrait(View view, Context context) {
        applyBackgroundImage(view, context, shouldUsePageBackgroundImage(context), "images/page_background_portrait.jpg");
    }

    public void applyPageBackgroundImageLandscape(View view, Context context) {
        applyBackgroundImage(view, context, shouldUsePageBackgroundImage(context), "images/page_background_landscape.jpg");
    }

    public void applyVariantListBackgroundImagePortrait(View view, Context context) {
        applyBackgroundImage(view, context, shouldUseVariantListBackgroundImage(context), "images/variant_list_background_portrait.jpg");
    }

    public void applyVariantListBackgroundImageLandscape(View view, Context context) {
        applyBackgroundImage(view, context, shouldUseVariantListBackgroundImage(context), "images/variant_list_background_landscape.jpg");
    }

    /**
     * The asset image when the flag asks for one, otherwise the background colour.
     */
    private void applyBackgroundImage(View view, Context context, boolean useImage, String asset) {
        // When the flag is off, the plain background colour is set instead.
        if (useImage) {
            try {
                // A missing or unreadable asset throws. The exception is caught and printed, and
                // the view keeps whatever background it had.
                InputStream ims = context.getResources().getAssets().open(asset);
                if (ims != null) {
                    Drawable d = Drawable.createFromStream(ims, null);
                    view.setBackground(d);
                    ims.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            view.setBackground(new ColorDrawable(backgroundColour));
        }
    }

    public void applySecondary(View view) {
        view.setBackground(new ColorDrawable(secondaryColour));
    }

    public void applyPrimary(View view) {
        view.setBackground(new ColorDrawable(primaryColour));
    }

    public void applyBackgroundColor (View view) { view.setBackground(new ColorDrawable(backgroundColour)); }

    public void applyTintPrimary(ImageView image) {
        if (image != null) {
            image.setColorFilter(primaryColour);
        }
    }

    public void applyTintBodyTextColor(ImageView image) {
        if (image != null) {
            image.setColorFilter(bodyTextColour);
        }
    }

    public void applyPrimaryWithBorder(View view) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(primaryColour);
        // The border is a 1-pixel black stroke drawn around the primary fill.
        drawable.setStroke(1, Color.BLACK);
        view.setBackground(drawable);
    }

    public void applyPrimaryColorDarkWithBorder(View view) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(primaryColorDark);
        drawable.setStroke(1, Color.BLACK);
        view.setBackground(drawable);
    }

    public void applyPrimaryColorDark(View view) {
        view.setBackground(new ColorDrawable(primaryColorDark));
    }

    public void applyButtonColor(View view) {
        view.setBackground(new ColorDrawable(buttonColour));
    }

    public void applySecondaryToCard(CardView view) {
        view.setCardBackgroundColor(secondaryColour);
    }

    public Integer getTheme() {
        if (mApplication.font_colour_theme.equals("dark")) {
            return R.style.AppThemeDark;
        } else {
            return R.style.AppThemeLight;
        }
    }

    /**
     * Uses the same "dark" rule as getTheme, but takes the value from the container.
     */
    public Integer getContainerTheme() {
        if (container.getFont_colour_theme().equals("dark")) {
            return R.style.AppThemeDark;
        } else {
            return R.style.AppThemeLight;
        }
    }

    /**
     * These getters unbox the fields, so they need a constructor path that set them.
     */
    public int getPrimaryColour() {
        return primaryColour;
    }

    public int getPrimaryDarkColour() {
        return primaryColorDark;
    }

    public int getSecondaryColour() {
        return secondaryColour;
    }

    public int getButtonColour() {
        return buttonColour;
    }

    public int getBackgroundColour() {
        return backgroundColour;
    }

    public void setStatusBarColourIfApiLevelAllows(Activity activity) {
        // Change the status bar colour to match the primary dark colour if api level allows
        Window window = activity.getWindow();
        // Clearing the translucent-status flag stops the system from drawing its own tinted status
        // bar over the colour set below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor takes effect only while the window draws its own system bar
            // backgrounds, so this flag has to be added first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getPrimaryDarkColour());
        }
    }
}
