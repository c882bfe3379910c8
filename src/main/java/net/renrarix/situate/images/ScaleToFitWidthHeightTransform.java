/*
 * Resizes each bitmap Picasso loads so that one side equals the display width in pixels and the
 * other side keeps the image's aspect ratio. The width is read once in the constructor, and the
 * flag chooses which side is set to it. Both values also feed the cache key, so results for
 * different widths or modes are cached apart.
 */
package net.renrarix.situate.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import com.squareup.picasso.Transformation;

public class ScaleToFitWidthHeightTransform implements Transformation {

    private int size;
    private boolean isHeightScale;

    public ScaleToFitWidthHeightTransform(Context context, boolean isHeightScale) {
        this.isHeightScale = isHeightScale;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Only the display's x extent is kept, and both modes use it as the target. So in height
        // mode the bitmap's height becomes the display width.
        this.size = size.x;
    }

    @Override public Bitmap transform(Bitmap source) {
        Bitmap result;
        if (isHeightScale) {
            // Example with a width of 1080 and a 540x960 source in height mode: scale = 1080/960 =
            // 1.125, width = round(607.5) = 608, giving 608x1080.
            float scale = (float) this.size / source.getHeight();
            int targetWidth = Math.round(source.getWidth() * scale);
            result = Bitmap.createScaledBitmap(source, targetWidth, this.size, true /* filter */);
        } else {
            float scale = (float) this.size / source.getWidth();
            int targetHeight = Math.round(source.getHeight() * scale);
            result = Bitmap.createScaledBitmap(source, this.size, targetHeight, true /* filter */);
        }

        // Picasso expects the source to be recycled when a transformation returns a different
        // bitmap. Recycling it when it was returned unchanged would hand back a dead bitmap.
        if (result != source) {
            // Same bitmap is returned if sizes are the same
            source.recycle();
        }
        return result;
    }

    @Override public String key() {
        // Combining width and mode in the key keeps Picasso from serving a bitmap cached for
        // another screen width or the other mode.
        return "scaleRespectRatio" + this.size + this.isHeightScale;
    }
}
