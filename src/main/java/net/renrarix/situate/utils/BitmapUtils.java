/*
 * Streams a URL into a file, clearing the file's parent directory first when asked to. Two
 * wrappers call that routine. One is an AsyncTask that runs it off the main thread, always with
 * cleanup, and on failure casts its context to SplashActivity and calls goToAppList. The other
 * runs it on the calling thread and returns true or false. Any failure inside the download's try
 * block reaches the wrappers as an IOException.
 */
package net.renrarix.situate.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import net.renrarix.situate.SplashActivity;

public class BitmapUtils {

    private static final String LOG_TAG = BitmapUtils.class.getName();

    public static void download(final String url, final File targetFile, final boolean cleanup) throws IOException {
        Log.v(LOG_TAG, "Downloading file from " + url + " to " + targetFile.getAbsolutePath());
        // The target must have a parent directory. With cleanup, the whole parent is removed,
        // including any other files in it, and then rebuilt empty by mkdirs.
        if (targetFile.getParentFile().exists()) {
            if (cleanup) {
                deleteDirectory(targetFile.getParentFile());
            }
        }
        targetFile.getParentFile().mkdirs();
        try {
            URL fileToDownload = new URL(url);

            URLConnection connection = fileToDownload.openConnection();
            connection.connect();
            // getContentLength returns -1 when the server sends no length. The loop below then
            // reads until the stream ends.
            int fileLength = connection.getContentLength();

            // download the file
            InputStream input = connection.getInputStream();
            InputStream bufferStream = new BufferedInputStream(input);
            FileOutputStream output = null;
            try {
                output = new FileOutputStream(targetFile);
                byte data[] = new byte[8192];

                int count;
                long total = 0;
                while (fileLength < 0 || total < fileLength) {
                    int toRead = data.length;
                    if (fileLength >= 0) {
                        // Caps each read so the total never passes the declared length. Example:
                        // length 10000 after 8192 bytes gives min(8192, 1808) = 1808.
                        toRead = (int) Math.min(data.length, fileLength - total);
                    }
                    count = bufferStream.read(data, 0, toRead);
                    // If the stream ends before the declared length, the loop stops without an
                    // error and the bytes already written stay in the file.
                    if (count == -1) {
                        break;
                    }
                    output.write(data, 0, count);
                    total += count;
                }
                output.flush();
            } finally {
                // Closing both streams in finally keeps the file handle from staying open when a
                // read, a write or the first close throws.
                try {
                    bufferStream.close();
                } finally {
                    if (output != null) output.close();
                }
            }

        } catch (Exception e) {
            // Any failure inside the try, including a bad URL or network error, is passed on, so
            // callers' IOException handlers see it.
            throw new IOException(e);
        }

    }

    /**
     * Deletes depth-first because File.delete fails on a directory that still has entries. Each
     * child must go before its parent.
     */
    private static void deleteDirectory(File directory) {
        if (directory.exists()) {
            if (directory.isDirectory()) {
                File[] files = directory.listFiles();
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory()) {
                        deleteDirectory(files[i]);
                    } else {
                        files[i].delete();
                    }
                }
            }
            directory.delete();
        }
    }

    /**
     * Runs the download on a background thread and reports only failure, on the main thread in
     * onPostExecute.
     */
    public static class BackgroundDownloader extends AsyncTask<Void, Void, Boolean> {

        String mUrl;
        File mDestination;
        String mError;
        Context mContext;

        public BackgroundDownloader(String url, File destinationFile, Context context) {
            mUrl = url;
            mDestination = destinationFile;
            mContext = context;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // Always cleans the destination's parent directory before downloading.
                download(mUrl, mDestination, true);
            } catch (OutOfMemoryError | IOException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (!result) {
                if (mContext != null) {
                    // The context must be a SplashActivity, or this cast throws
                    // ClassCastException. A successful download triggers nothing here.
                    SplashActivity splashActivity = (SplashActivity) mContext;
                    splashActivity.goToAppList();
                }
            }
        }
    }

    public static class ForegroundDownloader {

        String mUrl;
        File mDestination;
        Context mContext;
        Boolean cleanup;

        public ForegroundDownloader(String url, File destinationFile, Context context, Boolean clean) {
            mUrl = url;
            mDestination = destinationFile;
            mContext = context;
            cleanup = clean;
        }

        /**
         * Blocks the calling thread until the download finishes. On Android it cannot run on the
         * main thread, because network access there is refused.
         */
        public Boolean execute() {
            try {
                download(mUrl, mDestination, cleanup);
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }
    }
}
