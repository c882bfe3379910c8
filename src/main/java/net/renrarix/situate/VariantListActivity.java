/*
 * Lists the variants of the application whose remote id arrives in the intent, styled by that
 * application's ColourManager. A tap chooses between a first download, a retry prompt,
 * update-then-open, or opening the stored copy when offline. A download goes through Request with
 * VariantUpdateParser and then VariantUpdateProcessor, while a separate dialog-styled activity
 * shows progress through static state. Uninstalling, or finishing an update, reloads the list from
 * the database.
 */
package net.renrarix.situate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.Update;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.RoomDb.tools.DatabaseUtils;
import net.renrarix.situate.api.NodeStructureDecoder;
import net.renrarix.situate.api.Request;
import net.renrarix.situate.api.UrlGenerator;
import net.renrarix.situate.api.VariantUpdateProcessor;
import net.renrarix.situate.api.parsers.VariantUpdateParser;
import net.renrarix.situate.utils.ColourManager;
import net.renrarix.situate.utils.ConnectivityMonitor;
import net.renrarix.situate.utils.CroutonSnackbar;
import net.renrarix.situate.utils.TextViewFontAndColorUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The variants of one application: a tap downloads a variant, or updates and opens it at its root
 * node once installed; a long press uninstalls it.
 */
public class VariantListActivity extends AppCompatActivity {

