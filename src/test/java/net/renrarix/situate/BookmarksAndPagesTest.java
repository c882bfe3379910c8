/*
 * Runs the bookmark and page screens under Robolectric. Bookmarks are made with the star menu item
 * and then checked in the per-variant list and in the global list reached from the app list:
 * opening them, deleting one with a long press, deleting all, and following a dark theme. Page
 * tests open a variant page from its menu dialog and an admin page from the app list's information
 * dialog. They also check that an unknown page id sends the user back to the app list.
 */
package net.renrarix.situate;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import net.renrarix.situate.RoomDb.entity.BookmarkedItem;
import net.renrarix.situate.RoomDb.entity.applications;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BookmarksAndPagesTest {

    /**
     * Bookmarks the root node and the "Tram 1089" content with their stars; leaves the content
     * screen showing.
     */
    private static ContentActivity bookmarkNodeAndContent() throws Exception {
        NodeActivity root = VariantListTest.openSampleVariant();
        // The root node is starred first; the list later shows it as Welcome.
        shadowOf(root).clickMenuItem(R.id.menu_variant_action_bookmark);
        ScreensTest.tapRow(root, "Tram 1089");
        ContentActivity content = Host.startNext(ContentActivity.class, 1000);
        shadowOf(content).clickMenuItem(R.id.menu_variant_action_bookmark);
        return content;
    }

    private static ListView laidOut(android.app.Activity activity) {
        ListView listView = activity.findViewById(R.id.activity_bookmark_list_view);
        // A ListView makes its row views only during layout, so without measure and layout
        // getChildAt finds no rows. Both zeros ask for an unspecified size, and layout then gives
        // the list a 480 by 1600 area.
        listView.measure(0, 0);
        listView.layout(0, 0, 480, 1600);
        return listView;
    }

    private static String rowName(ListView listView, int position) {
        // A first row of view type 3 keeps its name in AppSectionHighlight, as the global list's
        // application heading does; every other row uses node_adapter_item_name.
        return ((TextView) listView.getChildAt(position).findViewById(
                position == 0 && listView.getAdapter().getItemViewType(0) == 3 ? R.id.AppSectionHighlight : R.id.node_adapter_item_name)).getText().toString();
    }

    @Test
    public void variantBookmarksOpenAndAreDeletedOneByOneOrAll() throws Exception {
        ContentActivity content = bookmarkNodeAndContent();
        shadowOf(content).clickMenuItem(R.id.menu_variant_bookmarks);
        BookmarkListActivity bookmarks = Host.startNext(BookmarkListActivity.class, 1000);
        ListView listView = laidOut(bookmarks);
        assertEquals(2, listView.getChildCount());
        assertEquals("Welcome", rowName(listView, 0));
        assertEquals("Tram 1089", rowName(listView, 1));

        // Row 1, Tram 1089, opens its content screen with content id 1002 and node id 100.
        listView.performItemClick(listView.getChildAt(1), 1, 1);
        Intent opened = Host.nextStartedIntent();
        assertEquals(ContentActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1002L, opened.getLongExtra("CONTENT_REMOTE_ID", 0));
        assertEquals(100L, opened.getLongExtra("NODE_ID", 0));

        // Long pressing Welcome asks for confirmation, and pressing the positive button deletes
        // it.
        listView.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertEquals(1, BookmarkedItem.getAllBookmarkedItem().size());
        // The list is laid out again because its rows are rebuilt after the delete.
        assertEquals("Tram 1089", rowName(laidOut(bookmarks), 0));

        shadowOf(bookmarks).clickMenuItem(R.id.menu_hightLight_delete_all);
        assertTrue(BookmarkedItem.getAllBookmarkedItem().isEmpty());
        assertEquals(0, laidOut(bookmarks).getChildCount());
        // With no bookmarks left, the list has no rows and the empty text shows.
        assertEquals(View.VISIBLE, bookmarks.findViewById(R.id.bookmark_list_empty_text).getVisibility());
    }

    @Test
    public void variantBookmarksTakeTheThemeOfADarkApplication() throws Exception {
        NodeActivity root = VariantListTest.openSampleVariant();
        applications application = applications.find(1);
        application.font_colour_theme = "dark";
        // The theme is saved before the bookmark screen starts.
        applications.save(application);
        shadowOf(root).clickMenuItem(R.id.menu_variant_bookmarks);
        BookmarkListActivity bookmarks = Host.startNext(BookmarkListActivity.class, 1000);

        TypedArray barText = bookmarks.getSupportActionBar().getThemedContext().obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        // ORing with Color.BLACK sets the alpha to full and keeps the colour bits, so only RGB is
        // compared: a primary text colour of 0x8A000000 becomes 0xFF000000 and passes, while any
        // non-black colour fails.
        assertEquals("a dark application's bar has dark text", Color.BLACK, barText.getColor(0, 0) | Color.BLACK);
    }

    @Test
    public void globalBookmarksShowUnderTheirApplicationAndOpen() throws Exception {
        bookmarkNodeAndContent();
        AppListActivity appList = StartTest.startApp();
        shadowOf(appList).clickMenuItem(R.id.menu_app_list_bookmarks);
        BookmarkGlobalListActivity bookmarks = Host.startNext(BookmarkGlobalListActivity.class, 1000);
        ListView listView = laidOut(bookmarks);
        // The application's heading row comes first, above its bookmarks.
        assertEquals(3, listView.getChildCount());
        assertEquals("Riverside Museum", rowName(listView, 0));
        assertEquals("Welcome", rowName(listView, 1));

        // A node bookmark opens NodeActivity with its node id and the id of the variant it belongs
        // to.
        listView.performItemClick(listView.getChildAt(1), 1, 1);
        Intent opened = Host.nextStartedIntent();
        assertEquals(NodeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(100L, opened.getLongExtra("NODE_ID", 0));
        assertEquals(10L, opened.getLongExtra("VARIANT_REMOTE_ID", 0));

        shadowOf(bookmarks).clickMenuItem(R.id.menu_hightLight_delete_all);
        assertTrue(BookmarkedItem.getAllBookmarkedItem().isEmpty());
        assertEquals(View.VISIBLE, bookmarks.findViewById(R.id.bookmark_list_empty_text).getVisibility());
    }

    @Test
    public void variantPageOpensWithItsHtmlAndAMissingPageLeavesForTheAppList() throws Exception {
        NodeActivity root = VariantListTest.openSampleVariant();
        shadowOf(root).clickMenuItem(R.id.menu_variant_pages);
        AlertDialog pages = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first entry of the pages dialog opens the variant's page.
        pages.getListView().performItemClick(null, 0, 0);

        PageActivity page = Host.startNext(PageActivity.class, 1000);
        assertEquals("About the tour", ((TextView) page.findViewById(R.id.activity_page_title)).getText().toString());
        String html = shadowOf((WebView) page.findViewById(R.id.activity_page_web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("This tour takes about an hour."));
        // Images in the page html point at the file stored under the app's files directory, not at
        // a remote address.
        assertTrue("its image is the stored file", html.contains("file://" + RuntimeEnvironment.getApplication().getFilesDir() + "/page/300/page.png"));

        // An id with no stored page, 999, makes the page screen finish and start the app list.
        Intent missing = new Intent(RuntimeEnvironment.getApplication(), PageActivity.class);
        missing.putExtra("VARIANT_REMOTE_ID", 10L);
        missing.putExtra("PAGE_REMOTE_ID", 999L);
        PageActivity gone = Host.start(missing);
        assertTrue(gone.isFinishing());
        assertEquals(AppListActivity.class.getName(), Host.nextStartedIntent().getComponent().getClassName());
    }

    @Test
    public void adminPageShowsItsTitleAndBodyFromTheAppList() throws Exception {
        AppListActivity appList = StartTest.startApp();
        shadowOf(appList).clickMenuItem(R.id.menu_app_list_information);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);

        // The second information entry, Privacy, opens in a dialog whose custom panel holds a
        // WebView as its first child, showing the page body.
        AlertDialog page = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Privacy", ((TextView) page.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        WebView body = (WebView) ((android.view.ViewGroup) page.findViewById(android.support.v7.appcompat.R.id.custom)).getChildAt(0);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("Nothing you do here leaves your device"));
    }
}
