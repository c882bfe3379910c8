package net.renrarix.situate.FcmNotification;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Subscribes the device to the push topics the app listens on.
 */
public class FcmTopicsManager {

    public static final String GLOBAL_TOPIC = "global";

    public static void subscribeGlobalTopic(Context context) {
        // This runs asynchronously and returns before the subscription completes.
        FirebaseMessaging.getInstance().subscribeToTopic(GLOBAL_TOPIC);
    }
}
