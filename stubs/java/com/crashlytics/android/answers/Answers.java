package com.crashlytics.android.answers;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the Answers analytics kit, which no registry serves: events go to the log.
 */
public class Answers {

    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(String eventName, Map<String, Object> attributes) {
        Log.i("Answers", eventName + " " + attributes);
    }
}
