/*
 * Shows the app's settings as one ListView built from a flat list of CellSetting rows. Each row
 * carries a cell type that tells the adapter which layout to inflate and how to bind it. Switch
 * rows write their value to Settings under the row's key as soon as they are toggled, and the
 * spinner row does the same for the minimum beacon RSSI. The beacon logging row also shows a
 * button that shares the log file through a FileProvider URI. Status bar and action bar colours
 * come from the application of the Variant whose id arrives in the launching Intent.
 */
package net.renrarix.situate.Settings;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.renrarix.situate.LoggingSystem.LoggingFile;
import net.renrarix.situate.R;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.utils.ColourManager;
import net.renrarix.situate.utils.DeviceUtils;
import net.renrarix.situate.utils.Settings;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SettingsActivity extends AppCompatActivity {
    /**
     * Cell type codes stored in each CellSetting; getView branches on them, so each must be
     * distinct, and a row with any other value gets no view.
     */
    private static final int CELL_TYPE_SECTION_HEADER = 0;
    private static final int CELL_TYPE_SWITCH = 1;
    private static final int CELL_TYPE_APP_DETAIL = 2;
    private static final int CELL_TYPE_SPINNER_MIN_BEACON_RSSI = 3;
    private static final int CELL_TYPE_SWITCH_WITH_BUTTON = 4;

    /**
     * Intent extra holding the Variant id; when it is absent, 0 is passed to Variant.find.
     */
    public final static String EXTRA_KEY_VARIANT_ID = "EXTRA_KEY_VARIANT_ID";

    /**
     * The same list object is handed to SettingsAdapter, so the activity and the adapter see the
     * same rows.
     */
    private List<CellSetting> mCellList;
    /**
     * Assigned while the behaviour section is built; the spinner row reads and writes the RSSI
     * threshold through it, so it must be set before the adapter creates any views.
     */
    private Settings settings;

    /*
       Overriden methods
     */

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so the inflated views pick up its font handling.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the header is styled and the list is looked up, since both
        // read views or the action bar it provides.
        setContentView(R.layout.settings_activity);
        setUpHeader();
        setUpListView();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The up arrow in the action bar acts the same as the system back button.
            case android.R.id.home: {
                onBackPressed();
                return true;
            }

        }

        return super.onOptionsItemSelected(item);
    }

    /*
       Private Methods
     */

    private void setUpHeader() {
        ColourManager colourManager = setUpColourManager();
        colourManager.setStatusBarColourIfApiLevelAllows(this);
        colourManager.styleActionBar(getSupportActionBar());
    }

    private ColourManager setUpColourManager() {
        Intent intent = getIntent();
        // Falls back to 0 when the launching Intent carries no id.
        long  variantId = intent.getLongExtra(EXTRA_KEY_VARIANT_ID, 0);
        Variant variant = Variant.find(variantId);
        applications applications = variant.application();
        return new ColourManager(applications);
    }

    private void setUpListView() {
        mCellList = generateSettingsCellList();
        SettingsAdapter settingsAdapter = new SettingsAdapter(this, mCellList);
        ListView listView = findViewById(R.id.settings_list_view);
        listView.setAdapter(settingsAdapter);
    }

    /**
     * Sections are appended in display order: behaviour rows first, then the app details rows.
     */
    private List<CellSetting> generateSettingsCellList() {
        Resources res = getResources();
        Settings settings = new Settings(this);
        List<CellSetting> cellList = new ArrayList<CellSetting>();

        createAppBehaviourSection(cellList, res, settings);
        createAppDetailsSection(cellList);

        return cellList;
    }

    private void createAppBehaviourSection(List<CellSetting> cellList, Resources res, Settings settings) {
        // Keeps this Settings instance for the spinner row, which reads it later when the adapter
        // binds that row.
        this.settings = settings;
        // Section Header
        String section_header_behaviour_title = getResources().getString(R.string.settings_app_behaviour_title);
        cellList.add(new CellSetting(section_header_behaviour_title, CELL_TYPE_SECTION_HEADER));

        // Automatic Location Behaviour
        String automatic_location_behaviour_title = res.getString(R.string.settings_title_automatic_location_behaviour);
        String automatic_location_behaviour_message = res.getString(R.string.settings_message_automatic_location_behaviour);
        // Unlike the next rows, this one passes a fixed false rather than a resource boolean.
        boolean automatic_location_behaviour_bool = settings.getBooleanForKey("AUTO_DISABLE_AUTOMATIC_LOCATION_BEHAVIOUR", false);
        cellList.add(new CellSetting(automatic_location_behaviour_title, automatic_location_behaviour_message,
                automatic_location_behaviour_bool, "AUTO_DISABLE_AUTOMATIC_LOCATION_BEHAVIOUR", CELL_TYPE_SWITCH));

        // Awake Screen
        boolean awakeScreenBool = settings.getBooleanForKey("SCREEN_AWAKE", res.getBoolean(R.bool.screen_awake));
        String awakeScreenTitle = res.getString(R.string.settings_title_awake_screen);
        String awakeScreenMessage = res.getString(R.string.settings_message_awake_screen);
        cellList.add(new CellSetting(awakeScreenTitle, awakeScreenMessage, awakeScreenBool, "SCREEN_AWAKE", CELL_TYPE_SWITCH));

        // Auto Play Audio
        boolean autoPlayAudioBool = settings.getBooleanForKey("AUTO_PLAY_AUDIO", res.getBoolean(R.bool.audio_auto_play));
        String autoPlayAudioTitle = res.getString(R.string.settings_title_auto_play_audio);
        String autoPlayAudioMessage = res.getString(R.string.settings_message_auto_play_audio);
        cellList.add(new CellSetting(autoPlayAudioTitle, autoPlayAudioMessage, autoPlayAudioBool, "AUTO_PLAY_AUDIO", CELL_TYPE_SWITCH));

        // Auto Loop Audio
        boolean autoLoopAudioBool = settings.getBooleanForKey("AUTO_LOOP_AUDIO", res.getBoolean(R.bool.audio_auto_loop));
        String autoLoopAudioTitle = res.getString(R.string.settings_title_auto_loop_audio);
        String autoLoopAudioMessage = res.getString(R.string.settings_message_auto_loop_audio);
        cellList.add(new CellSetting(autoLoopAudioTitle, autoLoopAudioMessage, autoLoopAudioBool, "AUTO_LOOP_AUDIO", CELL_TYPE_SWITCH));

        // Receive local notification
        boolean receiveLocalNotificationBool = settings.getBooleanForKey("RECEIVE_LOCAL_NOTIFICATION", false);
        String receiveLocalNotificationTitle = res.getString(R.string.settings_title_receive_local_notification);
        String receiveLocalNotificationMessage = res.getString(R.string.settings_message_receive_local_notification);
        cellList.add(new CellSetting(receiveLocalNotificationTitle, receiveLocalNotificationMessage, receiveLocalNotificationBool, "RECEIVE_LOCAL_NOTIFICATION", CELL_TYPE_SWITCH));

        // Beacon min RSSI threshold
        int minBeaconRssi = settings.getMinBeaconRssi();
        String minBeaconRssiTitle = res.getString(R.string.beacon_rssi_threshold);
        // The spinner row is given the current threshold here, but its view shows the value read
        // from settings again when it is bound.
        cellList.add(new CellSetting(minBeaconRssiTitle, minBeaconRssi, CELL_TYPE_SPINNER_MIN_BEACON_RSSI));

        //beacon logging
        boolean isBeaconLoggingOn = settings.getBooleanForKey("BEACON_LOGGING", false);
        String beaconLoggingTitle = res.getString(R.string.settings_title_beacon_logging);
        String beaconLoggingMessage= res.getString(R.string.settings_message_beacon_logging);
        // Uses the switch-with-button type, so this row gets the extra button that sends the
        // beacon log.
        cellList.add(new CellSetting(beaconLoggingTitle, beaconLoggingMessage, isBeaconLoggingOn, "BEACON_LOGGING", CELL_TYPE_SWITCH_WITH_BUTTON));


    }

    private void createAppDetailsSection(List<CellSetting> cellList) {
        // Section Header
        String section_header_details_title = getResources().getString(R.string.settings_app_details_title);
        cellList.add(new CellSetting(section_header_details_title, CELL_TYPE_SECTION_HEADER));

        // Version
        String versionTitle = getResources().getString(R.string.settings_version);
        // The version text comes from DeviceUtils and is shown as plain, read-only text.
        String versionValue = DeviceUtils.getAppVersion();
        cellList.add(new CellSetting(versionTitle, versionValue, CELL_TYPE_APP_DETAIL));
    }

    /**
     * Builds one of five layouts per row from the row's cell type and binds its texts, switch,
     * spinner or button.
     */
    public class SettingsAdapter extends ArrayAdapter<CellSetting> {



        List<CellSetting> mCellsList;

        public SettingsAdapter(Context context, List<CellSetting> cellsList) {
            // The layout passed to the superclass is not used for drawing, because getView
            // inflates its own layout for every row.
            super(context, R.layout.settings_item_with_switch_cell, cellsList);

            this.mCellsList = cellsList;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new view is inflated on every call and convertView is never reused, because rows
            // use different layouts and a recycled view could belong to another cell type.
            LayoutInflater inflater = (LayoutInflater) parent.getContext().
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            CellSetting cellSetting = mCellsList.get(position);
            if (cellSetting.getCell_type() == CELL_TYPE_SECTION_HEADER) {
                convertView = inflater.inflate(R.layout.settings_item_section_header_cell, parent, false);
                return generateSectionHeaderCell(convertView, cellSetting);

            } else if (cellSetting.getCell_type() == CELL_TYPE_SWITCH) {
                convertView = inflater.inflate(R.layout.settings_item_with_switch_cell, parent, false);
                return generateSwitchCell(convertView, cellSetting);
            } else if (cellSetting.getCell_type() == CELL_TYPE_APP_DETAIL) {
                convertView = inflater.inflate(R.layout.settings_item_app_detail_cell, parent, false);
                return generateAppDetailCell(convertView, cellSetting);
            } else if (cellSetting.getCell_type() == CELL_TYPE_SPINNER_MIN_BEACON_RSSI) {
                convertView = inflater.inflate(R.layout.settings_item_with_spinner_min_beacon_rssi_cell, parent, false);
                return generateSpinnerMinBeaconRSSICell(convertView, cellSetting);
            } else if (cellSetting.getCell_type() == CELL_TYPE_SWITCH_WITH_BUTTON) {
                convertView = inflater.inflate(R.layout.settings_item_with_switch_and_button_cell, parent, false);
                return generateSwitchCellWithButton(convertView, cellSetting);
            }
            // Reached only for a cell type none of the branches handle.
            return null;
        }

        /**
         * Each toggle is saved at once and kept in its CellSetting for the row's next view.
         */
        private View generateSwitchCell(View switchCell, CellSetting cellSetting) {
            TextView title = switchCell.findViewById(R.id.settings_switch_cell_title_text_view);
            title.setText(cellSetting.getTitle_text());
            TextView message = switchCell.findViewById(R.id.settings_switch_cell_message_text_view);
            message.setText(cellSetting.getMessage_text());

            Switch cellSwitch = switchCell.findViewById(R.id.settings_switch_cell_switch);
            // The stored state is applied before the listener is attached, so showing the row does
            // not trigger a save.
            cellSwitch.setChecked(cellSetting.isCell_switch_on());
            cellSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Saves the new value first, then updates the row's model, so the row shows
                    // the same state when its view is built again after scrolling.
                    updateSettingsForCell(cellSetting.getSettingsKey(), isChecked);
                    cellSetting.setCell_switch_on(isChecked);
                }
            });
            return switchCell;
        }

        private View generateSectionHeaderCell(View header, CellSetting cellSetting) {
            TextView title = header.findViewById(R.id.settings_section_header_cell_title_text_view);
            title.setText(cellSetting.getTitle_text());

            return header;
        }

        private View generateAppDetailCell(View view, CellSetting cellSetting) {
            TextView title = view.findViewById(R.id.settings_section_app_detail_cell_title_text_view);
            title.setText(cellSetting.getTitle_text());

            TextView value = view.findViewById(R.id.settings_section_app_detail_cell_value_text_view);
            value.setText(cellSetting.getValueText());

            return view;
        }

        private View generateSpinnerMinBeaconRSSICell(View view, CellSetting cellSetting) {
            TextView title = view.findViewById(R.id.settings_slider_cell_title_text_view);
            title.setText(cellSetting.getTitle_text());

            TextView valueTextView = view.findViewById(R.id.settings_slider_cell_value_text_view);
            // Shows the value read from settings rather than the one stored in the CellSetting.
            valueTextView.setText(settings.getMinBeaconRssi() + "");

            Spinner spinner = view.findViewById(R.id.settings_spinner);

            final ArrayList<Integer> minBeaconRssiArrayList;
            // The resource array is copied into a boxed list so it can back the ArrayAdapter and
            // be searched with indexOf.
            int[] minBeaconRssiList = getResources().getIntArray(R.array.min_beacon_rssi);
            minBeaconRssiArrayList = new ArrayList<>();
            for (int i = 0; i < minBeaconRssiList.length; i++) {
                minBeaconRssiArrayList.add(minBeaconRssiList[i]);
            }

            spinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, minBeaconRssiArrayList));
            // Selects the entry equal to the stored threshold; indexOf gives -1 if the stored
            // value is not in the resource array.
            spinner.setSelection(minBeaconRssiArrayList.indexOf(settings.getMinBeaconRssi()));
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // i indexes the same list that backs the spinner's adapter, so the chosen
                    // entry maps straight to a threshold.
                    int newRSSIThreshold = minBeaconRssiArrayList.get(i);
                    settings.setMinBeaconRssi(newRSSIThreshold);
                    // Reads the value back from settings so the label shows what was actually
                    // stored.
                    valueTextView.setText(settings.getMinBeaconRssi() + "");
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            return view;
        }

        private View generateSwitchCellWithButton(View view, CellSetting cellSetting) {
            TextView title = view.findViewById(R.id.settings_switch_cell_title_text_view);
            title.setText(cellSetting.getTitle_text());
            TextView message = view.findViewById(R.id.settings_switch_cell_message_text_view);
            message.setText(cellSetting.getMessage_text());

            final Switch cellSwitch = view.findViewById(R.id.settings_switch_cell_switch);
            cellSwitch.setChecked(cellSetting.isCell_switch_on());
            final Button button = view.findViewById(R.id.send_logs_button);
            // The click handler is always attached; only the button's visibility decides whether
            // it can be used.
            button.setOnClickListener(v -> sendLogs());
            // INVISIBLE rather than GONE keeps the button's space, so the row layout does not
            // shift when the switch changes.
            if (cellSetting.isCell_switch_on()) {
                button.setVisibility(View.VISIBLE);
            } else {
                button.setVisibility(View.INVISIBLE);
            }
            cellSwitch.setChecked(cellSetting.isCell_switch_on());
            cellSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // Same order as a plain switch row: save to settings, update the model, then
                    // show or hide the send button to match.
                    updateSettingsForCell(cellSetting.getSettingsKey(), isChecked);
                    cellSetting.setCell_switch_on(isChecked);
                    //update button visibility
                    if (isChecked)  {
                        button.setVisibility(View.VISIBLE);
                    } else {
                        button.setVisibility(View.INVISIBLE);
                    }

                }
            });
            return view;
        }

        /**
         * Creates a fresh Settings from the adapter's context on each toggle and writes the
         * boolean under the row's key.
         */
        private void updateSettingsForCell(String settingsKey, boolean isChecked) {
            Settings settings = new Settings(getContext());
            settings.updateSettingForKey(settingsKey, isChecked);
        }

        private void sendLogs() {
            ArrayList<Uri> uris = new ArrayList<>();

            // The log's location comes from the static directory and file name fields in
            // LoggingFile.
            String filePath = LoggingFile.dirBeaconLog + File.separator + LoggingFile.fileNameLog;
            File fileIn = new File(filePath);

            // The authority string must match a FileProvider declared in the app manifest;
            // otherwise getUriForFile throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(SettingsActivity.this.getBaseContext(), "net.renrarix.xicato", fileIn);
            uris.add(uri);

            // ACTION_SEND_MULTIPLE takes its attachments as a list in EXTRA_STREAM, even though
            // only one file is attached.
            Intent sendIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "developers@mailhost.example"});
            sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM,uris);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Beacon Logging");
            // NEW_TASK is added because the activity is started through the base context obtained
            // via the outer class.
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Lets the app that receives the share read the content URI without its own access to
            // the file.
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // Wraps the share in a chooser so the user picks the app that sends the log.
            SettingsActivity.this.startActivity(Intent.createChooser(sendIntent, "Send email..."));
        }
    }



}
