/*
 * Drives the navigation screens of the sample variant opened by VariantListTest.openSampleVariant:
 * the node list, the content pager and its page fragments, file and video opening, bookmarks,
 * detail sharing and the debug chooser. Each test opens the root node and moves on by tapping
 * rows, menu items or buttons. It then picks up the next activity or Intent the app started
 * through Host and checks that new screen or the Intent's extras. tapRow and openContent are
 * static; SettingsTest also uses tapRow.
 */
package net.renrarix.situate;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;

import java.util.Arrays;
import java.util.List;

import contentserver.ContentServer;
import net.renrarix.situate.LocationDebug.GPSDebugFragment;
import net.renrarix.situate.Maps.MapsBeaconFragment;
import net.renrarix.situate.Maps.MapsGpsFragment;
import net.renrarix.situate.RoomDb.entity.BookmarkedItem;
import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.Video.VideoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Taps the list row (after the header) showing this name.
     */
    static void tapRow(NodeActivity node, String name) {
        ListView listView = node.findViewById(R.id.activity_nodes_list_view);
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            // Items are either Content or Node. The null item at the header's position is skipped,
            // and any other item type would fail the Node cast.
            Object item = listView.getAdapter().getItem(i);
            if (item != null && name.equals(item instanceof Content ? ((Content) item).name : ((net.renrarix.situate.RoomDb.entity.Node) item).name)) {
                // The position is passed as both position and id, with no row view given.
                listView.performItemClick(null, i, i);
                return;
            }
        }
        // A name matching no row fails the test rather than tapping nothing.
        throw new AssertionError("No row " + name);
    }

    /**
     * Opens the root list, taps the named row and returns the ContentActivity that tap starts,
     * giving Host.startNext a 1000 ms limit.
     */
    static ContentActivity openContent(String name) throws Exception {
        NodeActivity root = VariantListTest.openSampleVariant();
        tapRow(root, name);
        return Host.startNext(ContentActivity.class, 1000);
    }

    @Test
    public void rootListsContentsThenChildrenAndRowsGoDownAndUpGoesToTheParent() throws Exception {
        NodeActivity root = VariantListTest.openSampleVariant();
        ListView listView = root.findViewById(R.id.activity_nodes_list_view);
        // 1 header + 11 contents + 1 child node = 13; the child node comes after every content, at
        // the last index, 12.
        assertEquals("the header, 11 contents and a child node", 13, listView.getAdapter().getCount());
        assertEquals("Gallery", ((net.renrarix.situate.RoomDb.entity.Node) listView.getAdapter().getItem(12)).name);

        tapRow(root, "Gallery");
        // Going down finishes the current node screen instead of stacking on it, so going back
        // must start a new parent activity.
        assertTrue(root.isFinishing());
        NodeActivity gallery = Host.startNext(NodeActivity.class, 1000);
        assertEquals("Gallery", ((TextView) gallery.findViewById(R.id.activity_node_header_title_text_view)).getText().toString());

        // Back from a child starts the parent again as a fresh NodeActivity, titled Welcome for
        // the root, and finishes the child.
        gallery.onBackPressed();
        NodeActivity parent = Host.startNext(NodeActivity.class, 1000);
        assertEquals("Welcome", ((TextView) parent.findViewById(R.id.activity_node_header_title_text_view)).getText().toString());
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void contentPagerOpensOnTheTappedContentWithAPageForEachType() throws Exception {
        ContentActivity content = openContent("History");
        ViewPager pager = content.findViewById(R.id.activity_content_view_pager);
        // There is one page per content of the root, 11 in all, and the pager starts on the tapped
        // content rather than on page 0.
        assertEquals(11, pager.getAdapter().getCount());
        assertEquals("History", pager.getAdapter().getPageTitle(pager.getCurrentItem()));

        ContentActivity.ContentFragmentAdapter adapter = (ContentActivity.ContentFragmentAdapter) pager.getAdapter();
        // Expected fragment class at each position, checked index by index against the adapter.
        List<Class<?>> pages = Arrays.asList(ContentTextFragment.class, ContentImageFragment.class, ContentAudioFragment.class,
                ContentHTMLFragment.class, ContentFileFragment.class, ContentWebPageFragment.class, ContentTwitterFragment.class,
                ContentFormFragment.class, MapsBeaconFragment.class, MapsGpsFragment.class, ContentFailedToLoadFragment.class);
        for (int i = 0; i < pages.size(); i++) {
            assertEquals(pages.get(i), adapter.getItem(i).getClass());
        }
        // Page 5 is the web page content. Host.idle lets its fragment create the WebView and load
        // the URL, which points at the local content server's media.
        pager.setCurrentItem(5);
        Host.idle();
        WebView webPage = content.findViewById(R.id.fragment_content_web_page_web_view);
        assertEquals("http://localhost:8765/media/museum.html", shadowOf(webPage).getLastLoadedUrl());

        content.onBackPressed();
        // Back from a content starts the NodeActivity it came from, identified by NODE_ID 100, the
        // root node.
        Intent up = Host.nextStartedIntent();
        assertEquals(NodeActivity.class.getName(), up.getComponent().getClassName());
        assertEquals(100L, up.getLongExtra("NODE_ID", 0));
    }

    @Test
    public void fileContentOpensItsStoredFileThroughTheFileProvider() throws Exception {
        ContentActivity content = openContent("Visitor guide");
        // Registers an activity for exactly this view intent, so the package manager has a match
        // for the PDF's content URI and MIME type.
        Intent view = new Intent(Intent.ACTION_VIEW);
        view.setDataAndType(Uri.parse("content://net.renrarix.xicato/files/contents/1006/guide.pdf"), "application/pdf");
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new android.content.pm.ActivityInfo();
        viewer.activityInfo.packageName = "org.example.pdf";
        viewer.activityInfo.name = "Viewer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(view, viewer);

        content.findViewById(R.id.open_pdf_text_view).performClick();

        Intent opened = Host.nextStartedIntent();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("application/pdf", opened.getType());
        assertEquals("content://net.renrarix.xicato/files/contents/1006/guide.pdf", opened.getData().toString());
    }

    @Test
    public void videoContentPlaysItsFileInTheVideoPlayer() throws Exception {
        NodeActivity root = VariantListTest.openSampleVariant();
        // The video content sits in the Gallery child node, so two taps are needed to reach it.
        tapRow(root, "Gallery");
        tapRow(Host.startNext(NodeActivity.class, 1000), "Restoration film");
        ContentActivity content = Host.startNext(ContentActivity.class, 1000);

        content.findViewById(R.id.fragment_content_video_play_button).performClick();

        Intent play = Host.nextStartedIntent();
        // The player receives a file path extra, here the stored file of content 1004.
        assertTrue(play.getStringExtra(VideoPlayerActivity.FILE_PATH).endsWith("/files/contents/1004/clip.wav"));
        VideoPlayerActivity player = Host.start(play);
        assertNotNull(((PlayerView) player.findViewById(R.id.player_view)).getPlayer());
        // Playback starts without a further tap, because playWhenReady is already true.
        assertTrue(((PlayerView) player.findViewById(R.id.player_view)).getPlayer().getPlayWhenReady());
    }

    @Test
    public void bookmarkStarSavesAndRemovesTheBookmarkOfTheNodeOrContentShown() throws Exception {
        NodeActivity root = VariantListTest.openSampleVariant();
        // The star toggles: the first click saves node 100 with item type Section, and the second
        // click removes it.
        shadowOf(root).clickMenuItem(R.id.menu_variant_action_bookmark);
        assertEquals("Section", BookmarkedItem.getBookmarkedItemByRemoteItemID(100).getItem_type());
        shadowOf(root).clickMenuItem(R.id.menu_variant_action_bookmark);
        assertNull(BookmarkedItem.getBookmarkedItemByRemoteItemID(100));

        tapRow(root, "Tram 1089");
        ContentActivity content = Host.startNext(ContentActivity.class, 1000);
        // For a content, the bookmark also records the node it was opened from, 100, as its
        // parent.
        shadowOf(content).clickMenuItem(R.id.menu_variant_action_bookmark);
        BookmarkedItem bookmark = BookmarkedItem.getBookmarkedItemByRemoteItemID(1002);
        assertEquals("Content", bookmark.getItem_type());
        assertEquals(100L, bookmark.getParent_remote_id().longValue());
    }

    @Test
    public void contentWithAShareUrlCanBeSharedAndItsDetailsSent() throws Exception {
        ContentActivity content = openContent("Opening hours");
        // Builds the menu on a RoboMenu by calling onCreateOptionsMenu directly, so the share
        // item's visibility can be read without an action bar.
        Menu menu = new RoboMenu(content);
        content.onCreateOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.menu_item_share).isVisible());

        // The bar's yes button asks for confirmation. Only the dialog's positive button sends the
        // request, and the test waits up to 5000 ms for details_shared to be stored.
        content.findViewById(R.id.share_details_bottom_bar_yes_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.runUntil(() -> Content.find(1001).details_shared, 5000);

        ContentServer.Request posted = Host.server().requests().get(Host.server().requests().size() - 1);
        assertEquals("/api/v5/share_details", posted.uri);
        // The body carries both ids as strings, content 1001 and app 1.
        assertEquals("{\"content_id\":\"1001\",\"app_id\":\"1\"}", posted.body);
        assertTrue(Content.find(1001).details_share_confirmation);

        ViewPager pager = content.findViewById(R.id.activity_content_view_pager);
        int page = pager.getCurrentItem();
        // Paging away and back with no animation shows the page again; the bar must stay hidden,
        // because the answer is stored on the content.
        pager.setCurrentItem(page + 1, false);
        pager.setCurrentItem(page, false);
        assertEquals("the bar stays closed once answered", View.GONE,
                content.findViewById(R.id.content_view_share_details_fragment_layout).getVisibility());
    }

    @Test
    public void threeTapsOnTheActionBarOpenTheDebugChooser() throws Exception {
        NodeActivity root = VariantListTest.openSampleVariant();
        // Three taps on the action bar's custom view open the chooser. Its negative button picks
        // the GPS debug screen, which starts once Host.idle runs.
        for (int i = 0; i < 3; i++) {
            root.getSupportActionBar().getCustomView().performClick();
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Host.idle();

        Intent debug = Host.nextStartedIntent();
        assertEquals(GPSDebugFragment.class.getName(), debug.getComponent().getClassName());
        // The debug screen receives the variant and application ids as extras.
        assertEquals(10L, debug.getLongExtra("VARIANT_REMOTE_ID", 0));
        assertEquals(1, debug.getIntExtra("APP_REMOTE_ID", 0));
    }
}
