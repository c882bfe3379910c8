/*
 * Scanning starts inside the constructor when Bluetooth is on, so readings that arrive before the
 * listeners are set reach no listener. stopUsingBeacons ends the scan. Each scan result goes
 * through onScanRecord, which parses the manufacturer data and records the reading. It keeps two
 * maps keyed by major and picks the strongest fresh reading. onNewWinner then tells the winner
 * listener, and asks NodeStructureDecoder for the major's item. It hands any resulting intent from
 * IntentFromLocationBuilder.itemIntent to the intent listener. The static sLastOpenedMajor is
 * shared by every instance; the winner and readings belong to one controller.
 */
package net.renrarix.situate.Location;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Intent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import net.renrarix.situate.LoggingSystem.LoggingFile;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.api.NodeStructureDecoder;
import net.renrarix.situate.utils.Settings;

/**
 * Scans for the iBeacon advertisements of the application's UUID from the moment it is made.
 * Readings below the user's RSSI threshold are dropped; of the beacons heard lately the strongest
 * wins, and a new winner is reported with the screen of the variant's item tied to it. A beacon's
 * screen is given once while it stays the winner, also across the screens it opens.
 */
public class BeaconController {

    public interface OnIntentCreatedListener {
        void IntentCreated(Intent i);
    }

    public interface OnBeaconWinnerCreatedListener {
        void beaconWinnerCreated(Integer majorId);
    }

    public interface OnBeaconReadListener {
        void beaconRead(int major, int rssi);
    }

    /**
     * The Bluetooth company identifier under which iBeacon payloads appear in the
     * manufacturer-specific data.
     */
    private static final int APPLE_COMPANY_ID = 0x004C;
    /**
     * A beacon is dropped once its last accepted reading is more than 10000 ms older than the
     * newest one. A beacon read at t=0 still counts at t=10000 and is gone at t=10001, but pruning
     * only happens when a new accepted reading arrives.
     */
    private static final long READING_LIFETIME_MILLIS = 10000;

    private final Activity mActivity;
    private final Variant mVariant;
    private final String mAppUUID;
    private final NodeStructureDecoder mDecoder;
    private final boolean mLogging;
    private final int mMinRssi;
    /**
     * Latest RSSI per major. This map and mReadingTimes are always written and pruned together, so
     * the RSSI lookups in the selection loop always find their key.
     */
    private final Map<Integer, Integer> mReadings = new HashMap<>();
    private final Map<Integer, Long> mReadingTimes = new HashMap<>();
    /**
     * The current winner for this instance. It is null at start and after clearBlueToothStack.
     */
    private Integer mWinner;
    /**
     * Static, so it outlives this controller. A controller created on the screen a beacon opened
     * sees the same major and does not open it again. It only changes when another major's screen
     * is opened.
     */
    private static Integer sLastOpenedMajor;
    private BluetoothLeScanner mScanner;
    private OnIntentCreatedListener mOnIntentCreatedListener;
    private OnBeaconWinnerCreatedListener mOnBeaconWinnerCreatedListener;
    private OnBeaconReadListener mOnBeaconReadListener;

