/*
 * Shows a swipeable pager of content items, built either from every content the
 * NodeStructureDecoder yields for the current node, or from the single content found by id when
 * there is no node. onCreate must load the variant, application and node before the theme is
 * applied and before the layout is inflated. The pager then opens on the page passed back by the
 * audio player or, failing that, on the requested content. Each page change starts audio
 * auto-play, recolours the bookmark star (which also sends a go-to-content analytics event) and
 * rebuilds the share-details bottom bar. Confirming that bar saves the content and runs
 * ShareDetailsTask, whose result comes back through onShareDetailTaskCompleted. Up navigation
 * returns to NodeActivity, and three taps on the action bar open the beacon or GPS debug screens.
 */
package net.renrarix.situate;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.ShareActionProvider;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.renrarix.situate.LocationDebug.BeaconDebugFragment;
import net.renrarix.situate.LocationDebug.GPSDebugFragment;
import net.renrarix.situate.Maps.MapsBeaconFragment;
import net.renrarix.situate.Maps.MapsGpsFragment;
import net.renrarix.situate.RoomDb.entity.BookmarkedItem;
import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.IndoorMap;
import net.renrarix.situate.RoomDb.entity.OutDoorMap;
import net.renrarix.situate.RoomDb.entity.SituateModel;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.api.NodeStructureDecoder;
import net.renrarix.situate.api.ShareDetails.OnShareDetailTaskCompleted;
import net.renrarix.situate.api.ShareDetails.ShareDetailsTask;
import net.renrarix.situate.audioPlayer.SoloAudioPlayerModel;
import net.renrarix.situate.utils.ColourManager;
import net.renrarix.situate.utils.CroutonSnackbar;
import net.renrarix.situate.utils.Settings;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Implements OnShareDetailTaskCompleted so that the ShareDetailsTask started in yesShareDetails
 * can report its outcome back to this screen.
 */
public class ContentActivity extends VariantActivity implements OnShareDetailTaskCompleted {

