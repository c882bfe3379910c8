/*
 * Asks for fine and coarse location together, but only when fine location is not yet granted.
 */
package net.renrarix.situate.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Asks for the location permission that the GPS and beacon features need.
 */
public class PermissionRequestManager {

    public static final int LOCATION_PERMISSION_REQUEST = 1;

    public static void InitialisePermission(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The answer arrives in the activity's onRequestPermissionsResult with request code
            // LOCATION_PERMISSION_REQUEST; this call returns at once without waiting for it.
            ActivityCompat.requestPermissions(activity, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST);
        }
    }
}
