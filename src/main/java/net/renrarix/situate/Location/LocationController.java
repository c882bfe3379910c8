/*
 * Coordinates GPS and beacon tracking for one variant and turns location updates into intents
 * handed to registered listeners. Callers either go through startLocationUpdates, which checks
 * requirements and shows the automatic-location dialog on failure, or start a background or debug
 * GPS scan. Each start path installs its own callback on the shared GPS controller. GPS and beacon
 * callbacks share a persisted last-beacon time in seconds, so a beacon intent suppresses GPS
 * intents for the protection window. stopLocationUpdates halts both sources.
 */
package net.renrarix.situate.Location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Vibrator;

import java.util.List;

import net.renrarix.situate.AlertDialogAutomaticLocation;
import net.renrarix.situate.MyAndroidApplication;
import net.renrarix.situate.RoomDb.entity.Beacon;
import net.renrarix.situate.RoomDb.entity.GpsPoint;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.api.NodeStructureDecoder;
import net.renrarix.situate.utils.BluetoothHelpers;
import net.renrarix.situate.utils.DeviceUtils;
import net.renrarix.situate.utils.ProviderStatusUtils;
import net.renrarix.situate.utils.Settings;

public class LocationController {

    /**
     * Seconds during which GPS updates may not create intents after a beacon intent; it is
     * compared against epoch seconds, not milliseconds.
     */
    private long BEACON_PROTECTION_TIME = 300;

    private MyAndroidApplication application;

    /**
     * Null until startBeacons runs, so the stop and clear methods check it first.
     */
    private BeaconController mBeaconController;
    private GpsController mGpsController;


    private Activity mActivity;
    private Variant mVariant;
    private String appUUID;
    private Context context;

    /**
     * Must be set before any GPS or beacon intent is produced, since passBackIntent calls it
     * directly.
     */
    private OnIntentCreatedListener mOnIntentCreatedListener;
    private OnLocationUpdateListener mLocationUpdateListener;
    private OnDebugIntentCreatedListener mOnDebugIntentCreatedListener;
    private OnDebugLocationUpdateListener mOnDebugLocationUpdateListener;

    public interface OnIntentCreatedListener {
        void IntentCreated(Intent intent);
    }

    public void setOnIntentCreatedListener(OnIntentCreatedListener listener) {
        this.mOnIntentCreatedListener = listener;
    }

    public interface OnLocationUpdateListener {
        void locationUpdated(Location location);
    }

    public void setOnLocationUpdateListener(OnLocationUpdateListener listener) {
        this.mLocationUpdateListener = listener;
    }

    //DEBUG STUFF
    public interface OnDebugIntentCreatedListener {
        void DebugIntentCreated(NodeStructureDecoder.Gpsable g);
    }

    public void setOnDebugIntentCreatedListener(OnDebugIntentCreatedListener listener) {
        this.mOnDebugIntentCreatedListener = listener;
    }

    public interface OnDebugLocationUpdateListener {
        void debugLocationUpdated(Location location);
    }

    public void setOnDebugLocation(OnDebugLocationUpdateListener listener) {
        this.mOnDebugLocationUpdateListener = listener;
    }

    /**
     * Activity, variant and app UUID must be non-null or an ExceptionInInitializerError is thrown;
     * the Context c is stored unchecked and later used for analytics, settings and vibration.
     */
    public LocationController(Activity activity, Variant variant, String app_uuid, Context c) {
        if (activity == null || variant == null || app_uuid == null) {
            throw new ExceptionInInitializerError("LocationController needs context + variant + appUUID");
        } else {
            mActivity = activity;
            mVariant = variant;
            appUUID = app_uuid;
            context = c;
            mGpsController = new GpsController(mActivity, 1);
        }
    }

    /**
     * Returns false after launching the automatic-location dialog when locationRequirementValid
     * fails. Otherwise it sends provider-status analytics and starts each requested source whose
     * hardware is usable, returning true even if neither started; beacons also need usable GPS.
     */
    public boolean startLocationUpdates(boolean listener_has_gps, boolean listener_has_beacons) {

        //AutomaticLocation rule is if GPS or beacons required then we must have GPS turned on.
        if (!locationRequirementValid()) {
            showAutomaticLocationAlertDialog();
            return false;
        }

        ProviderStatusUtils.sendAnalyticsEventOfBluetoothAndGPSProviderStatus(context, mVariant.application_id.intValue());

        if (listener_has_gps && canUseGPS()) {
            startGPS(mActivity, mVariant);
        }
        if (listener_has_beacons && canUseBeacons() && canUseGPS()) {
            startBeacons(mActivity, mVariant, appUUID);
        }

        return true;
    }

