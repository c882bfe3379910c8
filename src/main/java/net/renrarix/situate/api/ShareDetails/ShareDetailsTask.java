/*
 * Sends one content's share details to the server on a background thread, then passes the Boolean
 * result to the listener. AsyncTask runs onPostExecute on the main thread, so the listener can
 * update views directly.
 */
package net.renrarix.situate.api.ShareDetails;

import android.content.Context;
import android.os.AsyncTask;

import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.applications;

/**
 * Posts a content's share details off the UI thread and reports whether the server took them.
 */
public class ShareDetailsTask extends AsyncTask<Void, Void, Boolean> {

    private final Context mContext;
    private final OnShareDetailTaskCompleted mListener;
    private final Content mContent;
    private final applications mApplication;

    public ShareDetailsTask(Context context, OnShareDetailTaskCompleted listener, Content content, applications application) {
        mContext = context;
        mListener = listener;
        mContent = content;
        mApplication = application;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // A new HTTP client is built on each run, and its result goes straight back as the task's
        // result.
        return new ShareDetailsOkHTTPClient(mContext, mContent, mApplication).okHTTPPost();
    }

    @Override
    protected void onPostExecute(Boolean success) {
        // The listener is called whether the post succeeded or failed, so it must handle both
        // values.
        mListener.onShareDetailTaskCompleted(success);
    }
}
