/*
 * Runs DatabaseUtils.copyToCache on a background thread, calling the listener's onStart on the UI
 * thread before the copy and onEnd with the resulting file after it.
 */
package net.renrarix.situate.utils;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.IOException;

import net.renrarix.situate.RoomDb.tools.DatabaseUtils;

public class FileCopier extends AsyncTask<Void, Void, File> {

    public interface OnStateChangeListener {
        void onStart();
        void onEnd(File file);
    }

    OnStateChangeListener mOnStateChangeListener;
    File mFile;
    Context mContext;

    public FileCopier(File file, Context context, OnStateChangeListener onStateChangeListener) {
        mFile = file;
        mContext = context;
        mOnStateChangeListener = onStateChangeListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mOnStateChangeListener.onStart();
    }

    @Override
    protected File doInBackground(Void... params) {
        try {
            return DatabaseUtils.copyToCache(mFile, mContext);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        super.onPostExecute(file);
        mOnStateChangeListener.onEnd(file);
    }
}
