/*
 * Loads a list row's thumbnail from a Content or Node image file on a background thread. The
 * constructor claims the ImageView by tagging it and clearing its picture. doInBackground first
 * reads the image's bounds, then picks a power-of-two sample size, then decodes. onPostExecute
 * shows or hides the row's image only if the view still carries this task's tag.
 */
package net.renrarix.situate.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.lang.ref.WeakReference;

import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.Node;

/**
 * Decodes a list row's thumbnail off the UI thread at about the row's size. A row without one
 * hides its image; a row recycled meanwhile is left to its newer task.
 */
public class BitmapWorkerTask extends AsyncTask<Void, Void, Bitmap> {

    /**
     * The view is held weakly, so a pending task does not keep a discarded row alive.
     */
    private final WeakReference<ImageView> imageViewReference;
    private final File imageFile;
    private final int width;
    private final int height;

    public BitmapWorkerTask(Context context, Content content, ImageView imageView, int width, int height) {
        this(content.getImageFile(context), imageView, width, height);
    }

    public BitmapWorkerTask(Context context, Node node, ImageView imageView, int width, int height) {
        this(node.getImageFile(context), imageView, width, height);
    }

    private BitmapWorkerTask(File imageFile, ImageView imageView, int width, int height) {
        this.imageFile = imageFile;
        this.width = width;
        this.height = height;
        imageViewReference = new WeakReference<>(imageView);
        // Tagging the view with this task marks it as the view's latest task. onPostExecute checks
        // the tag, so a task started earlier for a recycled row does nothing.
        imageView.setTag(this);
        // The old picture is cleared at once, so a recycled row does not show the previous item's
        // image while this one loads.
        imageView.setImageDrawable(null);
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        if (imageFile == null) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills in outWidth and outHeight and does not allocate pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getPath(), options);
        int sampleSize = 1;
        // The sample size doubles while the halved image still covers the target. For example, an
        // 800x600 image for 200x150 gives 2, then 4. At 8 the width would be 100, which is below
        // 200, so the image is decoded at 200x150.
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(imageFile.getPath(), options);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        ImageView imageView = imageViewReference.get();
        // The task stops if the view is gone or now belongs to a newer task.
        if (imageView == null || imageView.getTag() != this) return;
        if (bitmap == null) {
            // A missing file or failed decode hides the image view.
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setImageBitmap(bitmap);
            imageView.setVisibility(View.VISIBLE);
        }
    }
}
