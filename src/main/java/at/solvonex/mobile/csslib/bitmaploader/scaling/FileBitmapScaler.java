package at.solvonex.mobile.csslib.bitmaploader.scaling;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import at.solvonex.mobile.csslib.helper.ImageDimensions;

import java.io.File;

/**
 * Decodes an image file scaled down to fit given dimensions, keeping its aspect ratio.
 */
public class FileBitmapScaler {

    private final Bitmap.Config config;

    /**
     * @param config the {@link Bitmap.Config} of the decoded bitmaps; null for the default.
     */
    public FileBitmapScaler(Bitmap.Config config) {
        this.config = config;
    }

    /**
     * @return the bitmap no larger than the dimensions, or null if the file cannot be decoded.
     */
    public Bitmap scaleBitmap(File file, ImageDimensions dimensions) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }

        // Decode at the largest power-of-two reduction that still covers the dimensions, to save memory.
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= dimensions.getWidth()
                && options.outHeight / (sampleSize * 2) >= dimensions.getHeight()) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        if (config != null) {
            options.inPreferredConfig = config;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return null;
        }

        float scale = Math.min((float) dimensions.getWidth() / bitmap.getWidth(), (float) dimensions.getHeight() / bitmap.getHeight());
        if (scale >= 1f) {
            return bitmap;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }
}
