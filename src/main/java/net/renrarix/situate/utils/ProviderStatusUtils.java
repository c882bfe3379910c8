/*
 * Reads whether Bluetooth and the GPS provider are on, then hands both flags, with the application
 * id, to the app object to record.
 */
package net.renrarix.situate.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;

import net.renrarix.situate.MyAndroidApplication;

/**
 * Reports whether Bluetooth and GPS are switched on, as an analytics event.
 */
public class ProviderStatusUtils {

    public static void sendAnalyticsEventOfBluetoothAndGPSProviderStatus(Context context, long applicationId) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A device with no Bluetooth adapter gives null here and counts as off.
        boolean bluetoothOn = adapter != null && adapter.isEnabled();
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing location service also counts as off.
        boolean gpsOn = locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        ((MyAndroidApplication) context.getApplicationContext()).trackProviderStatus(applicationId, bluetoothOn, gpsOn);
    }
}
