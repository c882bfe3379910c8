/*
 * Reports whether the device's Bluetooth adapter exists and is switched on.
 */
package net.renrarix.situate.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;

public class BluetoothHelpers {

    private final BluetoothAdapter mAdapter;

    public BluetoothHelpers(Activity activity) {
        mAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    public boolean isBluetoothEnabled() {
        // On a device without Bluetooth the adapter is null, and this returns false.
        return mAdapter != null && mAdapter.isEnabled();
    }
}
