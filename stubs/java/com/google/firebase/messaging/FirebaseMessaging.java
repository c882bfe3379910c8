package com.google.firebase.messaging;

import android.util.Log;

/**
 * Stand-in for Firebase push messaging: topic subscription needs Google Play services and
 * Google's servers, which no machine here has. Subscriptions are only logged.
 */
public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void subscribeToTopic(String topic) {
        Log.i("FirebaseMessaging", "subscribed to " + topic);
    }
}
