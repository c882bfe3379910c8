/*
 * Hosts the application list fragment under a bar styled from the style container, and passes user
 * input to that fragment. The A-Z and Nearby buttons call its sort methods, and each edit of the
 * search box hands it the full text. The public highlight methods recolour the two sort buttons,
 * and goToVariantList opens an application's variants. The options menu opens the global
 * bookmarks, or a dialog listing the admin pages. Picking a page shows it in a WebView dialog
 * styled with the container's colours and font.
 */
package net.renrarix.situate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.AdminPage;
import net.renrarix.situate.RoomDb.entity.Container;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.adapters.AdminPageAdapter;
import net.renrarix.situate.utils.ColourManager;
import net.renrarix.situate.utils.HTMLHelpers;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The list of applications, in the container's style: A-Z and Nearby sorting, a search box, the
 * global bookmarks and the admin pages.
 */
public class AppListActivity extends AppCompatActivity {

    public static final String APP_REMOTE_ID = "APP_REMOTE_ID";
    private static final String APP_LIST_FRAGMENT_TAG = "APP_LIST_FRAGMENT_TAG";

    private ColourManager colourManager;
    private Container container;
    private AppListFragment appListFragment;
    private Button azButton;
    private Button nearbyButton;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The container and colour manager must exist before super.onCreate, because the theme has
        // to be set before the views are created. The container is also kept for styling the admin
        // pages later.
        container = Container.getStyleContainer();
        colourManager = new ColourManager(null, container);
        setTheme(colourManager.getContainerTheme());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.applist_activity);
        colourManager.setStatusBarColourIfApiLevelAllows(this);
        colourManager.styleActionBar(getSupportActionBar(), true);
        colourManager.applyBackgroundColor(findViewById(R.id.container));

        azButton = findViewById(R.id.app_list_az_button);
        nearbyButton = findViewById(R.id.app_list_nearby_button);
        EditText searchEditText = findViewById(R.id.app_list_search_edit_text);

        // After a configuration change the fragment manager restores the fragment under this tag.
        // So it is looked up first and added only when absent; adding it every time would stack a
        // second list.
        appListFragment = (AppListFragment) getFragmentManager().findFragmentByTag(APP_LIST_FRAGMENT_TAG);
        if (appListFragment == null) {
            appListFragment = new AppListFragment();
            getFragmentManager().beginTransaction().add(R.id.app_list_fragment_container, appListFragment, APP_LIST_FRAGMENT_TAG).commit();
        }

        azButton.setOnClickListener(v -> appListFragment.sortByName());
        nearbyButton.setOnClickListener(v -> appListFragment.sortByDistance(true));
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every keystroke with the whole current text, not just the changed part,
                // so the fragment always gets the complete term.
                appListFragment.onTermUpdated(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_app_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the item as handled. Any other item goes to the superclass.
        if (item.getItemId() == R.id.menu_app_list_bookmarks) {
            startActivity(new Intent(this, BookmarkGlobalListActivity.class));
            return true;
        } else if (item.getItemId() == R.id.menu_app_list_information) {
            showAdminPages();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Passes the chosen application's remote id under the public APP_REMOTE_ID key.
     */
    public void goToVariantList(applications application) {
        Intent intent = new Intent(this, VariantListActivity.class);
        intent.putExtra(APP_REMOTE_ID, application.remote_id);
        startActivity(intent);
    }

    public void highlightAZ() {
        highlight(azButton, nearbyButton);
    }

    public void highlightNearby() {
        highlight(nearbyButton, azButton);
    }

    /**
     * The selected button gets the primary colour with white text, and the other gets the
     * secondary colour with black text. This way exactly one sort mode looks active.
     */
    private void highlight(Button selected, Button other) {
        selected.setBackgroundColor(colourManager.getPrimaryColour());
        selected.setTextColor(Color.WHITE);
        other.setBackgroundColor(colourManager.getSecondaryColour());
        other.setTextColor(Color.BLACK);
    }

    private void showAdminPages() {
        // The same list backs the adapter and the click lambda. The index the dialog reports
        // therefore maps to the page that was shown at that position.
        List<AdminPage> adminPages = AdminPage.all();
        new AlertDialog.Builder(this)
                .setTitle(R.string.admin_pages_title)
                .setAdapter(new AdminPageAdapter(this, 0, adminPages, container),
                        (dialog, which) -> showAdminPage(adminPages.get(which)))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void showAdminPage(AdminPage adminPage) {
        WebView webView = new WebView(this);
        // The standard CSS, built from the container's link colour, text font and text colour, is
        // placed in front of the page body. Admin pages then match the app's styling.
        String html = HTMLHelpers.getStandardCssForWebView(container.getLink_colour(), "",
                container.getFont_text(), container.getText_colour()) + adminPage.body;
        // With the assets folder as base URL, relative references in the body resolve against the
        // app's bundled assets.
        webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", "");
        // A null showTitle counts as true, so the page name is shown unless showTitle is
        // explicitly false.
        new AlertDialog.Builder(this)
                .setTitle(adminPage.showTitle == null || adminPage.showTitle ? adminPage.name : null)
                .setView(webView)
                .setPositiveButton(R.string.ok, null)
                .show();
    }
}
