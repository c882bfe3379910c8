/*
 * Covers the app's start: SplashActivity with the content server running, the catalogue fetch and
 * the application list that follows, including sorting, search, the nearby location dialog,
 * uninstall and a start with no network. startApp is the shared entry point. listedNames reads the
 * list back from the adapter's data, and row reads it from laid-out rows. Tests that start twice
 * rely on what the first start stored, such as the last update time.
 */
package net.renrarix.situate;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;

import contentserver.ContentServer;
import net.renrarix.situate.RoomDb.entity.AdminPage;
import net.renrarix.situate.RoomDb.entity.Container;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.utils.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final Context context = RuntimeEnvironment.getApplication();

    static AppListActivity startApp() throws Exception {
        Host.server();
        // The server is started before the splash so the catalogue requests can reach it; 20000 ms
        // is the limit given for the app list to appear.
        Robolectric.buildActivity(SplashActivity.class).setup();
        return Host.startNext(AppListActivity.class, 20000);
    }

    static List<String> listedNames(AppListActivity activity) {
        ListView listView = activity.findViewById(R.id.list_view);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            // Each adapter item is an applications entry, and names come out in the order the list
            // shows them.
            names.add(((applications) listView.getAdapter().getItem(i)).name);
        }
        return names;
    }

    private static View row(AppListActivity activity, String name) {
        ListView listView = activity.findViewById(R.id.list_view);
        // A ListView creates child views only during layout, so it is measured unspecified and
        // laid out at 480 by 1600. Only rows that fit in that height become children, so a row
        // further down is reported as missing.
        listView.measure(0, 0);
        listView.layout(0, 0, 480, 1600);
        for (int i = 0; i < listView.getChildCount(); i++) {
            TextView title = listView.getChildAt(i).findViewById(R.id.fragment_app_list_item_application_name);
            if (title.getText().toString().equals(name)) return listView.getChildAt(i);
        }
        throw new AssertionError("No row for " + name);
    }

    @Test
    public void startFetchesTheCatalogueAndShowsTheServersApplications() throws Exception {
        // Records the dispatcher threads that already exist, so the end can check that this start
        // leaves none of its own running.
        Set<Thread> dispatchersBefore = requestDispatchers();
        Host.server();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash asks for fine location first.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        AppListActivity appList = Host.startNext(AppListActivity.class, 20000);

        assertEquals(2, listedNames(appList).size());
        TextView location = row(appList, "Riverside Museum").findViewById(R.id.fragment_app_list_item_location_name);
        assertEquals("Riverside Museum, Glasgow", location.getText().toString());
        // The catalogue also stores the style container, variants linked to their application, and
        // the admin pages.
        assertEquals("Sample Guides", Container.getStyleContainer().getName());
        assertEquals(1, Variant.find(10L).application_id.intValue());
        assertEquals(2, AdminPage.all().size());
        // Thumbnails arrive separately, so the test waits up to 5000 ms for application 1's file.
        Host.runUntil(() -> applications.find(1).thumbnailFile(context) != null, 5000);
        Host.runUntil(() -> dispatchersBefore.containsAll(requestDispatchers()), 5000);
    }

    /**
     * The live threads that request queues dispatch on.
     */
    private static Set<Thread> requestDispatchers() {
        Set<Thread> dispatchers = new HashSet<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Volley's NetworkDispatcher and CacheDispatcher are Thread subclasses started by a
            // request queue.
            if (thread instanceof NetworkDispatcher || thread instanceof CacheDispatcher) dispatchers.add(thread);
        }
        return dispatchers;
    }

    @Test
    public void secondStartAsksOnlyForWhatChangedSinceTheFirst() throws Exception {
        startApp();
        // The first start stores the time of its update; NEVER_UPDATED would mean that no update
        // was stored.
        String since = new Settings(context).lastAppUpdate();
        assertFalse(since.equals(Settings.NEVER_UPDATED));

        AppListActivity appList = startApp();

        List<ContentServer.Request> requests = Host.server().requests();
        String last = "";
        for (ContentServer.Request request : requests) {
            // Keeps the last updates request, which is the one the second start made.
            if (request.uri.startsWith("/api/v5/apps/updates")) last = request.uri;
        }
        // The stored time is URL-encoded in the query, so each space becomes %20 and each colon
        // becomes %3A.
        assertTrue(last, last.contains("since=" + since.replace(" ", "%20").replace(":", "%3A")));
        assertEquals("the stored applications stay listed", 2, listedNames(appList).size());
    }

    @Test
    public void appListSortsByNameOrByDistanceFromTheFix() throws Exception {
        // Location permissions are granted up front, so the list can use the simulated location
        // without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        AppListActivity appList = startApp();
        Location glasgow = new Location(LocationManager.GPS_PROVIDER);
        glasgow.setLatitude(55.86);
        glasgow.setLongitude(-4.25);
        // The simulated location is near Glasgow; the test expects Riverside Museum first, shown
        // as 2.2 miles away.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(glasgow);
        Host.idle();

        assertEquals("nearest first", "Riverside Museum", listedNames(appList).get(0));
        TextView distance = row(appList, "Riverside Museum").findViewById(R.id.fragment_app_list_item_distance);
        assertEquals("2.2 mi", distance.getText().toString());

        // A–Z switches the list back to name order.
        appList.findViewById(R.id.app_list_az_button).performClick();
        assertEquals("Botanic Gardens", listedNames(appList).get(0));
    }

    @Test
    public void nearbyWithLocationOffOffersTheGeolocationDialog() throws Exception {
        AppListActivity appList = startApp();
        appList.findViewById(R.id.app_list_nearby_button).performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // After the dialog is declined, the test expects the A–Z button's text to be white.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Host.idle();
        assertEquals(Color.WHITE, ((Button) appList.findViewById(R.id.app_list_az_button)).getCurrentTextColor());
    }

    @Test
    public void searchListsTheApplicationsWhoseNameOrPlaceMatches() throws Exception {
        AppListActivity appList = startApp();
        ((EditText) appList.findViewById(R.id.app_list_search_edit_text)).setText("glasg");
        // 'glasg' is in neither application's name, but it matches Riverside Museum's place,
        // Glasgow, despite the different case.
        List<String> names = listedNames(appList);
        assertEquals(1, names.size());
        assertEquals("Riverside Museum", names.get(0));
    }

    @Test
    public void longPressUninstallsAnInstalledApplication() throws Exception {
        AppListActivity appList = startApp();
        Variant variant = Variant.find(10L);
        // Marks the variant installed with minimal JSON, so there is something to uninstall.
        variant.installed = true;
        variant.json = "{\"nodes\":[],\"pages\":[]}";
        Variant.save(variant);

        // Confirming the long-press dialog uninstalls both the variant and its application.
        row(appList, "Riverside Museum").performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();

        assertFalse(Variant.find(10L).installed);
        assertFalse(applications.find(1).isInstalled());
    }

    @Test
    public void startWithNoConnectionOpensTheStoredAppListOnCancel() throws Exception {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the splash shows the connectivity dialog instead of fetching; no
        // server is started in this test.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashActivity.class).setup();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the connectivity dialog shows", dialog);
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Host.idle();
        AppListActivity appList = Host.startNext(AppListActivity.class, 5000);
        // Nothing was fetched or stored, so the list is empty.
        assertEquals(0, listedNames(appList).size());
    }
}