    /**
     * Used both as the intent extra and as the saved-state key in loadContent; when both are
     * present, the saved-state value wins.
     */
    public static final String CONTENT_REMOTE_ID = "CONTENT_REMOTE_ID";
    /**
     * Type tag that is passed with the content id when a bookmark is created and when the bookmark
     * is tracked.
     */
    public static final String CONTENT = "Content";
    /**
     * Intent extra holding the pager index to restore; when it is absent, getIntExtra falls back
     * to -1, which is the sentinel below.
     */
    public static final String LAST_VIEW_PAGER_NUMBER_FOR_AUDIO_CONTENT = "LAST_VIEW_PAGER_NUMBER_FOR_AUDIO_CONTENT";
    /**
     * Equal to the default used when reading LAST_VIEW_PAGER_NUMBER_FOR_AUDIO_CONTENT, so a
     * missing extra reads as not created by the audio player.
     */
    private static final int INTENT_WAS_NOT_CREATED_BY_AUDIO_PLAYER_LOW_FRAGMENT = -1;
    /**
     * Static, so it is shared by every instance; it is true only between onStart and onStop.
     */
    public static boolean activeActivity = false;
    /**
     * Defaults to true; checkBuildStack may replace it, and goUp only starts NodeActivity while it
     * is true.
     */
    private Boolean buildStack = true;
    private ViewPager mViewPager;
    private ContentFragmentAdapter mContentFragmentAdapter;
    /**
     * Indexed by the pager position everywhere in this class, and the adapter holds this same list
     * reference.
     */
    private List<Content> contents;
    private int mIndexOfOriginatingAudioContent;
    /**
     * Null until onPrepareOptionsMenu runs.
     */
    MenuItem bookMark;
    private ShareActionProvider mShareActionProvider;
    /**
     * Counts taps on the custom action bar view; it returns to 0 each time it reaches 3.
     */
    private int countClickActionBar = 0;
    private FrameLayout shareDetailsFrameLayout;
    /**
     * These four strings are always switched together by setUpShareDetailsMessage, following the
     * name of the current page's content.
     */
    String shareDetailsBottomBarMessage;
    String shareDetailsPopUpMessage;
    String shareDetailsCroutonSuccessMessage;
    String shareDetailsCroutonFailMessage;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so that its font injection applies to the views
        // this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onShareDetailTaskCompleted(Boolean success) {
        // The crouton texts are whichever ones setUpShareDetailsMessage chose most recently, which
        // means they follow the page that was current at that moment.
        if (success) {
            CroutonSnackbar.showCustomViewCrouton(this, shareDetailsCroutonSuccessMessage);
        } else {
            CroutonSnackbar.showCustomViewCroutonRed(this, shareDetailsCroutonFailMessage);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // mApplication must be loaded before ColourManager reads the theme from it, and setTheme
        // has to run before setContentView so the layout inflates with that theme.
        super.loadVariantAndApplication(savedInstanceState);
        super.loadNode(savedInstanceState);
        ColourManager colourManager = new ColourManager(mApplication);
        setTheme(colourManager.getTheme());
        setContentView(R.layout.content_activity);
        super.onCreate(savedInstanceState);
        // loadContent reads mIntent and savedInstanceState to find mContent, which is later used
        // for the initial page, the share menu and auto-play.
        loadContent(savedInstanceState);
        checkBuildStack();
        setUpSupportActionBar();
        // Built fresh on each create; with a node, it copies the decoded contents in their order,
        // and without one it holds only mContent.
        contents = new ArrayList<Content>();
        if (mNode != null) {
            NodeStructureDecoder nodeStructureDecoder = new NodeStructureDecoder(mVariant);
            List<Content> incomingContent = nodeStructureDecoder.contents(mNode);
            for (Content content : incomingContent) {
                contents.add(content);
            }
        } else { // no node, so only this content is shown
            contents.add(mContent);
        }
        // The adapter receives this same list, so the pager positions and contents.get(index)
        // always refer to the same items.
        mContentFragmentAdapter = new ContentFragmentAdapter(getSupportFragmentManager(), contents, this, mApplication, mVariant);
        mViewPager = findViewById(R.id.activity_content_view_pager);
        mViewPager.setAdapter(mContentFragmentAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // The page is read back from mViewPager rather than taken from the position
                // argument. The bookmark refresh is wrapped in a try because bookMark is only set
                // once the menu is prepared.
                autoPlayAudioIfApplicable(contents.get(mViewPager.getCurrentItem()));
                try {
                    colorBookMarkMenuItem(bookMark);
                } catch (Exception e) {
                }
                setUpShareDetailsMessage(contents.get(mViewPager.getCurrentItem()));
                checkShareDetailsContent(contents.get(mViewPager.getCurrentItem()));
            }
        });
        // Returns -1 when the extra is missing, and -1 selects the indexOf branch below.
        mIndexOfOriginatingAudioContent = getIntent().getIntExtra(ContentActivity.LAST_VIEW_PAGER_NUMBER_FOR_AUDIO_CONTENT, -1);
        // If not created from audio player fragment lets just find out index of selected item and display the correct view pager item
        if (mIndexOfOriginatingAudioContent == INTENT_WAS_NOT_CREATED_BY_AUDIO_PLAYER_LOW_FRAGMENT) {
            // The pager opens on mContent's own position; for example, if mContent is the third
            // decoded item, page 2 is shown, and no scroll animation runs.
            mViewPager.setCurrentItem(contents.indexOf(mContent), false);
        } else { // otherwise we were created from audio player fragment lets use the number that was passed into intent
            mViewPager.setCurrentItem(mIndexOfOriginatingAudioContent, false);
        }
        // Styles the action bar only after setUpSupportActionBar has installed the custom view.
        colourManager.styleActionBar(getSupportActionBar());
        setUpImageBackground();
    }

    /**
     * Any orientation other than portrait, including undefined, gets the landscape background.
     */
    private void setUpImageBackground() {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            colourManager.applyContentBackgroundImagePortrait(findViewById(R.id.container), this);
        } else {
            colourManager.applyContentBackgroundImageLandscape(findViewById(R.id.container), this);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only explicit landscape or portrait values change the background, so any other
        // orientation value keeps the current image before the superclass handles the change.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            colourManager.applyContentBackgroundImageLandscape(findViewById(R.id.container), this);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            colourManager.applyContentBackgroundImagePortrait(findViewById(R.id.container), this);
        }
        super.onConfigurationChanged(newConfig);
    }

    private void setUpShareDetailsMessage(Content content) {
        // The match is a case-insensitive substring test; for example, a content named "Event
        // Attendance" selects the four confirm-attendance strings, while any other name selects
        // the share-details strings.
        if(content.name.toLowerCase().contains("attendance")) {
            shareDetailsBottomBarMessage = getResources().getString(R.string.confirm_attendance_the_event);
            shareDetailsPopUpMessage = getResources().getString(R.string.confirm_attendance_alert_dialog_message);
            shareDetailsCroutonSuccessMessage = getResources().getString(R.string.confirm_attendance_success_message);
            shareDetailsCroutonFailMessage = getResources().getString(R.string.confirm_attendance_fail_message);
        } else {
            shareDetailsBottomBarMessage = getResources().getString(R.string.share_your_details_with_this_company);
            shareDetailsPopUpMessage = getResources().getString(R.string.share_details_alert_dialog_message);
            shareDetailsCroutonSuccessMessage = getResources().getString(R.string.shared_details_success_message);
            shareDetailsCroutonFailMessage = getResources().getString(R.string.shared_details_fail_message);
        }
    }
    /**
     * Replaces the title area with a custom view whose click listener drives the hidden debug
     * menu.
     */
    private void setUpSupportActionBar() {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setCustomView(R.layout.custum_support_action_bar);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().getCustomView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are counted with no time limit, so any third tap opens the dialog and
                    // resets the count.
                    countClickActionBar++;
                    if (countClickActionBar == 3) {
                        countClickActionBar = 0;
                        showDebugScreenAlertDialog();
                    }
                }
            });

    }
    /**
     * Offers beacon, GPS or cancel; the dialog cannot be dismissed by back or an outside tap, so
     * one of the buttons must be chosen.
     */
    private  void showDebugScreenAlertDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(R.string.debug_alert_dialog_title);

        alertDialogBuilder.setMessage(R.string.debug_alert_dialog_text);

        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.beacon), (dialog, id) -> {
            openBeaconDebugScreen();
        });
        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.gps),(dialog,id) -> {
            openGPSDebugScreen();
        });
        alertDialogBuilder.setNeutralButton(getResources().getString(R.string.cancel),null);

        alertDialogBuilder.setCancelable(false);

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    private void openBeaconDebugScreen() {
        // Location updates are stopped before leaving for the debug screen; the variant and
        // application ids go along as extras, and CLEAR_TOP with SINGLE_TOP reuses an existing
        // instance of the target if one is already on the stack.
        stopLocationUpdates();
        Intent intent = new Intent(this, BeaconDebugFragment.class);
        intent.putExtra("FROM_VARIANT", true);
        intent.putExtra("VARIANT_REMOTE_ID", mVariant.remote_id);
        intent.putExtra("APP_REMOTE_ID", mApplication.remote_id);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }


    private void openGPSDebugScreen() {
        // Same sequence as openBeaconDebugScreen, but the target is the GPS debug screen.
        stopLocationUpdates();
        Intent intent = new Intent(this, GPSDebugFragment.class);
        intent.putExtra("FROM_VARIANT", true);
        intent.putExtra("VARIANT_REMOTE_ID", mVariant.remote_id);
        intent.putExtra("APP_REMOTE_ID", mApplication.remote_id);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        activeActivity = true;
    }

    @Override
    public void onStop() {
        // Croutons are removed before the screen stops, so none stay on screen after it is no
        // longer visible.
        CroutonSnackbar.destroyAllCrouton();
        super.onStop();
        activeActivity = false;
    }

    @Override
    protected void onRestart() {
        // Recolours the icon on return, since bookmarks may have changed on another screen.
        // bookMark is set in onPrepareOptionsMenu, which colours it when it first runs.
        if (bookMark != null) colorBookMarkMenuItem(bookMark);
        super.onRestart();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // When the screen was reopened by the audio player, mContent is not auto-played here.
        if (mIndexOfOriginatingAudioContent == INTENT_WAS_NOT_CREATED_BY_AUDIO_PLAYER_LOW_FRAGMENT) {
            autoPlayAudioIfApplicable(mContent);
        }
        // The share item is only set up when mContent has a share url.
        if (mContent != null && mContent.shareUrl != null) { // only display share button if we have a share url

            MenuItem item = menu.findItem(R.id.menu_item_share);
            item.setVisible(true);
            // The provider can come back null, in which case the share item stays visible but no
            // share intent or listener is attached.
            mShareActionProvider =(ShareActionProvider) MenuItemCompat.getActionProvider(item);

            if (mShareActionProvider != null) {
                // The share text is built once from mContent, while the tracking call below
                // reports whichever page is current at the moment a share target is picked.
                mShareActionProvider.setShareIntent(createShareContentIntent());
                mShareActionProvider.setOnShareTargetSelectedListener(new ShareActionProvider.OnShareTargetSelectedListener() {
                    @Override
                    public boolean onShareTargetSelected(ShareActionProvider source, Intent intent) {
                        String shareCompName = intent.getComponent().getPackageName();
                        ((MyAndroidApplication) getApplicationContext()).trackShareContent(contents.get(mViewPager.getCurrentItem()).remote_id, mApplication.remote_id, contents.get(mViewPager.getCurrentItem()).name, shareCompName);
                        return false;
                    }
                });
            }
        }

        // Runs the share-bar setup for the page shown when the menu is first created, in addition
        // to the runs triggered by page changes.
        setUpShareDetailsMessage(contents.get(mViewPager.getCurrentItem()));
        checkShareDetailsContent(contents.get(mViewPager.getCurrentItem()));

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Caches the item so that onPageSelected and onRestart can recolour it later.
        bookMark = menu.findItem(R.id.menu_variant_action_bookmark);
        colorBookMarkMenuItem(bookMark);

        return super.onPrepareOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_variant_action_bookmark) {
            // Toggles the bookmark first, so the recolour that follows reads the new bookmark
            // state.
            onBookMarkedItemClick();
            colorBookMarkMenuItem(item);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void checkBuildStack() {
        // Stores the intent in mIntent; when the CONTENT_BUILD_STACK extra is missing, the stack
        // is built, since the default is true.
        mIntent = getIntent();
        if (mIntent != null) {
            buildStack = mIntent.getBooleanExtra("CONTENT_BUILD_STACK", true);
        }
    }

    private void onBookMarkedItemClick() {
        // The check and both actions use the current page's content, and the matching crouton is
        // shown in each branch.
        if (isBookMarkedItem()) {
            deleteBookmarkedItem();
            CroutonSnackbar.showCustomViewCroutonRed(this, getResources().getString(R.string.crouton_content_delete));
        } else {
            CroutonSnackbar.showCustomViewCrouton(this, getResources().getString(R.string.crouton_content_save));
            saveBookmarkedItem();
        }
    }

    private void checkShareDetailsContent(Content content) {
        shareDetailsFrameLayout = findViewById(R.id.content_view_share_details_fragment_layout);
        // The bar background is reset to the button colour every time a page is checked.
        shareDetailsFrameLayout.setBackgroundColor(colourManager.getButtonColour());
       // The bar slides open only when share_details is 1 and details_share_confirmation is false.
       // A value of true or null slides it closed, and any share_details value other than 1,
       // including null, hides it with no animation.
       if (content.share_details != null && content.share_details == 1) {
           if (content.details_share_confirmation != null) {
               if (content.details_share_confirmation) {
                   closeShareDetailsBottomBar();
               } else {
                  openShareDetailsBottomBar();
                   setUpShareDetailsBottomBar(content);
               }
           } else {
               closeShareDetailsBottomBar();
           }
       } else {
           shareDetailsFrameLayout.setVisibility(View.GONE);
       }
    }

    private void setUpShareDetailsBottomBar(Content content) {
        // The Yes listener captures this page's content, so a later confirmation applies to that
        // content even if it is no longer the current page.
        TextView bottomBarMessage = findViewById(R.id.share_details_bottom_bar_message);
        bottomBarMessage.setText(shareDetailsBottomBarMessage);
        ImageView yesButton = findViewById(R.id.share_details_bottom_bar_yes_button);
        ImageView noButton = findViewById(R.id.share_details_bottom_bar_no_button);

        yesButton.setOnClickListener(v -> shareDetailsYes(content));
        noButton.setOnClickListener(v -> shareDetailsNo());

        // The light font theme swaps in white icons and white text; any other value keeps the
        // layout's own icons and colours.
        if(mApplication.font_colour_theme.equals("light")) {
            yesButton.setImageDrawable(getResources().getDrawable(R.drawable.done_white));
            noButton.setImageDrawable(getResources().getDrawable(R.drawable.clear_white));
            bottomBarMessage.setTextColor(Color.WHITE);
        }
    }

    private void shareDetailsYes(Content content) {
        // The bar closes as soon as Yes is tapped, whatever is then answered in the dialog.
        showShareDetailAlertDialog(content);
        closeShareDetailsBottomBar();
    }

    private void shareDetailsNo() {
        closeShareDetailsBottomBar();
    }

    private void closeShareDetailsBottomBar() {
        // Slides the bar down by its own height over 500 ms, and fillAfter holds it at the end
        // position; visibility is set to GONE right away rather than when the animation ends.
        TranslateAnimation animation =  new TranslateAnimation(0, 0, 0, shareDetailsFrameLayout.getHeight());
        animation.setDuration(500);
        animation.setFillAfter(true);
        shareDetailsFrameLayout.startAnimation(animation);
        shareDetailsFrameLayout.setVisibility(View.GONE);
    }

    private void openShareDetailsBottomBar() {
        // The reverse of closeShareDetailsBottomBar: the bar starts one height below and slides up
        // to its resting place over 500 ms.
        TranslateAnimation animation = new TranslateAnimation(0,0 ,shareDetailsFrameLayout.getHeight(), 0);
        animation.setDuration(500);
        animation.setFillAfter(true);
        shareDetailsFrameLayout.startAnimation(animation);
        shareDetailsFrameLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Non-cancelable, so the user must answer Yes or No; the message comes from the strings chosen
     * for the current page.
     */
    private  void showShareDetailAlertDialog(Content content) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(R.string.share_details_alert_dialog_title);
        alertDialogBuilder.setMessage(shareDetailsPopUpMessage);
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.yes), (dialog, id) -> {
            yesShareDetails(content);
        });
        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.no),(dialog,id) -> {
            noShareDetails();
        });
        alertDialogBuilder.setCancelable(false);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    private void yesShareDetails(Content content) {
        // The confirmation is saved before the task runs, so checkShareDetailsContent keeps the
        // bar closed for this content from then on, whatever the task reports. This activity is
        // passed as both of the task's first two arguments.
        content.details_share_confirmation = true;
        Content.save(content);
        new ShareDetailsTask(this, this, content, mApplication).execute(new Void[]{null});
    }

    private void noShareDetails() {

    }

    private void saveBookmarkedItem() {
        // Without a node nothing is saved, even though onBookMarkedItemClick has already shown the
        // saved crouton; the bookmark is tracked only when creation returns true.
        if (mNode != null) {
            Content content = contents.get(mViewPager.getCurrentItem());
            if (BookmarkedItem.CreateBookmarkedContentItem(content.remote_id, CONTENT, mNode.remote_id, mVariant, mApplication)) {
                ((MyAndroidApplication) getApplication()).trackBookmark(content.remote_id, ContentActivity.CONTENT, mApplication.remote_id, content.name);
            }
        }
    }

    private void deleteBookmarkedItem() {
        // Deletes by the current page's remote id.
        BookmarkedItem.deleteBookmarkedItemByRemoteId(contents.get(mViewPager.getCurrentItem()).remote_id);
    }

    private boolean isBookMarkedItem() {
        boolean isBookMarked = false;
        // An empty or null list counts as not bookmarked.
        if (contents != null && contents.size() > 0) {
            isBookMarked = BookmarkedItem.getBookmarkedItemByRemoteItemID(contents.get(mViewPager.getCurrentItem()).remote_id) != null;
        }
        return isBookMarked;

    }

    private void colorBookMarkMenuItem(MenuItem item) {
        // Every recolour also sends a content analytics event, so page changes, menu preparation,
        // restarts and bookmark toggles each send one.
        SendAnalyticsContent();
        if (isBookMarkedItem()) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_star_white);// when bookmarked always yellow
            // LightingColorFilter multiplies by the first colour and adds the second, with
            // clamping. With yellow as both, red and green saturate to 255 while blue becomes 0,
            // so the star is yellow whatever its source pixels are. White gives all white, and
            // black gives 0 on every channel.
            drawable.setColorFilter(new LightingColorFilter(Color.YELLOW, Color.YELLOW));
            item.setIcon(drawable);
        } else { // not bookmarked
            if(mApplication.font_colour_theme.equals("light")) {
                Drawable drawable = getResources().getDrawable(R.drawable.ic_star_white);
                drawable.setColorFilter(new LightingColorFilter(Color.WHITE, Color.WHITE));
                item.setIcon(drawable);
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.ic_star_white);
                drawable.setColorFilter(new LightingColorFilter(Color.BLACK, Color.BLACK));
                item.setIcon(drawable);
            }
        }
    }

    private void SendAnalyticsContent() {
        // No event is sent while the first page, index 0, is showing.
        if (mViewPager.getCurrentItem() != 0) {
            Content content = contents.get(mViewPager.getCurrentItem());
            if (content != null) {
                ((MyAndroidApplication) getApplicationContext()).trackGoToContent(content.remote_id, mApplication.remote_id, content.name);
            }
        }
    }

    // auto playing audio with our audio player service
    private void autoPlayAudioIfApplicable(Content content) {
        Settings settings = new Settings(getApplicationContext());
        // The stored AUTO_PLAY_AUDIO setting is used when present; otherwise the bundled
        // audio_auto_play resource value decides.
        boolean audioAutoPlay = settings.getBooleanForKey("AUTO_PLAY_AUDIO", getApplicationContext().getResources().getBoolean(R.bool.audio_auto_play));

        if (audioAutoPlay) {
            loadContentIntoService(content);
        }
    }

    public void loadContentIntoService(Content content) {
        // The model records the originating mContent, variant, node and current page index, so the
        // player can reopen this screen on the same page. A screen with no node records node 0,
        // so the player reopens it on its content alone.
        super.loadContentIntoService(new SoloAudioPlayerModel(content, this.mContent.remote_id, this.mVariant.remote_id, this.mNode == null ? 0 : this.mNode.remote_id, mViewPager.getCurrentItem()));
    }

    private void loadContent(Bundle savedInstanceState) {
        // The id stays 0 when neither the intent nor the saved state supplies one, and
        // Content.find is then called with 0.
        long contentRemoteId = 0;
        if (mIntent != null) {
            contentRemoteId = mIntent.getLongExtra(CONTENT_REMOTE_ID, 0);
        }
        if (savedInstanceState != null) {
            contentRemoteId = savedInstanceState.getLong(CONTENT_REMOTE_ID, 0);
        }
        mContent = Content.find(contentRemoteId);
    }

    /**
     * FragmentStatePagerAdapter builds page fragments on demand through getItem, and the
     * FragmentManager holds their saved state for pages that have been torn down.
     */
    public static class ContentFragmentAdapter extends FragmentStatePagerAdapter {
        List<Content> mContents;
        applications mApplication;
        Variant mVariant;
        ContentActivity mContentActivity;

        public ContentFragmentAdapter(FragmentManager supportFragmentManager, List<Content> contents, ContentActivity contentActivity, applications application, Variant variant) {
            super(supportFragmentManager);
            mContents = contents;
            mContentActivity = contentActivity;
            mApplication = application;
            mVariant = variant;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Page titles are the content names, taken at the same index as the pager position.
            return mContents.get(position).name;
        }

        @Override
        public int getCount() {
            return mContents.size();
        }

        @Override
        public Fragment getItem(int position) {
            // The type names are matched exactly and case-sensitively; for example, "Video"
            // matches nothing and ends at the failed-to-load fragment, as does any unlisted type.
            Content content = mContents.get(position);
            if (content.type.equals("text")) {
                return ContentTextFragment.newInstance(content, mApplication);
            }
            if (content.type.equals("video")) {
                return ContentVideoFragment.newInstance(content, mApplication);
            }
            if (content.type.equals("audio")) {
                return ContentAudioFragment.newInstance(content, mApplication);
            }
            if (content.type.equals("image")) {
                return ContentImageFragment.newInstance(content, mApplication);
            }
            if (content.type.equals("html")) {
                return ContentHTMLFragment.newInstance(content, mApplication);
            }
            if (content.type.equals("file")) {
                return ContentFileFragment.newInstance(content,mApplication);
            }
            if (content.type.equals("twitter")) {
                return  ContentTwitterFragment.newInstance(content,mApplication);
            }
            // Map types need a stored map record, and the helpers below return the failed-to-load
            // fragment when that lookup yields nothing.
            if (content.type.equals("outdoor map")) {
              return getOutDoorFragment(content);
            }
            if (content.type.equals("indoor map")) {
                return getInDoorFragment(content);
            }
            if (content.type.equals("web page")) {
                return ContentWebPageFragment.newInstance(content, mApplication);
            }
            if (content.type.equals("custom form")) {
                // Only the form fragment also receives the variant.
                return ContentFormFragment.newInstance(content, mApplication, mVariant);
            }

            return ContentFailedToLoadFragment.newInstance();
        }
    }


    @Override
    public void goUp() {
        // switch auto location off if the user setting allows it
        Settings settings = new Settings(this);
        // Auto location is switched off, where the user setting allows it, before the screen
        // leaves, whether or not a stack is built.
        settings.setAutolocationToOffIfUserSettingAllows();

        // With buildStack false, the screen only finishes and returns to whatever is beneath it.
        if (buildStack) {
            Intent upIntent;
            // A node that can be displayed is reopened directly; otherwise the variant's root node
            // is used.
            if (mNode != null && mNode.shouldDisplay()) {
                upIntent = new Intent(this, NodeActivity.class);
                upIntent.putExtra("NODE_ID", mNode.remote_id);
                upIntent.putExtra("VARIANT_REMOTE_ID", mVariant.remote_id);
            } else {
                upIntent = new Intent(this, NodeActivity.class);
                NodeStructureDecoder decoder;
                // When the root lookup throws a NullPointerException, the intent still starts
                // NodeActivity, but without the NODE_ID and VARIANT_REMOTE_ID extras.
                try {
                    decoder = new NodeStructureDecoder(mVariant);
                    upIntent.putExtra("NODE_ID", decoder.root().remote_id);
                    upIntent.putExtra("VARIANT_REMOTE_ID", mVariant.remote_id);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
            startActivity(upIntent);
        }
        // Finishes in every case and plays the left-slide transition.
        finish();
        overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
    }

    private Intent createShareContentIntent() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // The hashtag is left out when the hide_situate_splash_logo resource is true.
        String hashTagString = getResources().getBoolean(R.bool.hide_situate_splash_logo) ? "" : "#situate";
        String finalContentShareUrl = "";
        if(mContent.shareUrl != null) {
            finalContentShareUrl = mContent.shareUrl;
        }

        // Produces text such as "AppName: ContentName <shareUrl> #situate"; a null shareUrl
        // becomes an empty string, which leaves two spaces before the hashtag.
        shareIntent.putExtra(Intent.EXTRA_TEXT, mApplication.name + ": " + mContent.name + " " + finalContentShareUrl + " " + hashTagString);
        shareIntent.setType("text/plain");
        return shareIntent;
    }

    /**
     * Called when the audio player's title is tapped, and smoothly scrolls to the page of the
     * content loaded in the player.
     */
    public void userClickedAudioPlayerTitle() {
        Content contentLoadedInAudioPlayer = getContentFromService();
        // Nothing happens when the player has no content loaded.
        if (contentLoadedInAudioPlayer != null) {
            // user clicked on audio title within audio player so lets change fragment to the fragment for that audio file
            mViewPager.setCurrentItem(contents.indexOf(contentLoadedInAudioPlayer), true);
        }

    }

    /**
     * Content is a leaf, so there is nothing to open below it.
     */
    @Override
    public void goDown(SituateModel model) {
        // no further actions
    }

    private static Fragment getOutDoorFragment(Content content) {
        OutDoorMap outDoorMap;
        // Any exception thrown by the lookup is treated the same as a missing map.
        try {
           outDoorMap  = OutDoorMap.find(content.outdoor_map_id);
        } catch (Exception e) {
            outDoorMap = null;
        }

        // The map fragment is given the map's own variant_id, not the variant of this screen.
        if (outDoorMap != null) {
            return MapsGpsFragment.newInstance(outDoorMap, outDoorMap.variant_id);
        } else {
            return  ContentFailedToLoadFragment.newInstance();
        }

    }

    private static Fragment getInDoorFragment(Content content) {

        IndoorMap indoorMap;
        try {
            // Mirrors getOutDoorFragment: a failed lookup or a missing indoor map gives the
            // failed-to-load fragment, and otherwise the beacon map fragment is built with the
            // map's own variantId.
            indoorMap = IndoorMap.find(content.indoor_map_id);
        } catch (Exception e) {
            indoorMap = null;
        }

        if(indoorMap != null) {
            return MapsBeaconFragment.newInstance(indoorMap, indoorMap.variantId);
        } else {
            return  ContentFailedToLoadFragment.newInstance();
        }

    }
}
