/*
 * Checks the settings screen opened from a node's menu. Each row is built fresh from the list
 * adapter and changed through its widget, then checked both in the stored Settings and in the
 * screen that reads it. Rows are addressed by fixed positions, so the three row constants must
 * follow the adapter's row order.
 */
package net.renrarix.situate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import java.util.ArrayList;

import net.renrarix.situate.LoggingSystem.LoggingFile;
import net.renrarix.situate.Settings.SettingsActivity;
import net.renrarix.situate.utils.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static final int AWAKE_ROW = 2;
    private static final int RSSI_ROW = 6;
    private static final int LOGGING_ROW = 7;

    private static SettingsActivity openSettings(NodeActivity node) {
        // Settings opens from the node's options menu; the returned activity is the one that menu
        // item starts.
        shadowOf(node).clickMenuItem(R.id.menu_variant_settings);
        return Host.startNext(SettingsActivity.class, 1000);
    }

    /**
     * The row as the list shows it, made afresh by its adapter.
     */
    private static View row(SettingsActivity settings, int position) {
        ListView list = settings.findViewById(R.id.settings_list_view);
        // A null convertView makes the adapter inflate and fill a new row, so each call shows the
        // current stored state instead of a reused view.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void switchSavedHereKeepsItsStateAndChangesWhatItsReaderDoes() throws Exception {
        NodeActivity root = VariantListTest.openSampleVariant();
        SettingsActivity settings = openSettings(root);
        assertEquals("Keep the screen awake", ((TextView) row(settings, AWAKE_ROW).findViewById(R.id.settings_switch_cell_title_text_view)).getText().toString());

        ((Switch) row(settings, AWAKE_ROW).findViewById(R.id.settings_switch_cell_switch)).setChecked(true);

        // The switch is set on one row instance; a freshly built row must read the saved state
        // back.
        assertTrue("the row shows it again", ((Switch) row(settings, AWAKE_ROW).findViewById(R.id.settings_switch_cell_switch)).isChecked());
        // Opening settings again from the same node still shows the switch on, so the state
        // outlives the settings activity.
        assertTrue(((Switch) row(openSettings(root), AWAKE_ROW).findViewById(R.id.settings_switch_cell_switch)).isChecked());
        ScreensTest.tapRow(root, "Opening hours");
        ContentActivity content = Host.startNext(ContentActivity.class, 1000);
        // The content screen applies the setting as FLAG_KEEP_SCREEN_ON on its window.
        assertTrue((content.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void beaconThresholdChosenInTheSpinnerIsStored() throws Exception {
        SettingsActivity settings = openSettings(VariantListTest.openSampleVariant());
        View rssiRow = row(settings, RSSI_ROW);
        Spinner spinner = rssiRow.findViewById(R.id.settings_spinner);
        // -90 is the selection shown before any choice is made.
        assertEquals(-90, spinner.getSelectedItem());

        // Calls the listener directly, as a selection of position 6 would; the test expects that
        // position to hold -70.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 6, 6);

        assertEquals(-70, new Settings(context).getMinBeaconRssi());
        // The same row view updates its value label in place.
        assertEquals("-70", ((TextView) rssiRow.findViewById(R.id.settings_slider_cell_value_text_view)).getText().toString());
    }

    @Test
    public void sendLogsSharesTheBeaconLogFile() throws Exception {
        SettingsActivity settings = openSettings(VariantListTest.openSampleVariant());
        View loggingRow = row(settings, LOGGING_ROW);
        // The send button stays invisible until logging is switched on.
        assertEquals(View.INVISIBLE, loggingRow.findViewById(R.id.send_logs_button).getVisibility());
        ((Switch) loggingRow.findViewById(R.id.settings_switch_cell_switch)).setChecked(true);
        // Switching the row on stores BEACON_LOGGING.
        assertTrue(new Settings(context).getBooleanForKey("BEACON_LOGGING", false));
        // Writes one line so the log file exists before it is shared.
        LoggingFile.appendBeaconLog("major=7 rssi=-60");

        loggingRow.findViewById(R.id.send_logs_button).performClick();

        Intent chooser = Host.nextStartedIntent();
        // The started intent is a chooser, and the actual send intent is wrapped in its
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> files = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals("content://net.renrarix.xicato/files/logs/beacon_log.txt", files.get(0).toString());
    }
}