    /**
     * Replaces the GPS callback with one that reports raw locations and the matched Gpsable to the
     * debug listeners instead of building intents; always returns true.
     */
    public boolean startLocationDebug(){
        mGpsController.setOnLocationUpdateListener(new GpsController.OnLocationUpdateListener() {
            @Override
            public void locationUpdated(Location location) {

                if(mOnDebugLocationUpdateListener!=null)mOnDebugLocationUpdateListener.debugLocationUpdated(location);

                // A new builder per update, unlike startGPS which reuses one.
                IntentFromLocationBuilder builder = new IntentFromLocationBuilder(mActivity, mVariant,context);
                NodeStructureDecoder.Gpsable gpsable = builder.getGpsableForGpsLocation(location);
                if(gpsable!=null)
                {
                    mOnDebugIntentCreatedListener.DebugIntentCreated(gpsable);

                }
            }
        });
        mGpsController.startUpdates();

        return true;
    }

    /**
     * Skips the requirement check and dialog, and does nothing when GPS is unusable.
     */
    public void startBackgroundLocationUpdates() {
        if (canUseGPS()) {
            startBackgroundScan();
        }
    }

    public void stopLocationUpdates() {
        stopGpsUpdates();
        stopBeaconsUpdates();
    }

    //----------------------
    //------GPS Logic-------
    //----------------------

