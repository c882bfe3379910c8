/*
 * Call order: set the listener, optionally check canGetLocation, then call startUpdates, and
 * stopUsingGPS to end. The controller registers itself with each provider that is enabled at
 * start. Locations from both providers arrive in onLocationChanged and go unfiltered to the single
 * listener. The newest last-known location is delivered at start as well. Status and
 * provider-enable callbacks are ignored, so a provider switched on later is not used until
 * startUpdates runs again.
 */
package net.renrarix.situate.Location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

/**
 * Wraps the LocationManager: delivers fixes from the GPS and network providers to one listener at
 * the given interval in seconds.
 */
public class GpsController implements LocationListener {

    public interface OnLocationUpdateListener {
        void locationUpdated(Location location);
    }

    private final Activity mActivity;
    private final LocationManager mLocationManager;
    private final long mIntervalMillis;
    private OnLocationUpdateListener mListener;

    public GpsController(Activity activity, int intervalSeconds) {
        mActivity = activity;
        mLocationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Multiplied as a long, so 30 seconds become 30000 ms without int overflow for large
        // values.
        mIntervalMillis = intervalSeconds * 1000L;
    }

    /**
     * Each call replaces the previous listener.
     */
    public void setOnLocationUpdateListener(OnLocationUpdateListener listener) {
        mListener = listener;
    }

    /**
     * True when a location provider is switched on and the app may use it.
     */
    public boolean canGetLocation() {
        return hasPermission() && (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * Starts the providers that are on, and passes on the last known fix straight away.
     */
    @SuppressWarnings("MissingPermission")
    public void startUpdates() {
        if (!hasPermission()) return;
        Location lastKnown = null;
        // GPS is tried before network, and both may be registered at once, so the listener can
        // receive locations from either.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (mLocationManager.isProviderEnabled(provider)) {
                // A minimum distance of 0 means only the time interval limits updates. The
                // callbacks run on the calling thread's looper.
                mLocationManager.requestLocationUpdates(provider, mIntervalMillis, 0, this);
                Location location = mLocationManager.getLastKnownLocation(provider);
                // The newer cached location by timestamp wins. With GPS at time 1000 and network
                // at time 5000, the network location is passed on.
                if (location != null && (lastKnown == null || location.getTime() > lastKnown.getTime())) {
                    lastKnown = location;
                }
            }
        }
        // Delivered before startUpdates returns, so the listener must be set beforehand to receive
        // it.
        if (lastKnown != null) onLocationChanged(lastKnown);
    }

    public void stopUsingGPS() {
        // One call removes this listener from every provider it was registered with.
        mLocationManager.removeUpdates(this);
    }

    private boolean hasPermission() {
        // Either fine or coarse location permission is enough for both providers to be used here.
        return ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onLocationChanged(Location location) {
        // With no listener set, a location is dropped, not stored for later.
        if (mListener != null) mListener.locationUpdated(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
