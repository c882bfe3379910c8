/*
 * Builds a TextView banner and adds it at the top of the activity's content view. A removal is
 * scheduled on the main-thread Handler for three seconds later. Every shown banner is kept in a
 * static list, so destroyAllCrouton can cancel the pending timers and remove all banners at once.
 */
package net.renrarix.situate.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Short coloured message banners across the top of the screen: green for done, red for
 * warnings. Each one goes away by itself after a few seconds.
 */
public class CroutonSnackbar {

    private static final int DURATION_MILLIS = 3000;
    private static final int GREEN = Color.rgb(0x2E, 0x7D, 0x32);
    private static final int RED = Color.rgb(0xC6, 0x28, 0x28);
    /**
     * This list holds the banners currently attached, so they can be removed together.
     */
    private static final List<TextView> showing = new ArrayList<>();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void showCustomViewCrouton(Activity activity, String message) {
        show(activity, message, GREEN);
    }

    public static void showCustomViewCroutonRed(Activity activity, String message) {
        show(activity, message, RED);
    }

    public static void destroyAllCrouton() {
        // Passing null removes every pending callback on this handler. Since the handler is
        // private to this class, these are only banner timers.
        handler.removeCallbacksAndMessages(null);
        // The loop runs over a copy because remove changes the list.
        for (TextView crouton : new ArrayList<>(showing)) {
            remove(crouton);
        }
    }

    private static void show(Activity activity, String message, int colour) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Without a content view nothing is shown.
        if (content == null) return;
        final TextView crouton = new TextView(activity);
        crouton.setText(message);
        crouton.setTextColor(Color.WHITE);
        crouton.setBackgroundColor(colour);
        crouton.setGravity(Gravity.CENTER);
        // 12 dp is converted to pixels. For example, at a density of 2.0 the padding is 24 px.
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        crouton.setPadding(padding, padding, padding, padding);
        content.addView(crouton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        showing.add(crouton);
        handler.postDelayed(() -> remove(crouton), DURATION_MILLIS);
    }

    private static void remove(TextView crouton) {
        showing.remove(crouton);
        // The parent check makes removal safe for a banner that has already been detached.
        if (crouton.getParent() != null) {
            ((ViewGroup) crouton.getParent()).removeView(crouton);
        }
    }
}
