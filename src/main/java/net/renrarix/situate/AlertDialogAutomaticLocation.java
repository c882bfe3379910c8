/*
 * Shows a single dialog from an activity that exists only to host it, and any dismissal finishes
 * the activity. The variant id in the intent decides between the beacon message and the GPS
 * message. The positive button opens the system location settings. Beacon variants also get a
 * neutral button that opens the Bluetooth settings.
 */
package net.renrarix.situate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import net.renrarix.situate.RoomDb.entity.Variant;

/**
 * Asks the user to turn on location, and Bluetooth for a tour with beacons, when automatic
 * location needs them and they are off.
 */
public class AlertDialogAutomaticLocation extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as 0. Whatever find returns for it, a null variant falls back to
        // the GPS message with no Bluetooth button.
        Variant variant = Variant.find(getIntent().getLongExtra("VARIANT_REMOTE_ID", 0));
        boolean beacons = variant != null && variant.hasBeacons;
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(R.string.automatic_location_dialog_title)
                .setMessage(beacons ? R.string.automatic_location_dialog_message_beacons : R.string.automatic_location_dialog_message_gps)
                .setPositiveButton(R.string.automatic_location_dialog_location_settings,
                        (dialog, which) -> startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton(R.string.cancel, null)
                .setOnDismissListener(dialog -> finish());
        // Added after the builder chain because only beacon tours get the Bluetooth button.
        if (beacons) {
            builder.setNeutralButton(R.string.automatic_location_dialog_bluetooth_settings,
                    (dialog, which) -> startActivity(new Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS)));
        }
        builder.show();
    }
}
