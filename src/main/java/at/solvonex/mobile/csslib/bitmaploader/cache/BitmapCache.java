package at.solvonex.mobile.csslib.bitmaploader.cache;

import android.graphics.Bitmap;

/**
 * A cache of bitmaps by key.
 */
public interface BitmapCache {

    /**
     * @return the bitmap cached under the key, or null.
     */
    Bitmap get(String key);

    void put(String key, Bitmap bitmap);
}
