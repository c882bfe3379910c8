/*
 * Tests automatic location under Robolectric: GPS fixes and iBeacon sightings that open the item
 * of a point or beacon, the Bluetooth prompt, automatic location turned off after manual
 * navigation, background point detection, and the two debug screens. Each test sets up permissions
 * and hardware with devices() and usually opens the sample variant. It then feeds simulated fixes
 * through the shadow LocationManager, or beacons through PartsTest.hear. It reads which activity
 * the app asked for from the queue of started intents, rather than running that activity.
 */
package net.renrarix.situate;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Vibrator;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.renrarix.situate.Location.LocationController;
import net.renrarix.situate.LocationDebug.BeaconDebugFragment;
import net.renrarix.situate.LocationDebug.GPSDebugFragment;
import net.renrarix.situate.LoggingSystem.LoggingFile;
import net.renrarix.situate.RoomDb.entity.GpsPoint;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.utils.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Location allowed and on, the GPS and Bluetooth LE hardware there, Bluetooth on or off.
     */
    private void devices(boolean bluetoothOn) {
        // Both location permissions are granted, so the app's permission checks pass before it
        // asks for fixes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LOCATION_GPS, true);
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        // The adapter state decides whether the tour asks for Bluetooth; only the prompt test
        // passes false.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(bluetoothOn);
    }

    private void fix(double latitude, double longitude) {
        // Fixes come at least the update interval apart.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // Each fix is a new GPS-provider Location stamped with the current wall-clock and
        // elapsed-realtime times.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        // simulateLocation hands the fix to the registered listeners, and Host.idle then runs
        // whatever they posted to the main looper.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        Host.idle();
    }

    private static Intent nextStarted(Class<?> activityClass) {
        // Drains the queue of started intents until one names the class. Intents for other
        // activities are discarded along the way, and null means none matched.
        for (Intent intent; (intent = Host.nextStartedIntent()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(activityClass.getName())) return intent;
        }
        return null;
    }

    @Test
    public void walkingIntoAGpsPointOpensItsItemWithAVibration() throws Exception {
        devices(true);
        NodeActivity root = VariantListTest.openSampleVariant();

        // A fix away from every point opens nothing; the second fix falls inside a point and opens
        // node 101 of variant 10.
        fix(55.0, -4.0);
        assertNull("outside every point", nextStarted(NodeActivity.class));
        fix(55.8650, -4.3060);

        Intent opened = nextStarted(NodeActivity.class);
        assertEquals(101L, opened.getLongExtra("NODE_ID", 0));
        assertEquals(10L, opened.getLongExtra("VARIANT_REMOTE_ID", 0));
        // The screen the user was on is finished when the point's screen opens.
        assertTrue(root.isFinishing());
        // The shadow vibrator records the length of the last vibration, here 500 ms.
        assertEquals(500L, shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void strongestBeaconAboveTheThresholdOpensItsItemAndAWeakerOneDoesNot() throws Exception {
        devices(true);
        // Beacons weaker than -80 dBm are ignored: the -90 reading opens nothing, while the -60
        // reading opens content 1003 under node 100.
        new Settings(context).setMinBeaconRssi(-80);
        NodeActivity root = VariantListTest.openSampleVariant();

        PartsTest.hear(PartsTest.iBeacon(PartsTest.APP_UUID, 7, -90));
        assertNull(nextStarted(ContentActivity.class));
        PartsTest.hear(PartsTest.iBeacon(PartsTest.APP_UUID, 7, -60));

        Intent opened = nextStarted(ContentActivity.class);
        assertEquals(1003L, opened.getLongExtra(ContentActivity.CONTENT_REMOTE_ID, 0));
        assertEquals(100L, opened.getLongExtra("NODE_ID", 0));
        assertTrue(root.isFinishing());
    }

    @Test
    public void bluetoothOffAsksToTurnOnWhatTheTourNeeds() throws Exception {
        devices(false);
        VariantListTest.openSampleVariant();

        // With Bluetooth off, the app starts a prompt screen for variant 10.
        Intent ask = nextStarted(AlertDialogAutomaticLocation.class);
        assertEquals(10L, ask.getLongExtra("VARIANT_REMOTE_ID", 0));
        // Host.start runs the prompt screen so that its dialog appears.
        Host.start(ask);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.automatic_location_dialog_message_beacons),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The neutral button leads to the system Bluetooth settings.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        Host.idle();
        assertEquals(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS, Host.nextStartedIntent().getAction());
    }

    @Test
    public void navigatingByHandTurnsAutomaticLocationOffWhenTheUserAsksForIt() throws Exception {
        devices(true);
        // With this setting on, navigating by hand is expected to switch automatic location off.
        new Settings(context).updateSettingForKey("AUTO_DISABLE_AUTOMATIC_LOCATION_BEHAVIOUR", true);
        NodeActivity root = VariantListTest.openSampleVariant();
        ScreensTest.tapRow(root, "Opening hours");
        // startNext waits up to a second for the content screen the tapped row asked for, then
        // starts it.
        Host.startNext(ContentActivity.class, 1000);

        fix(55.0, -4.0);
        fix(55.8650, -4.3060);
        // The read uses true as its default, so false can only come from a stored false.
        assertFalse(new Settings(context).getBooleanForKey(Settings.AUTOMATIC_LOCATION, true));
        // The fix inside the point no longer opens its node.
        assertNull(nextStarted(NodeActivity.class));
    }

    @Test
    public void backgroundScanDetectsTheNearestPointTheLocationIsIn() {
        devices(true);
        // Two points on the same meridian: 400 with radius 50 and 401 with radius 500.
        for (long[] point : new long[][]{{400, 50}, {401, 500}}) {
            GpsPoint gpsPoint = new GpsPoint();
            gpsPoint.remote_id = point[0];
            gpsPoint.radius = point[1];
            gpsPoint.latitude = point[0] == 400 ? 55.8650 : 55.8677;
            gpsPoint.longitude = -4.3060;
            gpsPoint.variant_id = 10L;
            GpsPoint.save(gpsPoint);
        }
        // A bare activity hosts the controller, so no tour screen is open to react to the fix.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only background updates are started; the points saved above belong to variant 10.
        new LocationController(activity, new Variant(), PartsTest.APP_UUID, context).startBackgroundLocationUpdates();

        fix(55.8659, -4.3060);

        // One degree of latitude is about 111 km. The fix is 0.0009° (about 100 m) from point 400
        // and 0.0018° (about 200 m) from point 401, so with radii in metres only 401 contains it,
        // though 400 is nearer.
        assertEquals("inside the wide point, outside the nearer narrow one", 401, new Settings(context).lastGPSIDBackgroundDetected());
    }

    private static void openDebugScreen(NodeActivity root, int button) {
        // Three taps on the action bar's custom view open the debug chooser dialog; the button
        // picks the screen, negative for GPS and positive for beacons in these tests.
        for (int i = 0; i < 3; i++) {
            root.getSupportActionBar().getCustomView().performClick();
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        Host.idle();
    }

    @Test
    public void gpsDebugScreenShowsTheFixAndThePointItWouldOpen() throws Exception {
        devices(true);
        NodeActivity root = VariantListTest.openSampleVariant();
        openDebugScreen(root, AlertDialog.BUTTON_NEGATIVE);
        // The app only asks for the debug screen; Host.start runs it so that it receives the fix.
        GPSDebugFragment debug = Host.start(nextStarted(GPSDebugFragment.class));

        fix(55.8650, -4.3060);

        // Coordinates are printed with six decimals, so 55.8650 shows as 55.865000.
        assertTrue(((TextView) debug.findViewById(R.id.gps_debug_location_text_view)).getText().toString().startsWith("55.865000, -4.306000"));
        assertEquals("Gallery\nThe upper gallery", ((TextView) debug.findViewById(R.id.gps_debug_point_text_view)).getText().toString());
        assertFalse("the debug screen opens nothing", root.isFinishing());
    }

    @Test
    public void beaconDebugScreenShowsTheBeaconsHeardAndTheWinnerAndLogsThem() throws Exception {
        devices(true);
        // With beacon logging on, the winner line is written to the log file read at the end.
        new Settings(context).updateSettingForKey("BEACON_LOGGING", true);
        NodeActivity root = VariantListTest.openSampleVariant();
        openDebugScreen(root, AlertDialog.BUTTON_POSITIVE);
        BeaconDebugFragment debug = Host.start(nextStarted(BeaconDebugFragment.class));

        PartsTest.hear(PartsTest.iBeacon(PartsTest.APP_UUID, 3, -70));
        PartsTest.hear(PartsTest.iBeacon(PartsTest.APP_UUID, 7, -60));

        // Each major is listed in the order heard with its dBm reading, and the stronger reading,
        // -60 for major 7, wins.
        assertEquals("major 3: -70 dBm\nmajor 7: -60 dBm\n",
                ((TextView) debug.findViewById(R.id.beacon_debug_readings_text_view)).getText().toString());
        assertEquals("Winner: major 7 Audio guide", ((TextView) debug.findViewById(R.id.beacon_debug_winner_text_view)).getText().toString());
        // The log is read as UTF-8 from the log file in the beacon log folder.
        String log = new String(Files.readAllBytes(new File(LoggingFile.dirBeaconLog, LoggingFile.fileNameLog).toPath()), StandardCharsets.UTF_8);
        assertTrue(log.contains("winner major=7"));
    }
}
