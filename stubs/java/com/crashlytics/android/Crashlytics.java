package com.crashlytics.android;

/**
 * Stand-in for the Crashlytics crash-report kit, which no registry serves; it reports nothing.
 */
public class Crashlytics {
}
