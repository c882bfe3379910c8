/*
 * Runs, in the background, the pending Update records of one variant. Each update either removes a
 * local record, fetches a URL and hands the response to the target model, or is dropped when no
 * model handles it. The constructor loads the update list and its size once, so updates added
 * later are not part of this run. doInBackground publishes a running count that onProgressUpdate
 * shows against that total in the download dialog. onPreExecute and onPostExecute call the
 * listener's onStart and onComplete on the UI thread, and completion or cancellation closes the
 * dialog. A failed fetch increments failed_download_count and keeps the update for a later run;
 * handled updates are deleted.
 */
package net.renrarix.situate.api;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import net.renrarix.situate.RoomDb.entity.SituateModel;
import net.renrarix.situate.RoomDb.entity.Update;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.VariantListActivity;

/**
 * Handles the content download individually
 */
public class VariantUpdateProcessor extends AsyncTask<Void, Integer, Boolean> {

    private static final String LOG_TAG = VariantUpdateProcessor.class.getName();
    private final Context context;
    private applications application;

    public interface OnResultListener {
        void onStart();
        void onComplete();
    }

    private List<Update> pendingUpdates;
    private Variant variant;
    /**
     * Fixed at construction from the loaded list; the denominator for progress.
     */
    private int total;
    /**
     * Count of updates started so far, published after each increment.
     */
    private int current;

    private OnResultListener onResultListener;

    public VariantUpdateProcessor(Context context, applications application, Variant variant, OnResultListener onResultListener) {
        // Updates are looked up by the variant's remote id, not a local id.
        pendingUpdates = Update.findByVariant(variant.remote_id);
        this.variant = variant;
        this.total = pendingUpdates.size();
        this.current = 0;
        this.context = context;
        this.onResultListener = onResultListener;
        this.application = application;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        Log.v(LOG_TAG, "Starting update processor...");
        for (Update update: pendingUpdates) {
            // Cancellation is checked only between updates; one already started runs to the end.
            if (isCancelled()) {
                break;
            }
            Log.v(LOG_TAG, "Processing Update: " + update.humanize());
            // Incremented before the update is handled, so skipped and deleted updates also
            // advance progress; with 10 pending, the third update publishes 3 of 10.
            current ++;
            publishProgress(current);
            SituateModel instance = update.instance();

            // No model exists for this update's class, so the update is deleted to keep it from
            // being retried on every run.
            if (instance == null) {
                Log.v(LOG_TAG, "We don't yet know how to handle instances of class " + update.klass);
                // TODO; Add support for other classes here.
                Update.delete(update);
                continue;
            } else {
                // Case-sensitive match on "Delete"; any other change value falls through to the
                // fetch below.
                if (update.change.equals("Delete")) {
                    // Delete the local record too
                    instance.destroy(context);
                    Log.v(LOG_TAG, "Completed update, deleting");
                    Update.delete(update);
                    continue;
                }
            }

            // An update that is not a delete and has no URL is neither deleted nor counted as
            // failed, so it stays pending.
            if (update.url != null) {
                Log.v(LOG_TAG, "Trying to get " + update.url);
                try {
                    URL endpointUrl = new URL(update.url);
                    HttpURLConnection urlConnection = (HttpURLConnection) endpointUrl.openConnection();
                    // The token header is added only when a token is present.
                    if (!application.user_token.isEmpty()) {
                        urlConnection.setRequestProperty("X-AUTH-TOKEN", application.user_token);
                    }
                    urlConnection.setRequestProperty("Content-Type", "application/json");
                    urlConnection.setRequestProperty("Accept", "application/json");

                    // HttpURLConnection throws IOException here for error status codes, so those
                    // responses land in the catch and count as a failed download.
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    String result = readStream(in);
                    in.close();
                    urlConnection.disconnect();
                    // The model decides success; the update's full flag is passed through so it
                    // can treat full and partial payloads differently.
                    boolean success = instance.processUpdateResponse(result, update.full, context);
                    if (success) {
                        // Complete, destroy this update.
                        Log.v(LOG_TAG, "Completed update, deleting");
                        Update.delete(update);
                    } else {
                        // Logs the count before the increment, so it shows the previous number of
                        // failures.
                        Log.v(LOG_TAG, "Failed Update: Failed Count = " + update.failed_download_count);
                        update.failed_download_count++;
                        Update.save(update);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    update.failed_download_count++;
                    Update.save(update);
                }
            }
        }
        // Always true; onPostExecute ignores the value.
        return true;
    }

    /**
     * Reads one byte at a time into memory and decodes with the platform default charset; a read
     * error yields "", which is still passed to processUpdateResponse.
     */
    private String readStream(InputStream is) {
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            int i = is.read();
            while(i != -1) {
                bo.write(i);
                i = is.read();
            }
            return bo.toString();
        } catch (IOException e) {
            return "";
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // The dialog is a static instance that may not exist when no dialog is showing, so
        // progress is dropped rather than shown.
        if (VariantListActivity.ProgressDownloadDialogAlertDialog.getInstance() != null) {
            VariantListActivity.ProgressDownloadDialogAlertDialog.setProgressProgressBar(values[0], total);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Called on the UI thread before doInBackground starts.
        onResultListener.onStart();
    }

    @Override
    protected void onPostExecute(Boolean result) {
        onResultListener.onComplete();
        dismissProgressDialog();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        dismissProgressDialog();
    }

    private void dismissProgressDialog() {
        // Exceptions from closing the dialog are caught so that finishing the task cannot crash
        // the UI thread.
        try {
            if (VariantListActivity.ProgressDownloadDialogAlertDialog.getInstance() != null) {
                VariantListActivity.ProgressDownloadDialogAlertDialog.getInstance().finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