    private applications mApplication;
    private ColourManager colourManager;
    private ArrayAdapter<Variant> variantAdapter;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context for the Calligraphy library so its custom fonts apply to this screen's
        // views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Loaded before super.onCreate because the theme depends on the application, and setTheme
        // must run before the activity creates its views. 0 is the fallback when the extra is
        // missing.
        mApplication = applications.find(getIntent().getIntExtra(AppListActivity.APP_REMOTE_ID, 0));
        colourManager = new ColourManager(mApplication);
        setTheme(colourManager.getTheme());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.variant_list_activity);
        colourManager.setStatusBarColourIfApiLevelAllows(this);
        colourManager.styleActionBar(getSupportActionBar(), true);
        getSupportActionBar().setTitle(mApplication.name);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The background image is picked by the current orientation. A rotation recreates the
        // activity, so the image is chosen again.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            colourManager.applyVariantListBackgroundImagePortrait(findViewById(R.id.container), this);
        } else {
            colourManager.applyVariantListBackgroundImageLandscape(findViewById(R.id.container), this);
        }

        // The adapter holds the list as read now. refresh() replaces its contents after an
        // uninstall or a download.
        variantAdapter = new VariantAdapter(this, mApplication.variants());
        ListView listView = findViewById(R.id.variant_list_view);
        listView.setAdapter(variantAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onVariantClick(variantAdapter.getItem(position)));
        listView.setOnItemLongClickListener((parent, view, position, id) -> onVariantLongClick(variantAdapter.getItem(position)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void refresh() {
        // Reloads from the database. ArrayAdapter tells the list view about each change by
        // default, so the rows redraw without a further call.
        variantAdapter.clear();
        variantAdapter.addAll(mApplication.variants());
    }

    /**
     * A variant not installed is downloaded; an installed one fetches what changed while online,
     * then opens. Failed items are offered again first.
     */
    private void onVariantClick(Variant variant) {
        // Checks run in order: not installed gives a first download; installed with failed items
        // gives a dialog; online gives an update that opens when done; offline opens at once.
        // Example: installed, no failures and no network opens the stored copy straight away.
        if (!variant.installed) {
            download(variant, false);
        } else if (variant.anyFailedUpdates()) {
            // Retry downloads again without opening afterwards, while Open uses what is stored,
            // failed items and all.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.variant_failed_dialog_title)
                    .setMessage(R.string.variant_failed_dialog_message)
                    .setPositiveButton(R.string.retry, (dialog, which) -> download(variant, false))
                    .setNegativeButton(R.string.open, (dialog, which) -> openVariant(variant))
                    .show();
        } else if (ConnectivityMonitor.isNetworkConnected(this)) {
            download(variant, true);
        } else {
            openVariant(variant);
        }
    }

    private boolean onVariantLongClick(Variant variant) {
        // Only installed variants offer uninstall. The long press returns true either way, so a
        // plain tap does not also fire.
        if (variant.installed) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.alert_dialog_uninstall_variant_title)
                    .setMessage(getString(R.string.alert_dialog_uninstall_variant_message, variant.name))
                    .setPositiveButton(R.string.yes, (dialog, which) -> {
                        variant.uninstall(this);
                        CroutonSnackbar.showCustomViewCroutonRed(this, getString(R.string.message_uninstalled));
                        // Reloads so this row's state text changes to not installed.
                        refresh();
                    })
                    .setNegativeButton(R.string.no, null)
                    .show();
        }
        return true;
    }

    private void openVariant(Variant variant) {
        Intent intent = new Intent(this, NodeActivity.class);
        // Opens at the root node found in the variant's stored tree. The "NODE_ID" and
        // "VARIANT_REMOTE_ID" keys are the ones VariantActivity's loaders read.
        intent.putExtra("NODE_ID", new NodeStructureDecoder(variant).root().remote_id);
        intent.putExtra("VARIANT_REMOTE_ID", variant.remote_id);
        startActivity(intent);
    }

    /**
     * Fetches the variant's tree and its list of changed items, then downloads each item while the
     * progress dialog shows.
     */
    private void download(Variant variant, boolean openWhenDone) {
        // The static flag must be set before the dialog starts, because its onCreate closes it at
        // once while the flag is clear. Progress resets to 0 of 0 so numbers from an earlier
        // download do not show.
        ProgressDownloadDialogAlertDialog.downloading = true;
        ProgressDownloadDialogAlertDialog.setProgressProgressBar(0, 0);
        startActivity(new Intent(this, ProgressDownloadDialogAlertDialog.class));
        new Request(this, mApplication.remote_id).process(new UrlGenerator(this).variantDownloadUrlString(variant),
                new VariantUpdateParser(variant), new Request.OnResultListener() {
                    @Override
                    public void onSuccess() {
                        // The variant is re-read by remote_id, so the processor gets the row as it
                        // now stands in the database rather than the object the tap passed in.
                        new VariantUpdateProcessor(VariantListActivity.this, mApplication, Variant.find(variant.remote_id),
                                new VariantUpdateProcessor.OnResultListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onComplete() {
                                        // dismiss clears the flag first, so a dialog still
                                        // starting closes itself. refresh then updates the state
                                        // texts.
                                        ProgressDownloadDialogAlertDialog.dismiss();
                                        refresh();
                                        // Re-read again so the variant that opens is the one the
                                        // processor just finished.
                                        if (openWhenDone) openVariant(Variant.find(variant.remote_id));
                                    }
                                }).execute();
                    }

                    @Override
                    public void onFailure() {
                        ProgressDownloadDialogAlertDialog.dismiss();
                        // A failed update of an installed variant still opens what is stored,
                        // whereas a failed first download only shows a message.
                        if (openWhenDone) {
                            openVariant(variant);
                        } else {
                            CroutonSnackbar.showCustomViewCroutonRed(VariantListActivity.this, getString(R.string.message_download_failed));
                        }
                    }
                });
    }

    /**
     * An inner class, so each row uses the activity's colourManager and mApplication.
     */
    private class VariantAdapter extends ArrayAdapter<Variant> {

        VariantAdapter(Context context, List<Variant> variants) {
            super(context, 0, variants);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only newly inflated rows get the secondary colouring, since a recycled row keeps it.
            // Fonts, colours and texts are set on every call because a row can be reused for
            // another variant.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.variant_list_item, parent, false);
                colourManager.applySecondary(convertView);
            }
            Variant variant = getItem(position);
            TextView name = convertView.findViewById(R.id.variant_list_item_name);
            TextView size = convertView.findViewById(R.id.variant_list_item_size);
            TextView state = convertView.findViewById(R.id.variant_list_item_state);
            TextViewFontAndColorUtils.applyFontAndColorToListTitle(getContext(), name, mApplication);
            TextViewFontAndColorUtils.applyFontAndColorToListSummary(getContext(), size, mApplication);
            TextViewFontAndColorUtils.applyFontAndColorToListSummary(getContext(), state, mApplication);
            name.setText(variant.name);
            // A null file size is shown as 0.
            size.setText(DatabaseUtils.humanReadableByteCount(variant.file_size == null ? 0 : variant.file_size, true));
            // Failed items are counted only for installed variants. Example: 3 failed items show
            // variant_state_failed filled with 3.
            int failed = variant.installed ? Update.failedUpdates(variant.remote_id).size() : 0;
            if (!variant.installed) {
                state.setText(R.string.variant_state_not_installed);
            } else if (failed > 0) {
                state.setText(getString(R.string.variant_state_failed, failed));
            } else {
                state.setText(R.string.variant_state_installed);
            }
            return convertView;
        }
    }

    /**
     * The download progress, shown as a dialog over the list while a variant downloads.
     */
    public static class ProgressDownloadDialogAlertDialog extends Activity {

        /**
         * Set in onCreate and cleared in onDestroy only if it still points at this dialog, so a
         * newer dialog is not lost when an older one is destroyed.
         */
        private static ProgressDownloadDialogAlertDialog instance;
        /**
         * Cleared when the download ends, so a dialog that starts after that closes at once.
         */
        private static boolean downloading;
        /**
         * Progress lives in static fields so the download code can set it with no reference to the
         * dialog. Values set before the dialog exists are shown by its onCreate.
         */
        private static int current;
        private static int total;

        private ProgressBar progressBar;
        private TextView progressText;

        public static ProgressDownloadDialogAlertDialog getInstance() {
            return instance;
        }

        /**
         * Stores the values and shows them at once if a dialog is up; otherwise they wait for
         * onCreate.
         */
        public static void setProgressProgressBar(int current, int total) {
            ProgressDownloadDialogAlertDialog.current = current;
            ProgressDownloadDialogAlertDialog.total = total;
            if (instance != null) instance.showProgress();
        }

        /**
         * Package-private: only the download code in this activity closes the dialog.
         */
        static void dismiss() {
            downloading = false;
            if (instance != null) instance.finish();
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The download has already ended, so the dialog closes before showing anything.
            if (!downloading) {
                finish();
                return;
            }
            setContentView(R.layout.progress_download_dialog);
            // Tapping outside does not close the dialog.
            setFinishOnTouchOutside(false);
            progressBar = findViewById(R.id.progress_download_progress_bar);
            progressText = findViewById(R.id.progress_download_text);
            instance = this;
            showProgress();
        }

        @Override
        protected void onDestroy() {
            if (instance == this) instance = null;
            super.onDestroy();
        }

        private void showProgress() {
            // Example: current 3 and total 10 fill the bar to 3 of 10, and progress_download_text
            // is formatted with 3 and 10.
            progressBar.setMax(total);
            progressBar.setProgress(current);
            progressText.setText(getString(R.string.progress_download_text, current, total));
        }
    }
}
