/*
 * Displays one page of an application as HTML in a WebView, below a title and over a background
 * styled from the application's colour settings. The variant and page remote ids come from the
 * launching intent or, after recreation, from saved state. If the variant, its application or the
 * page cannot be found, the screen shows a red notice, opens the app list and finishes before any
 * view is built. The up arrow behaves like Back.
 */
package net.renrarix.situate;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import net.renrarix.situate.RoomDb.entity.Page;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.utils.ColourManager;
import net.renrarix.situate.utils.CroutonSnackbar;
import net.renrarix.situate.utils.HTMLHelpers;
import net.renrarix.situate.utils.TextViewFontAndColorUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class PageActivity extends AppCompatActivity  {

    /**
     * Key for the page's remote id in the launching intent and in saved state.
     */
    public static final String PAGE_REMOTE_ID = "PAGE_REMOTE_ID";

    private Variant mVariant;
    private applications mApplication;
    private Page mPage;
    private ColourManager mColourManager;
    private TextView titlePage;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // When the variant, application or page is missing, getVariantAndApplication leaves for
        // the app list and nothing is set up.
        super.onCreate(savedInstanceState);
        getVariantAndApplication(savedInstanceState);
        if (isFinishing()) return;
        // Order matters: setViewPage sets the layout and finds the title view that setTitle fills,
        // and setViewColor creates the colour manager that setUpImageBackground uses.
        setViewPage();
        setViewColor();
        setUpImageBackground();
        setTitle();
        setViewPageContent();

    }

    private void setTitle(){

        // Only an explicit false hides the title; null or true shows the page name.
        if(mPage.showTitle != null && mPage.showTitle == false){

            titlePage.setVisibility(View.GONE);
        } else {

           titlePage.setText(mPage.name);
        }

    }

    private void setViewPage(){

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.page_activity);
        titlePage = findViewById(R.id.activity_page_title);
        TextViewFontAndColorUtils.applyFontAndColorToTitle(this,titlePage, mApplication);

    }

    private void setViewColor(){

        mColourManager = setUpColourManager();
        mColourManager.setStatusBarColourIfApiLevelAllows(this);
        setUpHeader(mColourManager);

    }

    private void setUpImageBackground(){

        // Any orientation other than portrait, including an undefined one, gets the landscape
        // background.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

            mColourManager.applyPageBackgroundImagePortrait(findViewById(R.id.container), this);


        } else {

            mColourManager.applyPageBackgroundImageLandscape(findViewById(R.id.container),this);
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // Only landscape and portrait change the background; any other orientation value keeps the
        // current one.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            mColourManager.applyPageBackgroundImageLandscape(findViewById(R.id.container), this);


        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

            mColourManager.applyPageBackgroundImagePortrait(findViewById(R.id.container), this);


        }

        super.onConfigurationChanged(newConfig);

    }


    private void setUpHeader(ColourManager colourManager){

        colourManager.styleActionBar(getSupportActionBar());

    }

    private ColourManager setUpColourManager(){

        return new ColourManager(mApplication);
    }

    private void setViewPageContent(){

        // The application's standard CSS is put in front of the page body, so the page's own
        // markup follows the shared styles. The asset base URL lets relative references in the
        // HTML resolve against the app's assets folder.
        String html = HTMLHelpers.getStandardCssForWebView(mApplication.link_colour, mApplication.custom_css, mApplication.font_text, mApplication.text_colour) + mPage.body;
        WebView webView = findViewById(R.id.activity_page_web_view);
        webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", "");
        // Pinch zoom stays on while the on-screen zoom buttons are hidden, and overview mode with
        // a wide viewport opens the page zoomed out to fit its width.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        ((MyAndroidApplication) getApplication()).trackGoToPage(mPage.remote_id, mApplication.remote_id, mPage.name);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The up arrow returns to whichever screen opened this page rather than to a fixed parent.
        if (id == android.R.id.home) {

            onBackPressed();
               return true;

        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // Saving both ids lets getVariantAndApplication rebuild the same page when the activity is
        // recreated.
        savedInstanceState.putLong("VARIANT_REMOTE_ID", mVariant.remote_id);
        savedInstanceState.putLong("PAGE_REMOTE_ID", mPage.remote_id);
        super.onSaveInstanceState(savedInstanceState);
    }

    private void goToAppList(){

        Intent intent = new Intent(this, AppListActivity.class);
        startActivity(intent);
        this.finish();

    }

    /**
     * Intent extras are read first and saved state overrides them when present; a missing extra or
     * key leaves that id at 0. Lookups stop at the first missing object, so a later lookup never
     * runs on a null variant or application.
     */
    private void getVariantAndApplication(Bundle savedInstanceState) {

        long variantId = 0l, pageId = 0l;
        Intent intent = getIntent();

        if (intent != null) {

            variantId = intent.getLongExtra("VARIANT_REMOTE_ID", 0);
            pageId = intent.getLongExtra("PAGE_REMOTE_ID", 0);
        }

        if (savedInstanceState != null) {

            variantId = savedInstanceState.getLong("VARIANT_REMOTE_ID", 0);
            pageId = savedInstanceState.getLong("PAGE_REMOTE_ID", 0);
        }

        mVariant = Variant.find(variantId);

        if (mVariant == null) {

            CroutonSnackbar.showCustomViewCroutonRed(this,getResources().getString(R.string.message_unable_to_find_variant));
            goToAppList();
            return;
        }

        mApplication = mVariant.application();

        if (mApplication == null) {
            CroutonSnackbar.showCustomViewCroutonRed(this,getResources().getString(R.string.message_unable_to_find_application));
            goToAppList();
            return;
        }

        mPage = Page.find(pageId);

        if (mPage == null) {
            CroutonSnackbar.showCustomViewCroutonRed(this,getResources().getString(R.string.message_unable_to_find_page));
            goToAppList();
            return;
        }


    }






}
