package net.renrarix.situate.utils;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Scales an application's picture down to its list row off the UI thread, then shows it, unless
 * the row has been recycled for another application meanwhile.
 */
public class BitmapAppListWorkerTask extends AsyncTask<Bitmap, Void, Bitmap> {

    private static final int MAX_SIZE = 200;
    /**
     * A weak reference, so a pending task does not keep a discarded row's view alive.
     */
    private final WeakReference<ImageView> imageViewReference;

    public BitmapAppListWorkerTask(ImageView imageView) {
        imageViewReference = new WeakReference<>(imageView);
        // The tag marks this as the row's newest task and is checked again in onPostExecute.
        imageView.setTag(this);
    }

    @Override
    protected Bitmap doInBackground(Bitmap... bitmaps) {
        // Expects exactly one bitmap passed to execute.
        return ImageUtils.resizeImage(bitmaps[0], MAX_SIZE);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        ImageView imageView = imageViewReference.get();
        // A row recycled for another application now carries a newer task in its tag, so this
        // result is dropped.
        if (imageView != null && bitmap != null && imageView.getTag() == this) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
