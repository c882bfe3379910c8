package com.crashlytics.android.answers;

/**
 * Stand-in for the Answers analytics kit, which no registry serves; the app logs its events.
 */
public class Answers {
}