    private final ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            if (result.getScanRecord() != null) {
                onScanRecord(result.getScanRecord(), result.getRssi());
            }
        }
    };

    public BeaconController(Activity activity, Variant variant, String appUUID) {
        mActivity = activity;
        mVariant = variant;
        // Brings the UUID to the form the scan loop builds: dashes removed and lowercase hex, e.g.
        // "AB-CD" becomes "abcd".
        mAppUUID = appUUID.replace("-", "").toLowerCase(Locale.UK);
        mDecoder = new NodeStructureDecoder(variant);
        Settings settings = new Settings(activity);
        mLogging = settings.getBooleanForKey("BEACON_LOGGING", false);
        mMinRssi = settings.getMinBeaconRssi();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // With no adapter, or Bluetooth off, no scan starts and mScanner stays null. Turning
        // Bluetooth on later does not start one for this instance.
        if (adapter != null && adapter.isEnabled()) {
            mScanner = adapter.getBluetoothLeScanner();
            if (mScanner != null) mScanner.startScan(mScanCallback);
        }
    }

    public void setUpOnIntentCreatedListener(OnIntentCreatedListener listener) {
        mOnIntentCreatedListener = listener;
    }

    public void setUpBeaconWinnerCreatedListener(OnBeaconWinnerCreatedListener listener) {
        mOnBeaconWinnerCreatedListener = listener;
    }

    public void setUpBeaconReadListener(OnBeaconReadListener listener) {
        mOnBeaconReadListener = listener;
    }

    public void stopUsingBeacons() {
        if (mScanner != null) mScanner.stopScan(mScanCallback);
    }

    /**
     * Forgets the readings and the winner, so the next strongest beacon wins afresh.
     */
    public void clearBlueToothStack() {
        mReadings.clear();
        mReadingTimes.clear();
        mWinner = null;
    }

    /**
     * iBeacon data: 0x02 0x15, the 16-byte UUID, major, minor (2 bytes each, big-endian) and the
     * transmit power.
     */
    private void onScanRecord(ScanRecord scanRecord, int rssi) {
        byte[] data = scanRecord.getManufacturerSpecificData(APPLE_COMPANY_ID);
        // 23 bytes is the shortest payload holding 2 type bytes, the 16 UUID bytes, 2 major bytes,
        // 2 minor bytes and 1 power byte. Shorter or non-iBeacon data is ignored.
        if (data == null || data.length < 23 || data[0] != 0x02 || data[1] != 0x15) return;
        StringBuilder uuid = new StringBuilder();
        // %02x prints a negative byte as its unsigned 8-bit value, so 0xFF becomes "ff" and every
        // byte gives exactly two digits.
        for (int i = 2; i < 18; i++) {
            uuid.append(String.format(Locale.UK, "%02x", data[i]));
        }
        if (!uuid.toString().equals(mAppUUID)) return;
        // Masking with 0xFF stops sign extension. For example, bytes 0x01 and 0xF4 give 256 + 244
        // = 500.
        int major = ((data[18] & 0xFF) << 8) | (data[19] & 0xFF);
        if (mLogging) LoggingFile.appendBeaconLog("major=" + major + " rssi=" + rssi);
        if (mOnBeaconReadListener != null) mOnBeaconReadListener.beaconRead(major, rssi);
        // Logging and the read listener see every reading of this UUID. Only readings at or above
        // the threshold take part in choosing a winner, so with a threshold of -80 a reading of
        // -85 is reported but ignored here.
        if (rssi < mMinRssi) return;

        long now = System.currentTimeMillis();
        mReadings.put(major, rssi);
        mReadingTimes.put(major, now);
        Integer strongest = null;
        // Pruning and selection share one pass. Removing through the iterator avoids a
        // ConcurrentModificationException.
        for (Iterator<Map.Entry<Integer, Long>> it = mReadingTimes.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Integer, Long> reading = it.next();
            if (now - reading.getValue() > READING_LIFETIME_MILLIS) {
                mReadings.remove(reading.getKey());
                it.remove();
            } else if (strongest == null || mReadings.get(reading.getKey()) > mReadings.get(strongest)) {
                strongest = reading.getKey();
            }
        }
        // A winner that is reported again does nothing. For example, with A at -60 and B at -70, A
        // wins. B rising to -55 makes B win and be reported, and A later reaching -50 wins again.
        if (strongest != null && !strongest.equals(mWinner)) {
            mWinner = strongest;
            onNewWinner(strongest);
        }
    }

    private void onNewWinner(int major) {
        if (mLogging) LoggingFile.appendBeaconLog("winner major=" + major);
        if (mOnBeaconWinnerCreatedListener != null) mOnBeaconWinnerCreatedListener.beaconWinnerCreated(major);
        NodeStructureDecoder.Beaconable beaconable = mDecoder.findBeaconItem(major);
        // Every new winner reaches the winner listener. An intent is built only when the decoder
        // maps the major to an item, an intent listener is set, and the major differs from the
        // last one opened by any instance.
        if (beaconable != null && mOnIntentCreatedListener != null && !Integer.valueOf(major).equals(sLastOpenedMajor)) {
            sLastOpenedMajor = major;
            mOnIntentCreatedListener.IntentCreated(IntentFromLocationBuilder.itemIntent(mActivity,
                    beaconable.isNode(), beaconable.id, beaconable.parentNodeId, mVariant.remote_id));
        }
    }
}
