/*
 * Base for screens inside a variant. onCreate here styles the screen from mApplication, so
 * loadVariantAndApplication, and loadNode where a node is shown, must run before it. Between
 * onResume and onPause, a LocationController watches GPS points and/or beacons when the setting
 * allows it and the variant has them. When the controller produces an intent, the screen opens it
 * and finishes. The saved state holds the ids needed to reload the same variant, node and content
 * after recreation.
 */
package net.renrarix.situate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

import net.renrarix.situate.Location.LocationController;
import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.Node;
import net.renrarix.situate.RoomDb.entity.Page;
import net.renrarix.situate.RoomDb.entity.SituateModel;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.Settings.SettingsActivity;
import net.renrarix.situate.adapters.PageAdapter;
import net.renrarix.situate.api.NodeStructureDecoder;
import net.renrarix.situate.utils.ColourManager;
import net.renrarix.situate.utils.Settings;

/**
 * A screen inside an installed variant: it loads the variant, its application and node, offers the
 * variant menu (bookmark star, share, bookmarks, pages, settings, automatic location) and, while
 * automatic location is on, opens the item the visitor stands at.
 */
public abstract class VariantActivity extends BaseActivity {

    protected applications mApplication;
    protected Variant mVariant;
    protected Node mNode;
    protected Content mContent;
    protected Intent mIntent;
    protected ColourManager colourManager;

    private LocationController mLocationController;

    /**
     * Called for both the action bar home button and the back button.
     */
    public abstract void goUp();

    public abstract void goDown(SituateModel model);

    /**
     * Runs before super.onCreate: the saved state wins over the launching intent.
     */
    protected void loadVariantAndApplication(Bundle savedInstanceState) {
        mIntent = getIntent();
        long variantRemoteId = mIntent.getLongExtra("VARIANT_REMOTE_ID", 0);
        if (savedInstanceState != null) {
            // The intent's value is passed as the default, so a bundle without the key keeps it.
            variantRemoteId = savedInstanceState.getLong("VARIANT_REMOTE_ID", variantRemoteId);
        }
        mVariant = Variant.find(variantRemoteId);
        mApplication = mVariant.application();
    }

    protected void loadNode(Bundle savedInstanceState) {
        // Same pattern as the variant. onSaveInstanceState writes "NODE_ID" only when a node is
        // loaded.
        long nodeRemoteId = getIntent().getLongExtra("NODE_ID", 0);
        if (savedInstanceState != null) {
            nodeRemoteId = savedInstanceState.getLong("NODE_ID", nodeRemoteId);
        }
        mNode = Node.find(nodeRemoteId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read again here, so mIntent is set even when a subclass did not call
        // loadVariantAndApplication.
        mIntent = getIntent();
        setUpColourManager(mApplication);
        colourManager = getColourManager();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys match the ones the loaders read, so a recreated screen reloads the same rows.
        // The node and content ids are written only when those objects are present.
        outState.putLong("VARIANT_REMOTE_ID", mVariant.remote_id);
        if (mNode != null) outState.putLong("NODE_ID", mNode.remote_id);
        if (mContent != null) outState.putLong(ContentActivity.CONTENT_REMOTE_ID, mContent.remote_id);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Location tracking lives only between onResume and onPause, so nothing watches location
        // while the screen is hidden.
        startLocationUpdates();
    }

    @Override
    protected void onPause() {
        stopLocationUpdates();
        super.onPause();
    }

    private boolean automaticLocationOn() {
        // Defaults to true: with no stored value, automatic location counts as on.
        return new Settings(this).getBooleanForKey(Settings.AUTOMATIC_LOCATION, true);
    }

    private void startLocationUpdates() {
        // Nothing starts when the setting is off or the variant has neither hasGps nor hasBeacons.
        // mLocationController then stays null, and stopLocationUpdates does nothing.
        if (!automaticLocationOn() || !(mVariant.hasGps || mVariant.hasBeacons)) return;
        mLocationController = new LocationController(this, mVariant, mApplication.uuid, getApplicationContext());
        // Finishing after startActivity replaces this screen with the opened item, so back does
        // not return to it.
        mLocationController.setOnIntentCreatedListener(intent -> {
            startActivity(intent);
            finish();
        });
        mLocationController.startLocationUpdates(mVariant.hasGps, mVariant.hasBeacons);
    }

    public void stopLocationUpdates() {
        if (mLocationController != null) {
            // Cleared after stopping, so a second call, for example onPause after a menu toggle,
            // does nothing.
            mLocationController.stopLocationUpdates();
            mLocationController = null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_variant, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem automaticLocation = menu.findItem(R.id.menu_variant_automatic_location);
        if (automaticLocation != null) {
            // The check mark is read from the setting each time the menu is prepared, and
            // invalidateOptionsMenu after a toggle brings it up to date.
            automaticLocation.setChecked(automaticLocationOn());
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            goUp();
            return true;
        } else if (id == R.id.menu_variant_bookmarks) {
            Intent intent = new Intent(this, BookmarkListActivity.class);
            intent.putExtra(BookmarkListActivity.VARIANT_REMOTE_ID, mVariant.remote_id);
            intent.putExtra(BookmarkListActivity.APP_REMOTE_ID, mApplication.remote_id);
            startActivity(intent);
            return true;
        } else if (id == R.id.menu_variant_pages) {
            showPages();
            return true;
        } else if (id == R.id.menu_variant_settings) {
            Intent intent = new Intent(this, SettingsActivity.class);
            intent.putExtra(SettingsActivity.EXTRA_KEY_VARIANT_ID, mVariant.remote_id);
            startActivity(intent);
            return true;
        } else if (id == R.id.menu_variant_automatic_location) {
            // Writes the opposite of the current value, then restarts tracking so the change takes
            // effect at once. The stop must come first: startLocationUpdates overwrites
            // mLocationController, and without the stop the old controller would keep running with
            // no reference left to stop it.
            new Settings(this).updateSettingForKey(Settings.AUTOMATIC_LOCATION, !automaticLocationOn());
            stopLocationUpdates();
            startLocationUpdates();
            invalidateOptionsMenu();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back behaves exactly like the home button.
        goUp();
    }

    private void showPages() {
        List<Page> pages = new ArrayList<>();
        // Null entries are dropped before the adapter is built, so the tapped index "which" picks
        // from the same filtered list the dialog shows.
        for (Page page : new NodeStructureDecoder(mVariant).pages()) {
            if (page != null) pages.add(page);
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.pages_title)
                .setAdapter(new PageAdapter(this, 0, pages, mApplication), (dialog, which) -> {
                    Intent intent = new Intent(this, PageActivity.class);
                    intent.putExtra("VARIANT_REMOTE_ID", mVariant.remote_id);
                    intent.putExtra("PAGE_REMOTE_ID", pages.get(which).remote_id);
                    startActivity(intent);
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
