/*
 * Shows the live GPS fix and the item the variant's GPS points would open there. onCreate builds
 * one LocationController with two debug listeners, onResume starts the debug updates and onPause
 * stops them. Each fix resets the point line to the no-point text. The line is filled again only
 * when the controller next reports a point.
 */
package net.renrarix.situate.LocationDebug;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

import net.renrarix.situate.Location.LocationController;
import net.renrarix.situate.R;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.api.NodeStructureDecoder;

/**
 * GPS debug screen: the live fix, and the variant's point that would open an item there.
 */
public class GPSDebugFragment extends AppCompatActivity {

    private LocationController mLocationController;
    private TextView locationTextView;
    private TextView pointTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gps_debug_activity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        locationTextView = findViewById(R.id.gps_debug_location_text_view);
        pointTextView = findViewById(R.id.gps_debug_point_text_view);

        Variant variant = Variant.find(getIntent().getLongExtra("VARIANT_REMOTE_ID", 0));
        applications application = applications.find(getIntent().getIntExtra("APP_REMOTE_ID", 0));
        NodeStructureDecoder decoder = new NodeStructureDecoder(variant);
        mLocationController = new LocationController(this, variant, application.uuid, getApplicationContext());
        mLocationController.setOnDebugLocation(location -> {
            // Locale.UK keeps the decimal separator a dot. Coordinates get six decimals and
            // accuracy is rounded to whole metres, e.g. 51.5, -0.12, 8.4 gives "51.500000,
            // -0.120000 (±8 m)".
            locationTextView.setText(String.format(Locale.UK, "%.6f, %.6f (±%.0f m)",
                    location.getLatitude(), location.getLongitude(), location.getAccuracy()));
            pointTextView.setText(R.string.debug_no_point);
        });
        mLocationController.setOnDebugIntentCreatedListener(gpsable -> {
            ArrayList<String> info = decoder.getTitleOfContentOrNodeOfGpsPoint(gpsable.gps_point_id);
            // With no decoded title the raw gps_point_id is shown. Otherwise the first two entries
            // are shown, title then second line.
            pointTextView.setText(info == null ? String.valueOf(gpsable.gps_point_id) : info.get(0) + "\n" + info.get(1));
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLocationController.startLocationDebug();
    }

    @Override
    protected void onPause() {
        mLocationController.stopLocationUpdates();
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
