/*
 * Shows one node of a variant's content tree as a list: a header with the node's title, main text
 * and image, then the node's content items followed by its child nodes, each opening the next
 * screen when tapped. onCreate loads the variant, application and node through the parent class
 * before anything reads mNode or mApplication, then themes the screen, inflates the layout and
 * builds the list. Moving down finishes this screen and starts the next one, and moving up
 * finishes it after starting a fresh screen for the parent node when buildStack allows, so these
 * moves never leave the previous node screen on the back stack. A star in the action bar toggles a
 * bookmark for the node, and three taps on the custom action bar view open a chooser for the
 * beacon and GPS debug screens.
 */
package net.renrarix.situate;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.renrarix.situate.LocationDebug.BeaconDebugFragment;
import net.renrarix.situate.LocationDebug.GPSDebugFragment;
import net.renrarix.situate.RoomDb.entity.BookmarkedItem;
import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.Node;
import net.renrarix.situate.RoomDb.entity.SituateModel;
import net.renrarix.situate.adapters.NodeAndContentAdapter;
import net.renrarix.situate.api.NodeStructureDecoder;
import net.renrarix.situate.utils.ColourManager;
import net.renrarix.situate.utils.CroutonSnackbar;
import net.renrarix.situate.utils.Settings;
import net.renrarix.situate.utils.TextViewFontAndColorUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class NodeActivity extends VariantActivity {


    /**
     * Read from the NODE_BUILD_STACK extra and true when the extra is absent; when false, goUp
     * only finishes instead of opening the parent node first.
     */
    private boolean buildStack = true;
    private static final String SECTION= "Section";
    private View header;
    private NodeAndContentAdapter nodeAndContentAdapter;
    private ListView listView;
    private List<SituateModel> items;
    private ColourManager colourManager;
    /**
     * Counts taps on the action bar's custom view; it resets only when it reaches three, so taps
     * are counted however far apart they come.
     */
    private int countClickActionBar = 0;
    /**
     * Set the first time the options menu is prepared, so onRestart can recolour the star without
     * preparing the menu again.
     */
    private MenuItem bookMark;


    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The variant, application and node have to be loaded first, because the theme, the header
        // and the analytics call below all read mVariant, mApplication and mNode.
        super.loadVariantAndApplication(savedInstanceState);
        super.loadNode(savedInstanceState);
        checkBuildStack();
        // The theme is set before setContentView so the views inflated from the layout pick it up.
        setUpTheme();
        setContentView(R.layout.node_activity);
        super.onCreate(savedInstanceState);
        setUpImageBackground();
        setUpSupportActionBar();
        showNode();
        ((MyAndroidApplication) getApplication()).trackGoToSection(mNode.remote_id, mApplication.remote_id, mNode.name);
    }


    private void checkBuildStack(){

        mIntent = getIntent();

        if(mIntent != null){

            buildStack = mIntent.getBooleanExtra("NODE_BUILD_STACK", true);

        }

    }

    /**
     * Builds the item list first, then the adapter and header that read it, then attaches the
     * header before the adapter, since older ListView versions accept header views only before
     * setAdapter.
     */
    private void showNode(){

        populateItemList();
        setUpListAdapter();
        addHeaderList();

    }

    /**
     * Contents are added before children, so every content item of the node appears ahead of its
     * child nodes, each group in the order the decoder returns it. With no node the list is left
     * empty rather than null.
     */
    private void populateItemList(){

        NodeStructureDecoder nodeStructureDecoder = new NodeStructureDecoder(mVariant);

        items = new ArrayList<>();

        if (mNode != null) {

            List<Content> contents = nodeStructureDecoder.contents(mNode);
            List<Node> children = nodeStructureDecoder.children(mNode);

            for (Content content : contents) {

                items.add(content);

            }

            for (Node child : children) {

                items.add(child);

            }
        }

    }


    private  void setUpListAdapter(){

        listView = findViewById(R.id.activity_nodes_list_view);
        // The adapter receives the same list instance as items, so an adapter position matches an
        // index into items.
        nodeAndContentAdapter = new NodeAndContentAdapter(this, 0, items, mApplication);
        header = View.inflate(this, R.layout.node_header_activity, null);
        TextView  title = header.findViewById(R.id.activity_node_header_title_text_view);
        TextViewFontAndColorUtils.applyFontAndColorToTitle(this,title, mApplication);
        // showTitle is a nullable Boolean: only an explicit false hides the title, while null or
        // true shows the node name.
        if(mNode.showTitle != null && mNode.showTitle == false) {

            title.setVisibility(View.GONE);

        } else {

            title.setText(mNode.name);
        }


        TextView mainContent = header.findViewById(R.id.activity_node_header_main_content);
        TextViewFontAndColorUtils.applyFontAndColorToText(this, mainContent, mApplication);
        // Both null and the empty string hide the main text view instead of leaving a blank gap in
        // the header.
        if(mNode.main_content != null && !mNode.main_content.equals("")){

                mainContent.setText(mNode.main_content);

        } else {

            mainContent.setVisibility(View.GONE);

        }

        File mainImage;

        // mainImage returns a File or null; with a file Glide loads it into the header image, and
        // without one the image view is hidden.
        if((mainImage = mNode.mainImage(this))  != null){


            ImageView image = header.findViewById(R.id.activity_node_header_image_view);
            Glide.with(this)
                    .load(mainImage)
                    .into(image);

        } else {

            ImageView image = header.findViewById(R.id.activity_node_header_image_view);
            image.setVisibility(View.GONE);
        }



    }

    private void addHeaderList(){

        // The header is added with no data and isSelectable false, so its row does not respond to
        // taps and never reaches the click listener.
        listView.addHeaderView(header, null, false);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Any item tap may switch automatic location off, depending on the user's setting,
                // before navigating.
                new Settings(NodeActivity.this).setAutolocationToOffIfUserSettingAllows();
                try {


                    // The header takes list position 0, so position 1 maps to items index 0,
                    // position 2 to index 1, and so on.
                    goDown(items.get(position - 1));


                } catch (ArrayIndexOutOfBoundsException e) {

                    e.printStackTrace();
                }

            }
        });

        listView.setAdapter(nodeAndContentAdapter);

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // The icon is recoloured on every prepare so it matches the bookmark state stored at that
        // moment.
        bookMark = menu.findItem(R.id.menu_variant_action_bookmark);
        colorBookMarkMenuItem(bookMark);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void  onSaveInstanceState(Bundle savedInstanceState){
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onRestart() {
        // Refreshes the icon on return from another screen, where the bookmark may have changed.
        // bookMark is null until the menu has been prepared once, and preparing it colours it.
        if (bookMark != null) colorBookMarkMenuItem(bookMark);
        super.onRestart();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Toggles the stored bookmark, then recolours the tapped item straight away from the new
        // state.
        if(item.getItemId() == R.id.menu_variant_action_bookmark){

            onBookMarkedItemClick();
            colorBookMarkMenuItem(item);
            return  true;

        } else {

            return super.onOptionsItemSelected(item);
        }

    }

    private void onBookMarkedItemClick(){

        // The stored state decides the action: an existing bookmark for this node's remote id is
        // deleted with a red notice, otherwise one is created with a normal notice.
        if(isBookMarkedItem()){

            deleteBookmarkedItem();
            CroutonSnackbar.showCustomViewCroutonRed(this,getResources().getString(R.string.crouton_section_delete));

        } else {

            CroutonSnackbar.showCustomViewCrouton(this,getResources().getString(R.string.crouton_section_save));
            saveBookmarkedItem();

        }
    }

    private void saveBookmarkedItem(){

        // Analytics are tracked only when CreateBookmarkedItem reports success; SECTION is the
        // item type recorded for node bookmarks.
        if( BookmarkedItem.CreateBookmarkedItem(mNode.remote_id, SECTION, mVariant, mApplication)){

            ((MyAndroidApplication) getApplication()).trackBookmark(mNode.remote_id, SECTION, mApplication.remote_id, mNode.name);
        }

    }

    private void deleteBookmarkedItem(){

        BookmarkedItem.deleteBookmarkedItemByRemoteId(mNode.remote_id);

    }

    /**
     * A node counts as bookmarked when a bookmark row exists for its remote id, and the lookup
     * runs again on every call.
     */
    private boolean isBookMarkedItem(){

        BookmarkedItem bookmarkedItem = BookmarkedItem.getBookmarkedItemByRemoteItemID(mNode.remote_id);

        return bookmarkedItem != null;

    }

    /**
     * Multiplying and adding the same colour turns every pixel of the white star exactly that
     * colour while keeping its alpha; with yellow, red and green become 255 and blue 0 whatever
     * the source pixel. Yellow marks a bookmarked node; otherwise white is used for a "light" font
     * colour theme and black for any other value.
     */
    private void colorBookMarkMenuItem(MenuItem item){

        Drawable bookMarkDrawable = getResources().getDrawable(R.drawable.ic_star_white);

        if(isBookMarkedItem()){

            bookMarkDrawable.setColorFilter(new LightingColorFilter(Color.YELLOW, Color.YELLOW));
            item.setIcon(bookMarkDrawable);

        } else if(mApplication.font_colour_theme.equals("light")){

            bookMarkDrawable.setColorFilter(new LightingColorFilter(Color.WHITE, Color.WHITE));
            item.setIcon(bookMarkDrawable);


        } else {

            bookMarkDrawable.setColorFilter(new LightingColorFilter(Color.BLACK, Color.BLACK));
            item.setIcon(bookMarkDrawable);
        }


    }


    private void setUpTheme(){

        colourManager = new ColourManager(mApplication);
        setTheme(colourManager.getTheme());
        colourManager.styleActionBar(getSupportActionBar());

    }


    private void setUpImageBackground(){

        // Any orientation other than portrait, including an undefined one, gets the landscape
        // background.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

            colourManager.applyNodeBackgroundImagePortrait(findViewById(R.id.container), this);


        } else {

            colourManager.applyNodeBackgroundImageLandscape(findViewById(R.id.container),this);
        }




    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // Only landscape and portrait change the background; any other orientation value keeps the
        // current one.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            colourManager.applyNodeBackgroundImageLandscape(findViewById(R.id.container), this);


        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

            colourManager.applyNodeBackgroundImagePortrait(findViewById(R.id.container), this);


        }

        super.onConfigurationChanged(newConfig);

    }


    /**
     * The custom view takes the place of the title, and its click listener feeds the triple-tap
     * counter.
     */
    private void setUpSupportActionBar(){

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setCustomView(R.layout.custum_support_action_bar);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().getCustomView().setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                    countClickActionBar++;

                    // three taps on the action bar open the debug screen chooser
                    if(countClickActionBar == 3){

                        // The counter is reset before the dialog opens so that another three taps
                        // open it again.
                        countClickActionBar = 0;
                        showDebugScreenAlertDialog();
                    }


                }
        });

    }

    private void showDebugScreenAlertDialog(){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        // Setting Dialog Title
        alertDialog.setTitle("Debug Screen");

        // Setting Dialog Message
        alertDialog.setMessage("Open Beacon or Gps debug screen.");

        // On pressing beacon button
        alertDialog.setPositiveButton(getResources().getString(R.string.beacon),  (dialog, which) -> openBeaconDebugScreen());

        // on pressing gps button
        alertDialog.setNegativeButton(getResources().getString(R.string.gps), (dialog, which) -> openGPSDebugScreen());

        // The neutral button has no listener and only closes the dialog; because the dialog is not
        // cancelable, Back or a tap outside does not dismiss it.
        alertDialog.setNeutralButton(getResources().getString(R.string.cancel), null);
        alertDialog.setCancelable(false);

        // Showing Alert Message
        alertDialog.create().show();
    }

    private void openBeaconDebugScreen(){
        // Location updates are stopped before leaving for the debug screen, which receives the
        // variant and application remote ids with FROM_VARIANT set to true.
        stopLocationUpdates();
        Intent intent = new Intent(this, BeaconDebugFragment.class);
        intent.putExtra("FROM_VARIANT", true);
        intent.putExtra("VARIANT_REMOTE_ID", mVariant.remote_id);
        intent.putExtra("APP_REMOTE_ID", mApplication.remote_id);
        //reuse an existing instance and clear the activities above it
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void openGPSDebugScreen(){
        // Same steps as the beacon screen, but opens the GPS debug screen.
        stopLocationUpdates();
        Intent intent = new Intent(this, GPSDebugFragment.class);
        intent.putExtra("FROM_VARIANT", true);
        intent.putExtra("VARIANT_REMOTE_ID", mVariant.remote_id);
        intent.putExtra("APP_REMOTE_ID", mApplication.remote_id);
        //reuse an existing instance and clear the activities above it
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onStop(){
        // Removes all croutons when this screen stops being visible.
        CroutonSnackbar.destroyAllCrouton();
        super.onStop();
    }


    @Override
    public void goUp(){

        super.stopLocationUpdates();
        new Settings(this).setAutolocationToOffIfUserSettingAllows();
        // A parent_id of 0 means there is no parent to open, so the activity only finishes; the
        // parent's id is sent under NODE_ID, the same key goDown uses for a child's remote_id.
        if (buildStack && mNode.parent_id != 0l) {
            Intent intent = new Intent(this, NodeActivity.class);
            intent.putExtra("NODE_ID", mNode.parent_id);
            intent.putExtra("VARIANT_REMOTE_ID", mVariant.remote_id);
            startActivity(intent);
        }
        // finish runs in every case, and the left-slide animation shows a move backwards.
        finish();
        overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);

    }

    @Override
    public void goDown(SituateModel situateModel) {

        // A Node opens another node screen for that child; a Content opens ContentActivity with
        // the current node, content and variant ids; any other model type does nothing. No
        // NODE_BUILD_STACK extra is sent, so the next node screen defaults to opening its parent
        // on goUp.
        if(Node.class.isInstance(situateModel)){

            Node node = (Node) situateModel;
            Intent intent = new Intent(this, NodeActivity.class);
            intent.putExtra("NODE_ID", node.remote_id);
            intent.putExtra("VARIANT_REMOTE_ID", mVariant.remote_id);
            startActivity(intent);
            overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
            // This screen finishes after starting the next one, so Back from the child does not
            // return here; goUp starts a new parent screen instead.
            finish();

        } else if (Content.class.isInstance(situateModel)) {

            Content content = (Content) situateModel;
            Intent intent = new Intent(this, ContentActivity.class);
            intent.putExtra("NODE_ID", mNode.remote_id);
            intent.putExtra("CONTENT_REMOTE_ID", content.remote_id);
            intent.putExtra("VARIANT_REMOTE_ID", mVariant.remote_id);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
        }

    }


}
