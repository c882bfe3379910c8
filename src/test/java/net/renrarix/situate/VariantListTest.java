package net.renrarix.situate;

import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import contentserver.ContentServer;
import net.renrarix.situate.RoomDb.entity.Beacon;
import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.Form;
import net.renrarix.situate.RoomDb.entity.GpsPoint;
import net.renrarix.situate.RoomDb.entity.IndoorMap;
import net.renrarix.situate.RoomDb.entity.Node;
import net.renrarix.situate.RoomDb.entity.OutDoorMap;
import net.renrarix.situate.RoomDb.entity.Page;
import net.renrarix.situate.RoomDb.entity.Update;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.api.NodeStructureDecoder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VariantListTest {

    static VariantListActivity openVariantList() throws Exception {
        Host.bindAudioService();
        AppListActivity appList = StartTest.startApp();
        appList.goToVariantList(net.renrarix.situate.RoomDb.entity.applications.find(1));
        return Host.startNext(VariantListActivity.class, 1000);
    }

    private static void tap(VariantListActivity activity, long variantRemoteId) {
        ListView listView = activity.findViewById(R.id.variant_list_view);
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            if (((Variant) listView.getAdapter().getItem(i)).remote_id == variantRemoteId) {
                listView.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("No row for variant " + variantRemoteId);
    }

    /**
     * Taps the variant and follows its download through the progress dialog to the end.
     */
    static VariantListActivity.ProgressDownloadDialogAlertDialog download(VariantListActivity activity, long variantRemoteId) {
        tap(activity, variantRemoteId);
        VariantListActivity.ProgressDownloadDialogAlertDialog dialog =
                Host.startNext(VariantListActivity.ProgressDownloadDialogAlertDialog.class, 1000);
        Host.runUntil(dialog::isFinishing, 20000);
        return dialog;
    }

    /**
     * Installs the sample variant from its list and opens it, as a new user does.
     */
    static NodeActivity openSampleVariant() throws Exception {
        VariantListActivity activity = openVariantList();
        download(activity, 10);
        tap(activity, 10);
        return Host.startNext(NodeActivity.class, 10000);
    }

    @Test
    public void downloadInstallsTheVariantWithItsTreeItemsAndFiles() throws Exception {
        VariantListActivity activity = openVariantList();
        VariantListActivity.ProgressDownloadDialogAlertDialog dialog = download(activity, 10);

        TextView progress = dialog.findViewById(R.id.progress_download_text);
        assertEquals("21 of 21 items", progress.getText().toString());
        Variant variant = Variant.find(10L);
        assertTrue(variant.fullyInstalled());
        assertTrue(variant.hasGps && variant.hasBeacons);
        NodeStructureDecoder decoder = new NodeStructureDecoder(variant);
        Node root = decoder.root();
        assertEquals("Welcome", root.name);
        assertEquals(11, decoder.contents(root).size());
        assertEquals("Gallery", decoder.children(root).get(0).name);
        assertNotNull(Content.find(1003).file(RuntimeEnvironment.getApplication()));
        assertNotNull(Content.find(1006).file(RuntimeEnvironment.getApplication()));
        assertNotNull(root.mainImage(RuntimeEnvironment.getApplication()));
        assertEquals("About the tour", decoder.pages().get(0).name);
        assertEquals(50L, GpsPoint.find(400).radius.longValue());
        assertEquals(7L, Beacon.find(500).major.longValue());
        assertEquals("Getting here", OutDoorMap.find(900).title);
        assertEquals("Ground floor", IndoorMap.find(800).title);
        assertEquals("feedback-form", Form.find(700).getSubmission_id());

        tap(activity, 10);
        NodeActivity opened = Host.startNext(NodeActivity.class, 10000);
        assertEquals("an installed variant opens at its root", "Welcome",
                ((TextView) opened.findViewById(R.id.activity_node_header_title_text_view)).getText().toString());
    }

    @Test
    public void secondDownloadAsksSinceTheFirstAndAppliesTheChangesAndDeletes() throws Exception {
        VariantListActivity activity = openVariantList();
        download(activity, 10);
        String since = Variant.find(10L).last_update;

        Path data = Host.copyOfSampleData();
        JSONObject items = new JSONObject(new String(Files.readAllBytes(data.resolve("items.json")), StandardCharsets.UTF_8));
        items.getJSONObject("Content").getJSONObject("1001").put("name", "Opening times").put("updated_at", "2099-01-01 00:00:00 UTC");
        Files.write(data.resolve("items.json"), items.toString().getBytes(StandardCharsets.UTF_8));
        JSONObject variants = new JSONObject(new String(Files.readAllBytes(data.resolve("variants.json")), StandardCharsets.UTF_8));
        JSONObject variant = variants.getJSONObject("10");
        JSONArray contents = variant.getJSONObject("structure").getJSONArray("nodes").getJSONObject(0).getJSONArray("contents");
        contents.remove(contents.length() - 1);
        variant.put("deleted", new JSONArray().put(new JSONObject().put("klass", "Content").put("id", 1012).put("deleted_at", "2099-01-01 00:00:00 UTC")));
        Files.write(data.resolve("variants.json"), variants.toString().getBytes(StandardCharsets.UTF_8));
        ContentServer server = Host.serverWith(data);
        try {
            download(activity, 10);

            List<ContentServer.Request> requests = server.requests();
            assertTrue(requests.get(0).uri.startsWith("/api/v5/variants/10?since="));
            long itemRequests = requests.stream().filter(request -> request.uri.startsWith("/api/v5/items/")).count();
            assertEquals("only the changed item is fetched", 1, itemRequests);
            assertEquals("Opening times", Content.find(1001).name);
            assertNull(Content.find(1012));
            assertEquals("Tram 1089", Content.find(1002).name);
        } finally {
            Host.server();
        }
    }

    /**
     * Taps a variant with failed items and answers Retry, following the download to the end.
     */
    private static void retry(VariantListActivity activity, long variantRemoteId) {
        tap(activity, variantRemoteId);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();
        VariantListActivity.ProgressDownloadDialogAlertDialog dialog =
                Host.startNext(VariantListActivity.ProgressDownloadDialogAlertDialog.class, 1000);
        Host.runUntil(dialog::isFinishing, 20000);
    }

    /**
     * The state line of the list's first row, laid out afresh.
     */
    private static String firstRowState(VariantListActivity activity) {
        ListView listView = activity.findViewById(R.id.variant_list_view);
        listView.measure(0, 0);
        listView.layout(0, 0, 480, 1600);
        return ((TextView) listView.getChildAt(0).findViewById(R.id.variant_list_item_state)).getText().toString();
    }

    @Test
    public void failedItemIsCountedAndRetriedOnTheNextRun() throws Exception {
        Path data = Host.copyOfSampleData();
        JSONObject items = new JSONObject(new String(Files.readAllBytes(data.resolve("items.json")), StandardCharsets.UTF_8));
        items.getJSONObject("Content").remove("1002");
        Files.write(data.resolve("items.json"), items.toString().getBytes(StandardCharsets.UTF_8));
        Files.delete(data.resolve("media/floor_plan.png"));
        VariantListActivity activity = openVariantList();
        Host.serverWith(data);
        try {
            download(activity, 10);
            List<Update> failed = Update.failedUpdates(10L);
            assertEquals(1, failed.size());
            assertEquals(1L, failed.get(0).failed_download_count.longValue());
            assertEquals("Installed, 1 items failed to download", firstRowState(activity));
            assertEquals("an image that could not be fetched leaves no path", "", IndoorMap.find(800).getMapBackground());

            retry(activity, 10);
            assertEquals("a retry that fails again keeps one row for the item", 1, Update.findByVariant(10L).size());
            assertEquals("Installed, 1 items failed to download", firstRowState(activity));
        } finally {
            Host.server();
        }

        ContentServer server = Host.server();
        retry(activity, 10);
        assertEquals(1, server.requests().stream().filter(request -> request.uri.equals("/api/v5/items/Content/1002")).count());
        assertTrue(Variant.find(10L).fullyInstalled());
        assertEquals("Tram 1089", Content.find(1002).name);
    }

    @Test
    public void beaconAndFloorPlanSharedByTwoVariantsAreStoredForEach() throws Exception {
        Path data = Host.copyOfSampleData();
        JSONObject variants = new JSONObject(new String(Files.readAllBytes(data.resolve("variants.json")), StandardCharsets.UTF_8));
        JSONObject highlights = variants.getJSONObject("11").getJSONObject("structure");
        highlights.getJSONArray("nodes").getJSONObject(0).getJSONArray("contents").put(new JSONObject().put("id", 1010));
        highlights.getJSONObject("trigger_associations").getJSONArray("beacons")
                .put(new JSONObject().put("beacon_id", 500).put("major", 7).put("id", 1001).put("class", "Content").put("parent_node_id", 110));
        Files.write(data.resolve("variants.json"), variants.toString().getBytes(StandardCharsets.UTF_8));
        VariantListActivity activity = openVariantList();
        Host.serverWith(data);
        try {
            download(activity, 10);
            download(activity, 11);
        } finally {
            Host.server();
        }

        assertEquals(7L, Beacon.findByIdVariant(500, 11).major.longValue());
        assertEquals(7L, Beacon.findByIdVariant(500, 10).major.longValue());
        assertEquals("Ground floor", IndoorMap.find(800, 11).title);
        assertEquals("Ground floor", IndoorMap.find(800, 10).title);
    }

    @Test
    public void uninstallKeepsTheContentsAnotherInstalledVariantUses() throws Exception {
        VariantListActivity activity = openVariantList();
        download(activity, 10);
        download(activity, 11);

        ListView listView = activity.findViewById(R.id.variant_list_view);
        listView.measure(0, 0);
        listView.layout(0, 0, 480, 1600);
        listView.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();

        assertFalse(Variant.find(10L).installed);
        assertNull(Node.find(100));
        assertNull(Content.find(1002));
        assertNull(Page.find(300));
        assertNotNull("used by the other variant", Content.find(1001));
        assertNotNull("used further down the other variant's tree", Content.find(1004));
        assertTrue(Variant.find(11L).installed);
    }
}