    public void stopBeaconsUpdates() {
        // Stops beacon use before clearing the Bluetooth stack; any exception is printed and
        // swallowed.
        try {
            if (mBeaconController != null) {
                mBeaconController.stopUsingBeacons();
                mBeaconController.clearBlueToothStack();

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void stopGpsUpdates() {
        // Swallowing exceptions here lets stopLocationUpdates still go on to stop beacons.
        try {
            if (mGpsController != null) {
                mGpsController.stopUsingGPS();

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    private void passBackIntent(Intent i) {
        mOnIntentCreatedListener.IntentCreated(i);
    }

    public boolean canUseGPS() {

        // Both the GPS hardware feature and the controller's own availability check must hold.
        boolean hardwareExists = mActivity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS);
        boolean gpsTurnedOn = mGpsController.canGetLocation();

        return hardwareExists && gpsTurnedOn;
    }

    private void startGPS(final Activity activity, final Variant variant) {

        // Built once and shared by every update of this session.
        final IntentFromLocationBuilder intentFromLocationBuilder = new IntentFromLocationBuilder(activity, variant,context);

        mGpsController.setOnLocationUpdateListener(new GpsController.OnLocationUpdateListener() {
            public void locationUpdated(Location location) {

                // Raw locations reach the listener even while intents are suppressed.
                if(mLocationUpdateListener!=null)mLocationUpdateListener.locationUpdated(location);


                // Within the beacon protection window the update creates no intent, so a recent
                // beacon result is not overridden by GPS.
                if(shouldAllowGpsUpdateToCreateIntent()) {

                    Intent i = intentFromLocationBuilder.getIntentForGpsLocation(location);
                    if (i != null) {
                        // Only a non-null intent vibrates and is passed on.
                        vibrate();
                        passBackIntent(i);
                    }
                }
            }
        });
        mGpsController.startUpdates();
    }

    private void startBackgroundScan() {

        //Create Gps callback
        mGpsController.setOnLocationUpdateListener(new GpsController.OnLocationUpdateListener() {
            public void locationUpdated(Location location) {
                if(mLocationUpdateListener!=null)mLocationUpdateListener.locationUpdated(location);
                // Each update is matched against all stored GPS points.
                scanAllGpsPointBackground(location);
            }
        });
        mGpsController.startUpdates();
    }

    private void scanAllGpsPointBackground(Location currentLocation) {
        try {
            //currently for if there are overlapping gps points. use the gps point you are closest too, not lowest radius.
            List<GpsPoint> gpsPoints = GpsPoint.getAll();
            GpsPoint nearestPoint = null;
            if (gpsPoints == null) {
                return;
            }
            Settings settings = new Settings(context);


            Location pointLocation;
            // Any point the location is inside of can win, however far the first point is.
            float smallestDistanceToWinningPoint = Float.MAX_VALUE;


            // Keeps the point the location lies strictly inside with the smallest distance; ties
            // go to the later point. For example, with A at radius 100 and 80 m away and B at
            // radius 50 and 40 m away, both contain the location and B wins at 40.
            for(GpsPoint gpsPoint: gpsPoints){

                pointLocation = new Location("gpsPointLocation");
                pointLocation.setLatitude(gpsPoint.latitude);
                pointLocation.setLongitude(gpsPoint.longitude);
                long radius = gpsPoint.radius;
                float distance = currentLocation.distanceTo(pointLocation);

                //If We can see a GPS point, and that point is the closest for this location update. we now set that as the winning point.
                if(distance < radius && distance <= smallestDistanceToWinningPoint){
                    smallestDistanceToWinningPoint = distance;
                    nearestPoint = gpsPoint;
                }
            }


            if (nearestPoint != null) {
                // Acts only when the winning point differs from the last one stored, so repeated
                // updates inside the same point trigger analytics and beacon scanning once.
                if (nearestPoint.remote_id != settings.lastGPSIDBackgroundDetected()) {

                    settings.updateLastBackgroundGpsDetected(nearestPoint.remote_id);

                    //track for analytics
                    application = (MyAndroidApplication) context.getApplicationContext();
                    application.trackGPSDetect(nearestPoint.remote_id,
                            nearestPoint.variant_id,
                            nearestPoint.name);

                    // The point's variant_id selects the beacons to scan.
                    scanVariantBeaconBackground(nearestPoint.variant_id);
                }
            }
        } catch (Exception e) {
            // Errors during a background scan are ignored.
        }
    }

    private void scanVariantBeaconBackground(long record_id) {
        List<Beacon> beacons = Beacon.findByVariant(record_id);
        setUpBeaconWinnerListener(beacons);
    }

    /**
     * Allows intents when no beacon time was ever stored; otherwise requires more than
     * BEACON_PROTECTION_TIME seconds since it. With a beacon at 1000 s, an update at 1300 s is
     * blocked (300 is not > 300) and one at 1301 s is allowed.
     */
    private boolean shouldAllowGpsUpdateToCreateIntent() {

        Settings settings = new Settings(mActivity);
        Long lastBeaconDetectedTime = settings.getLastBeaconDetectedTime();
        if (lastBeaconDetectedTime != null) {
            long timeSinceLastBeaconIntent = getNowInEpoch() - lastBeaconDetectedTime;
            return timeSinceLastBeaconIntent > BEACON_PROTECTION_TIME;
        }
        return true;
    }


    //---------------------------------
    //---------Beacon Logic------------
    //---------------------------------

    // Currently does nothing.
    private void setUpBeaconWinnerListener(final List<Beacon> beacons) {
    }

    /**
     * Checks Bluetooth LE support and that Bluetooth is on. It does not check GPS, so callers also
     * test canUseGPS.
     */
    public boolean canUseBeacons() {
        BluetoothHelpers bluetoothHelpers = new BluetoothHelpers(mActivity);

        // JELLY_BEAN_MR2 is API 18; on older SDKs the feature query is short-circuited.
        boolean hasBluetoothLowEnergyFeature = DeviceUtils.getSdkVersion() >= Build.VERSION_CODES.JELLY_BEAN_MR2
                && mActivity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);

        if (!hasBluetoothLowEnergyFeature) {
            return false; // No bluetooth LE
        }
        if (!bluetoothHelpers.isBluetoothEnabled()) {
            return false; //No bluetooth enabled
        }

        return true;
    }

    private void startBeacons(Activity activity, Variant variant, String appUUID) {
        // Each call replaces any previous beacon controller.
        mBeaconController = new BeaconController(activity, variant, appUUID);
        mBeaconController.setUpOnIntentCreatedListener(new BeaconController.OnIntentCreatedListener() {
            @Override
            public void IntentCreated(Intent i) {

                if(i!=null) {
                    //Update Beacon protection time
                    Settings settings = new Settings(mActivity);
                    // Stored in seconds so shouldAllowGpsUpdateToCreateIntent can compare it with
                    // BEACON_PROTECTION_TIME.
                    settings.updateLastBeaconDetectedTime(getNowInEpoch());
                    vibrate();
                    passBackIntent(i);

                }


            }
        });
    }

    /**
     * No-op until beacons have been started.
     */
    public void clearBeaconStack() {
        if (mBeaconController != null) {
            mBeaconController.clearBlueToothStack();
        }
    }


    //----------------------------
    //-------MISC CMD UTILS-------
    //----------------------------

    //NOTE, this NEEDS to be in seconds.
    private long getNowInEpoch() {
        // Integer division truncates; for example, 1,700,999 ms gives 1700 s.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Vibrates for 500 ms each time a GPS or beacon intent is passed back.
     */
    private void vibrate() {
        ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(500);
    }


    //----------------------------------------------
    //------------AutomaticLocationDialog-----------
    //----------------------------------------------

    private void showAutomaticLocationAlertDialog() {

        //pass the variant remote id to the Dialog.
        Intent locationIntent = new Intent(mActivity,AlertDialogAutomaticLocation.class);
        // The variant's remote id travels as the VARIANT_REMOTE_ID extra.
        locationIntent.putExtra("VARIANT_REMOTE_ID", mVariant.remote_id);
        mActivity.startActivity(locationIntent);
    }

    /**
     * A variant with neither GPS nor beacons always passes. With hasBeacons set and Bluetooth off,
     * the check fails even when GPS is on.
     */
    public boolean locationRequirementValid() {

        //if we have GPS THEN WE NEED GPS ON.
        if (mVariant.hasGps) {
            if (!canUseGPS()) {
                return false;
            }
        }

        //if we have BEACONS THEN WE NEED GPS AND BLUETOOTH ON.
        if (mVariant.hasBeacons) {
            if (!canUseGPS() || !canUseBeacons()) {
                return false;
            }
        }

        return true;
    }




}
