/*
 * Wraps one private SharedPreferences store that holds sync timestamps, prompt and beacon values,
 * and boolean switches by free key; each getter supplies the default used before anything is
 * saved. Writes use apply, so later reads see the new value at once while it is saved to disk in
 * the background. Coarse location is the one value not stored: it is read from the granted
 * permission each time.
 */
package net.renrarix.situate.utils;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * The user's settings and the app's own remembered values, kept in SharedPreferences.
 */
public class Settings {

    /**
     * The "since" value that fetches everything; the same text Variant uses for never updated.
     */
    public static final String NEVER_UPDATED = "2001-01-01+12:00:00+UTC";

    /**
     * Key of the automatic location switch, read and written through the boolean-by-key methods.
     */
    public static final String AUTOMATIC_LOCATION = "AUTOMATIC_LOCATION";

    private static final String PREFERENCES_NAME = "situate_settings";
    private static final String APP_CODE = "APP_CODE";
    private static final String LAST_APP_UPDATE = "LAST_APP_UPDATE";
    private static final String LAST_ADMIN_PAGE_UPDATE = "LAST_ADMIN_PAGE_UPDATE";
    private static final String DISPLAY_GEOLOCATION_PROMPT = "DISPLAY_GEOLOCATION_PROMPT";
    private static final String MIN_BEACON_RSSI = "MIN_BEACON_RSSI";
    private static final String LAST_BEACON_DETECTED_TIME = "LAST_BEACON_DETECTED_TIME";
    private static final String LAST_GPS_ID_BACKGROUND_DETECTED = "LAST_GPS_ID_BACKGROUND_DETECTED";
    private static final int DEFAULT_MIN_BEACON_RSSI = -90;

    private final Context mContext;
    private final SharedPreferences mPreferences;

    public Settings(Context context) {
        mContext = context;
        // Every Settings instance opens the same named store, so a value written through one
        // instance is read by another.
        mPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public String appCode() {
        return mPreferences.getString(APP_CODE, "");
    }

    public String lastAppUpdate() {
        // Before the first sync is saved, this gives NEVER_UPDATED, so the server is asked for
        // everything.
        return mPreferences.getString(LAST_APP_UPDATE, NEVER_UPDATED);
    }

    public void updateLastAppUpdate(String since) {
        mPreferences.edit().putString(LAST_APP_UPDATE, since).apply();
    }

    public String lastAdminPageUpdate() {
        return mPreferences.getString(LAST_ADMIN_PAGE_UPDATE, NEVER_UPDATED);
    }

    public void updateLastAdminPageUpdate(String since) {
        mPreferences.edit().putString(LAST_ADMIN_PAGE_UPDATE, since).apply();
    }

    public boolean displayGeolocationPrompt() {
        // Defaults to true, so the prompt shows until it is turned off.
        return mPreferences.getBoolean(DISPLAY_GEOLOCATION_PROMPT, true);
    }

    public void updateDisplayGeolocationPrompt(boolean display) {
        mPreferences.edit().putBoolean(DISPLAY_GEOLOCATION_PROMPT, display).apply();
    }

    /**
     * Read from the permission the user has granted, so it follows a change made in the system
     * settings too.
     */
    public boolean getCoarseLocationPermission() {
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Free keys share the store with the named keys above; reading a key that was saved with
     * another type throws ClassCastException.
     */
    public boolean getBooleanForKey(String key, boolean defaultValue) {
        return mPreferences.getBoolean(key, defaultValue);
    }

    public void updateSettingForKey(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public int getMinBeaconRssi() {
        return mPreferences.getInt(MIN_BEACON_RSSI, DEFAULT_MIN_BEACON_RSSI);
    }

    public void setMinBeaconRssi(int minBeaconRssi) {
        mPreferences.edit().putInt(MIN_BEACON_RSSI, minBeaconRssi).apply();
    }

    /**
     * Epoch seconds of the last beacon that opened an item, or null when none has.
     */
    public Long getLastBeaconDetectedTime() {
        // contains is checked first because getLong needs a default, and a stored 0 could not
        // otherwise be told apart from never stored.
        return mPreferences.contains(LAST_BEACON_DETECTED_TIME) ? mPreferences.getLong(LAST_BEACON_DETECTED_TIME, 0) : null;
    }

    public void updateLastBeaconDetectedTime(long epochSeconds) {
        mPreferences.edit().putLong(LAST_BEACON_DETECTED_TIME, epochSeconds).apply();
    }

    public long lastGPSIDBackgroundDetected() {
        // -1 means no background GPS item has been recorded.
        return mPreferences.getLong(LAST_GPS_ID_BACKGROUND_DETECTED, -1);
    }

    public void updateLastBackgroundGpsDetected(long gpsRemoteId) {
        mPreferences.edit().putLong(LAST_GPS_ID_BACKGROUND_DETECTED, gpsRemoteId).apply();
    }

    /**
     * Navigating by hand turns automatic location off when the user has asked for that.
     */
    public void setAutolocationToOffIfUserSettingAllows() {
        // This switch defaults to false, so automatic location is left alone unless the user
        // turned the switch on.
        if (getBooleanForKey("AUTO_DISABLE_AUTOMATIC_LOCATION_BEHAVIOUR", false)) {
            updateSettingForKey(AUTOMATIC_LOCATION, false);
        }
    }
}
