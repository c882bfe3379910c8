/*
 * Shows live beacon readings for one variant and application. onCreate loads both from the intent
 * extras. onResume builds a fresh BeaconController with the application's UUID and wires two
 * listeners to it, and onPause stops that controller and tears it down. The read listener keeps
 * the latest RSSI per major and redraws the whole list. The winner listener maps the winning major
 * to a stored beacon of this variant and shows the title the decoder finds for it.
 */
package net.renrarix.situate.LocationDebug;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import net.renrarix.situate.Location.BeaconController;
import net.renrarix.situate.R;
import net.renrarix.situate.RoomDb.entity.Beacon;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.api.NodeStructureDecoder;

/**
 * Beacon debug screen: each beacon of the application's UUID heard, with its last RSSI, and the
 * winner with the item it opens.
 */
public class BeaconDebugFragment extends AppCompatActivity {

    /**
     * Keyed by major, so the TreeMap lists readings in ascending major order whatever order they
     * arrive in. A new reading for a known major replaces its RSSI. The map outlives pause and
     * resume, so majors heard earlier stay listed.
     */
    private final Map<Integer, Integer> readings = new TreeMap<>();
    private BeaconController mBeaconController;
    private Variant mVariant;
    private applications mApplication;
    private TextView readingsTextView;
    private TextView winnerTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beacon_debug_activity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        readingsTextView = findViewById(R.id.beacon_debug_readings_text_view);
        winnerTextView = findViewById(R.id.beacon_debug_winner_text_view);
        // Missing extras read as id 0 and are passed to find as they are.
        mVariant = Variant.find(getIntent().getLongExtra("VARIANT_REMOTE_ID", 0));
        mApplication = applications.find(getIntent().getIntExtra("APP_REMOTE_ID", 0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        NodeStructureDecoder decoder = new NodeStructureDecoder(mVariant);
        // A controller is built on each resume and torn down in onPause, so each one serves a
        // single resumed period.
        mBeaconController = new BeaconController(this, mVariant, mApplication.uuid);
        mBeaconController.setUpBeaconReadListener((major, rssi) -> {
            readings.put(major, rssi);
            StringBuilder text = new StringBuilder();
            for (Map.Entry<Integer, Integer> reading : readings.entrySet()) {
                text.append(getString(R.string.debug_beacon_reading, reading.getKey(), reading.getValue())).append('\n');
            }
            readingsTextView.setText(text.toString());
        });
        mBeaconController.setUpBeaconWinnerCreatedListener(major -> {
            Beacon beacon = Beacon.findByMajorAndVariant(major, mVariant.remote_id);
            // If no stored beacon has this major in the variant, or the decoder finds no title,
            // the title part is left empty. Otherwise the first entry of the decoder's list is
            // shown.
            ArrayList<String> info = beacon == null ? null : decoder.getTitleOfContentOrNodeOfBeaconPoint(beacon.remote_id);
            winnerTextView.setText(getString(R.string.debug_beacon_winner, major, info == null ? "" : info.get(0)));
        });
    }

    @Override
    protected void onPause() {
        // Scanning stops before the Bluetooth stack is cleared, and both happen before the
        // activity pauses.
        mBeaconController.stopUsingBeacons();
        mBeaconController.clearBlueToothStack();
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
