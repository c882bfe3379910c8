/*
 * Shows the bookmarks saved for one variant as a list and lets the user open, delete or clear
 * them. onCreate reads the application and variant remote IDs from the intent, themes the screen
 * and then fills two lists. allBookmarkedItems holds the stored bookmark rows, and items holds the
 * Node or Content each row points to. Both lists are indexed by the same list position: clicks
 * open NodeActivity or ContentActivity, and deletes remove the row from storage and then the entry
 * at that position from both lists.
 */
package net.renrarix.situate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.renrarix.situate.RoomDb.entity.BookmarkedItem;
import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.Node;
import net.renrarix.situate.RoomDb.entity.SituateModel;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.adapters.NodeAndContentAdapter;
import net.renrarix.situate.utils.ColourManager;
import net.renrarix.situate.utils.Settings;
import net.renrarix.situate.utils.TextViewFontAndColorUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BookmarkListActivity extends VariantActivity{

    private NodeAndContentAdapter nodeAndContentAdapter;

    private applications application;
    /**
     * The Node and Content models handed to the adapter; the click listeners read this same
     * instance.
     */
    private List<SituateModel> items = new ArrayList<>();
    /**
     * A copy of the queried bookmark rows, read at the clicked position to find variant and parent
     * IDs and the remote ID to delete.
     */
    private List<BookmarkedItem> allBookmarkedItems = new ArrayList<>();
    private List<BookmarkedItem> bookmarkedItems;
    private ColourManager colourManager;
    /**
     * A menu resource ID set by setLightOrDarkTheme in onCreate and read later when the options
     * menu is inflated.
     */
    private int menuColorTheme;
    private int mApplicationRemoteId;
    private long mVariantRemoteId;
    public static final String APP_REMOTE_ID = "APP_REMOTE_ID";
    public static final String VARIANT_REMOTE_ID = "VARIANT_REMOTE_ID";
    public static final String FROM_VARIANT = "FROM_VARIANT";
    private static final String SECTION = "Section";
    public static final String CONTENT = "Content";

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The variant and application are loaded, the theme is set and then the layout, before
        // the base class onCreate runs, so the views take the theme and the base class can rely
        // on both being present.
        loadVariantAndApplication(savedInstanceState);

        // Both IDs default to 0 when the launching intent lacks the extra.
        mApplicationRemoteId = getIntent().getIntExtra(APP_REMOTE_ID, 0);
        mVariantRemoteId = getIntent().getLongExtra(VARIANT_REMOTE_ID, 0);

        application = applications.find(mApplicationRemoteId);
        colourManager = new ColourManager(application);

        setUpTheme();
        setContentView(R.layout.bookmark_list_activity);
        super.onCreate(savedInstanceState);

        // Population comes after the theme and header setup, and the adapter is only built once
        // items has been filled.
        setLightOrDarkTheme();
        setViewColor();
        populateList();
        implementBookMarkList();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(menuColorTheme, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.menu_hightLight_delete_all:
                deleteAllHighlightItem(nodeAndContentAdapter);
                break;
        }
        // Every selection, handled or not, is still passed on to the base class.
        return super.onOptionsItemSelected(item);
    }

    private void populateList(){

        // The variant is looked up by its remote ID and all of its bookmark rows are fetched.
        bookmarkedItems = BookmarkedItem.getAllBookmarkedItemByVariant(Variant.find(mVariantRemoteId));
        allBookmarkedItems.addAll(bookmarkedItems);

        if (!bookmarkedItems.isEmpty()) {
            for (int i = 0; i < bookmarkedItems.size(); i++) {
                BookmarkedItem bookmarkedItem = bookmarkedItems.get(i);
                // The stored type string picks the model table: "Section" loads a Node and
                // "Content" loads a Content. For example, rows Section, Content, Section give
                // items Node, Content, Node. A row with any other type adds nothing to items.
                if (bookmarkedItem.getItem_type().equals(SECTION)) {
                        Node section = Node.find(bookmarkedItem.getItem_remote_id());
                        items.add(section);
                }else if (bookmarkedItem.getItem_type().equals(CONTENT)){
                    Content content = Content.find(bookmarkedItem.getItem_remote_id());
                    items.add(content);
                }
            }
        }
        checkEmptyList();
    }

    private void checkEmptyList(){
        // Only shows the empty text; since lists here only shrink, nothing needs to hide it again.
        if (allBookmarkedItems.isEmpty()) {
            TextView empty_list = findViewById(R.id.bookmark_list_empty_text);
            TextViewFontAndColorUtils.applyFontAndColorToText(this,empty_list, applications.find(mApplicationRemoteId));
            empty_list.setVisibility(View.VISIBLE);
        }
    }

    private void implementBookMarkList(){
        ListView listView = findViewById(R.id.activity_bookmark_list_view);
        nodeAndContentAdapter = new NodeAndContentAdapter(this, 0, items, application);

        // The listeners read this same list instance, so removals from items are seen by later
        // clicks.
        listView.setOnItemClickListener((adapterView, view, position, id) -> onClickHighlightItem(items, position));

        listView.setOnItemLongClickListener((AdapterView<?> adapterView, View view, int position, long id) -> onLongClickHighlightItem(nodeAndContentAdapter, items, position));

        listView.setAdapter(nodeAndContentAdapter);
    }

    /**
     * Auto-location is switched off first if the user's setting allows, then the model at the
     * tapped position is opened.
     */
    private void onClickHighlightItem(List<SituateModel> items, int position) {
        if (Node.class.isInstance(items.get(position)) || Content.class.isInstance(items.get(position))) {
            new Settings(this).setAutolocationToOffIfUserSettingAllows();
            try {
                goDown(items.get(position), position);
            }catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returning true consumes the long press, so the ordinary click listener does not also fire.
     */
    private boolean onLongClickHighlightItem(NodeAndContentAdapter nodeAndContentAdapter, List<SituateModel> items, int position) {
        if (Node.class.isInstance(items.get(position))|| Content.class.isInstance(items.get(position))) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.alert_dialog_delete_highlight_item_title);
            builder.setMessage(R.string.alert_dialog_delete_highlight_item_message);
            // The position is captured when the long press happens and used unchanged when Yes is
            // tapped.
            builder.setPositiveButton(R.string.yes, (dialog, which) -> deleteHighlightItem(nodeAndContentAdapter, position));
            builder.setNegativeButton(R.string.no, null);
            builder.show();
        }
        return true;
    }

    /**
     * The storage delete reads allBookmarkedItems at this position, so it must run before the
     * entry is removed from the list. Removing the same index from both lists keeps them aligned
     * for later clicks.
     */
    private void deleteHighlightItem(NodeAndContentAdapter nodeAndContentAdapter, int position){
        deleteBookMarkedItem(position);
        items.remove(position);
        allBookmarkedItems.remove(position);
        nodeAndContentAdapter.notifyDataSetChanged();
        checkEmptyList();

    }

    /**
     * Deletes from storage through a fresh query rather than the in-memory lists, then clears both
     * lists and refreshes the adapter.
     */
    private void deleteAllHighlightItem(NodeAndContentAdapter nodeAndContentAdapter){
        deleteAllBookMarked();
        items.clear();
        allBookmarkedItems.clear();
        nodeAndContentAdapter.notifyDataSetChanged();
        checkEmptyList();

    }

    private void setViewColor(){
        colourManager.setStatusBarColourIfApiLevelAllows(this);
        setUpHeader(colourManager);

    }

    private void setUpHeader(ColourManager colourManager){
        colourManager.styleActionBar(getSupportActionBar());

    }

    /**
     * Only the exact strings "light" and "dark" are compared against the application's font colour
     * theme.
     */
    private void setLightOrDarkTheme(){
        if(application.font_colour_theme.equals("light")){
            menuColorTheme = R.menu.menu_highlight_light;
        }else if(application.font_colour_theme.equals("dark")){
            menuColorTheme = R.menu.menu_highlight_light;
        }
    }

    /**
     * setTheme must run before setContentView in onCreate for the inflated views to use it.
     */
    private void setUpTheme(){
        colourManager = new ColourManager(application);
        int theme = colourManager.getTheme();
        setTheme(theme);
    }

    /**
     * Finishes and relaunches with the same intent, so returning to this screen rebuilds both
     * lists from storage.
     */
    @Override
    protected void onRestart() {
        finish();
        startActivity(getIntent());
        super.onRestart();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void goUp() {
        finish();
    }

    /**
     * Left empty; list clicks use the private overload that also takes the position.
     */
    @Override
    public void goDown(SituateModel model) {

    }

    /**
     * The position indexes allBookmarkedItems to get the bookmark's own variant and, for content,
     * its parent node. mVariantRemoteId is not used here.
     */
    private void goDown(SituateModel model, int position) {
        if (Node.class.isInstance(model)) {
            // Go to a NodeActivity, passing the node's ID
            Intent nodeIntent = new Intent(BookmarkListActivity.this, NodeActivity.class);
            nodeIntent.putExtra("NODE_ID", model.remote_id);
            // The bookmark stores the variant's local ID, so findByID turns it into the remote ID
            // that the next activity expects.
            long variantRemoteId = Variant.findByID(allBookmarkedItems.get(position).getVariant().intValue()).remote_id;
            nodeIntent.putExtra(VARIANT_REMOTE_ID, variantRemoteId);
            startActivity(nodeIntent);
            overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
        } else if (Content.class.isInstance(model)) {
            // Go to a new ContentActivity to host a ContentFragment
            Intent contentIntent = new Intent(BookmarkListActivity.this, ContentActivity.class);
            // Content is opened inside its parent node, whose remote ID the bookmark row stores.
            contentIntent.putExtra("NODE_ID", allBookmarkedItems.get(position).getParent_remote_id());
            contentIntent.putExtra("CONTENT_REMOTE_ID", model.remote_id);
            long variantRemoteId = Variant.findByID(allBookmarkedItems.get(position).getVariant().intValue()).remote_id;
            contentIntent.putExtra(VARIANT_REMOTE_ID, variantRemoteId);
            startActivity(contentIntent);
            overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
        }
    }

    private void deleteBookMarkedItem(int position){
        // The delete is keyed by the item's remote ID, not by the bookmark row itself.
        long itemId = allBookmarkedItems.get(position).getItem_remote_id();
        BookmarkedItem.deleteBookmarkedItemByRemoteId(itemId);
    }

    private void deleteAllBookMarked(){
        // Every bookmark row of the current variant is re-queried and deleted one by one.
        List<BookmarkedItem> bookmarkedItemList = BookmarkedItem.getAllBookmarkedItemByVariant(Variant.find(mVariantRemoteId));
        for (BookmarkedItem bookmarkedItem : bookmarkedItemList) {
            BookmarkedItem.delete(bookmarkedItem);
        }
    }
}
