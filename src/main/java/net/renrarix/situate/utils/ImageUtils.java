/*
 * Scales a bitmap so its longer side matches a given size while keeping its aspect ratio, or
 * scales a bitmap drawable's intrinsic size by a ratio.
 */
package net.renrarix.situate.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class ImageUtils {

    /**
     * The longer side becomes maxWidth and the other side is scaled by the aspect ratio and
     * truncated. For example, 400x200 with maxWidth 100 gives 100x50, and 200x400 gives 50x100.
     * Smaller images are enlarged the same way.
     */
    public static Bitmap resizeImage(Bitmap image, int maxWidth) {

        int originalWidth = 0;
        int originalHeight = 0;
        if(image != null) {
            originalWidth = image.getWidth();
        }
        if(image != null) {
            originalHeight = image.getHeight();
        }
        int resizedWidth = maxWidth;
        int resizedHeight = maxWidth;

        if (originalHeight > originalWidth) {
            resizedHeight = maxWidth;
            float multFactor = ((float)originalWidth/(float)originalHeight );
            resizedWidth = (int) (resizedHeight*multFactor);
        } else if (originalWidth > originalHeight) {
            resizedWidth = maxWidth;
            float multFactor = ((float)originalHeight/(float)originalWidth );
            resizedHeight = (int) (resizedWidth*multFactor);
        } else if (image != null && originalHeight == originalWidth) {
            resizedHeight = maxWidth;
            resizedWidth = maxWidth;
        } else {
            // A null image leaves both sizes at 0, which matches no earlier branch, so null is
            // returned.
            return null;
        }
        return Bitmap.createScaledBitmap(
                image, resizedWidth, resizedHeight, false);
    }


    /**
     * A null drawable or one that is not a BitmapDrawable is returned unchanged.
     */
    public static Drawable resizeDrawableImage(Drawable toResize, float ratio, Context context) {
        if(toResize!=null && toResize instanceof BitmapDrawable) {
            Bitmap b = ((BitmapDrawable)toResize).getBitmap();
            // Sizes are rounded rather than truncated, so a 101x50 drawable at ratio 0.5 becomes
            // 51x25.
            Bitmap bitmapResized = Bitmap.createScaledBitmap(b,  Math.round(toResize.getIntrinsicWidth() * ratio), Math.round(toResize.getIntrinsicHeight() * ratio), false);
            return new BitmapDrawable(context.getResources(), bitmapResized);
        } else {
            return toResize;
        }
    }
}
