/*
 * Lists every bookmarked section and content item across all applications, grouped under one
 * header per application, and lets the user open an item, delete one, or delete them all.
 * populateList fills two lists that click and delete handlers both index by the same position.
 * items holds the displayed models: an AppSectionHighlight header followed by the Node and Content
 * entries. allBookmarkedItems holds the BookmarkedItem records, with null at each header position.
 * onRestart relaunches the activity so the list is rebuilt from the database when the user comes
 * back.
 */
package net.renrarix.situate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.renrarix.situate.RoomDb.entity.AppSectionHighlight;
import net.renrarix.situate.RoomDb.entity.BookmarkedItem;
import net.renrarix.situate.RoomDb.entity.Container;
import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.Node;
import net.renrarix.situate.RoomDb.entity.SituateModel;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.adapters.NodeAndContentAdapter;
import net.renrarix.situate.utils.ColourManager;
import net.renrarix.situate.utils.Settings;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BookmarkGlobalListActivity extends AppCompatActivity {

    private static final String LOG_TAG = BookmarkGlobalListActivity.class.getName();

    /**
     * Holds the query result for the application currently being processed in populateList.
     */
    private List<BookmarkedItem> bookmarkedItems;
    /**
     * The models handed to NodeAndContentAdapter, which are the rows shown on screen.
     */
    private List<SituateModel> items = new ArrayList<>();
    /**
     * Holds null for each header and then every bookmark of that application. Navigation and
     * deletion read records from this list by position.
     */
    private List<BookmarkedItem> allBookmarkedItems = new ArrayList<>();
    private ColourManager colourManager;
    private NodeAndContentAdapter nodeAndContentAdapter;

    public static final String CONTENT = "Content";
    /**
     * Together with CONTENT, compared against getItem_type to decide whether a bookmark becomes a
     * Node or a Content row.
     */
    private static final String SECTION = "Section";

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context so the Calligraphy library can apply its fonts to inflated views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        colourManager = new ColourManager(null, Container.getStyleContainer());
        // The theme must be set before setContentView so the layout inflates with the container
        // theme.
        setTheme(colourManager.getContainerTheme());
        setContentView(R.layout.bookmark_global_list_activity);
        setViewColor();
        // populateList must run before implementBookMarkList, because the adapter is built over
        // the items list it fills. It runs after setContentView because checkEmptyList looks up a
        // view.
        populateList();
        implementBookMarkList();
        //for back button
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_global_highlight, menu);
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.menu_hightLight_delete_all: {
                deleteAllHighlightItem(nodeAndContentAdapter);
                break;
            }
        }
        // The home and delete-all cases still fall through to the superclass call.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // goBack finishes and sets the reverse slide transition after the superclass has handled
        // back.
        goBack();
    }

    public void goBack() {

        finish();
        overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
    }


    private void populateList() {

        // Gives one record per application that has bookmarks. Only its getApplication value is
        // used, for the header name and the per-application query.
        List<BookmarkedItem> bookmarkedItemsByApplication = BookmarkedItem.getAllApplication();
        if (!bookmarkedItemsByApplication.isEmpty()) {
            for (int i = 0; i < bookmarkedItemsByApplication.size(); i++) {
                AppSectionHighlight appSectionHighlight = new AppSectionHighlight(applications.findByID(bookmarkedItemsByApplication.get(i).getApplication()).name);
                items.add(appSectionHighlight);
                // A null placeholder keeps allBookmarkedItems in step with the header row. For an
                // application with a section bookmark S and a content bookmark C, items is
                // [header, node S, content C] and allBookmarkedItems is [null, S, C], so position
                // 2 reads C.
                allBookmarkedItems.add(null);
                bookmarkedItems = BookmarkedItem.getAllBookmarkedItemApplicationOrderByVariant(bookmarkedItemsByApplication.get(i).getApplication());
                // Every bookmark of the application is added here. items receives only those whose
                // type is Section or Content.
                allBookmarkedItems.addAll(bookmarkedItems);
                if (!bookmarkedItems.isEmpty()) {
                    for (int j = 0; j < bookmarkedItems.size(); j++) {
                        BookmarkedItem bookmarkedItem = bookmarkedItems.get(j);
                        if (bookmarkedItem.getItem_type().equals(SECTION)) {
                            Node node = Node.find(bookmarkedItem.getItem_remote_id());
                            items.add(node);
                        } else if (bookmarkedItem.getItem_type().equals(CONTENT)) {
                            Content content = Content.find(bookmarkedItem.getItem_remote_id());
                            items.add(content);
                        }
                    }
                }
            }
        }
        checkEmptyList();

    }

    private void checkEmptyList() {
        // Only ever makes the empty text visible. Nothing in this activity hides it again.
        if (allBookmarkedItems.isEmpty()) {
            TextView empty = findViewById(R.id.bookmark_list_empty_text);
            empty.setVisibility(View.VISIBLE);
        }
    }

    private void implementBookMarkList() {
        final ListView listView = findViewById(R.id.activity_bookmark_list_view);

        nodeAndContentAdapter = new NodeAndContentAdapter(this,
                0,
                items,
                Container.getStyleContainer());

        // Header rows are neither Node nor Content, so onNodeClick ignores them.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            onNodeClick(items, position);
        });

        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            // Always returns true, so the long click is consumed even on a header row that shows
            // no dialog.
            return onNodeLongClick(nodeAndContentAdapter, items, position);
        });


        listView.setAdapter(nodeAndContentAdapter);
    }


    private void onNodeClick(final List<SituateModel> items, final int position) {


        if (Node.class.isInstance(items.get(position)) || Content.class.isInstance(items.get(position))) {
            Settings settings = new Settings(this);
            // Called before any navigation from a bookmark.
            settings.setAutolocationToOffIfUserSettingAllows();
            try {
                goDown(items.get(position), position);
            } catch (ArrayIndexOutOfBoundsException error) {
                // Appending "" gives Log.e a string even when the exception message is null.
                Log.e(LOG_TAG, error.getMessage() + "");
            }
        }
    }

    private boolean onNodeLongClick(final NodeAndContentAdapter nodeAndContentAdapter, final List<SituateModel> items, final int position) {

        if (Node.class.isInstance(items.get(position)) || Content.class.isInstance(items.get(position))) {

            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle(R.string.alert_dialog_delete_highlight_item_title);
            alert.setMessage(R.string.alert_dialog_delete_highlight_item_message);
            alert.setPositiveButton(R.string.yes, (dialog, whichButton) -> {
                // Uses the position captured when the long click happened.
                deleteHighlightItem(nodeAndContentAdapter, position);
            });

            alert.setNegativeButton(R.string.no, null);
            alert.show();
        }

        return true;


    }

    private void deleteHighlightItem(NodeAndContentAdapter nodeAndContentAdapter, int position) {
        // The database delete reads allBookmarkedItems at this position, so it must run before
        // either list removes that index.
        deleteBookMarkedItem(position);
        items.remove(position);
        // The same index is removed from both lists, so later rows shift together in each.
        allBookmarkedItems.remove(position);
        nodeAndContentAdapter.notifyDataSetChanged();
        checkEmptyList();
    }

    private void deleteAllHighlightItem(NodeAndContentAdapter nodeAndContentAdapter) {
        // Deletes every record returned by getAllBookmarkedItem, one call per record, before the
        // in-memory lists are cleared.
        deleteAllBookMarked();
        items.clear();
        allBookmarkedItems.clear();
        nodeAndContentAdapter.notifyDataSetChanged();
        checkEmptyList();
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);


    }

    private void setViewColor() {
        ColourManager colourManager = setUpColourManager();
        colourManager.setStatusBarColourIfApiLevelAllows(this);
        setUpHeader(colourManager);

    }


    private void setUpHeader(ColourManager colourManager) {
        colourManager.styleActionBar(getSupportActionBar());

    }

    private ColourManager setUpColourManager() {
        // Built with a null application and the shared style container, like the one in onCreate.
        return new ColourManager(null, Container.getStyleContainer());
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        // Finishes this instance and starts it again with the same intent, so bookmarks changed on
        // other screens appear in a fresh list.
        finish();
        startActivity(getIntent());
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void goDown(SituateModel model, int position) {

        if (Node.class.isInstance(model)) {

            final Intent intent = new Intent(this, NodeActivity.class);
            // The node id comes from the model. The variant's remote id comes from the bookmark
            // record at the same position, looked up with Variant.findByID.
            intent.putExtra("NODE_ID", model.remote_id);
            intent.putExtra("VARIANT_REMOTE_ID", Variant.findByID(allBookmarkedItems.get(position).getVariant()).remote_id);
            startActivity(intent);
            overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
        } else {
            //go to the content Activity.
            if (Content.class.isInstance(model)) {
                Intent intent = new Intent(this, ContentActivity.class);
                // A content row opens with its parent node id taken from the bookmark record, not
                // from the model.
                intent.putExtra("NODE_ID", allBookmarkedItems.get(position).getParent_remote_id());
                intent.putExtra("CONTENT_REMOTE_ID", model.remote_id);
                intent.putExtra("VARIANT_REMOTE_ID", Variant.findByID(allBookmarkedItems.get(position).getVariant()).remote_id);
                startActivity(intent);
                overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
            }
        }

    }

    private void deleteBookMarkedItem(int position) {
        // The delete is keyed by the item's remote id, taken from the record at this position.
        BookmarkedItem.deleteBookmarkedItemByRemoteId(allBookmarkedItems.get(position).getItem_remote_id());
    }

    private void deleteAllBookMarked() {
        List<BookmarkedItem> bookmarkedItemList = BookmarkedItem.getAllBookmarkedItem();
        for (final BookmarkedItem model : bookmarkedItemList) {
            BookmarkedItem.delete(model);
        }
    }
}
