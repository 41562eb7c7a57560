package at.solvonex.mobile.csslib.bitmaploader.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * A bitmap cache in memory that holds up to an eighth of the memory the VM may use, dropping the least recently used.
 */
public class MemoryBitmapCache implements BitmapCache {

    private final LruCache<String, Bitmap> cache;

    public MemoryBitmapCache() {
        int maxKilobytes = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        cache = new LruCache<String, Bitmap>(maxKilobytes) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return Math.max(1, bitmap.getByteCount() / 1024);
            }
        };
    }

    @Override
    public Bitmap get(String key) {
        return cache.get(key);
    }

    @Override
    public void put(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }
}
