package at.solvonex.mobile.csslib.bitmaploader;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import at.solvonex.mobile.csslib.bitmaploader.cache.BitmapCache;
import at.solvonex.mobile.csslib.bitmaploader.dimensions.DimensionsResolver;
import at.solvonex.mobile.csslib.bitmaploader.provider.BitmapProvider;
import at.solvonex.mobile.csslib.helper.ImageDimensions;
import at.solvonex.mobile.csslib.log.Log;

import java.lang.ref.WeakReference;

/**
 * A worker task that loads bitmaps off the ui thread.
 * 
 * @param <SourceType>
 *            Source type of the loaded bitmap.
 */
public class BitmapWorkerTask<SourceType> extends AsyncTask<Void, Void, Bitmap> {
    /**
     * Reference to the ImageView.
     */
    private final WeakReference<ImageView> imageViewReference;

    /**
     * Reference to the cache. Null if caching is disabled.
     */
    private BitmapCache cache;

    /**
     * Reference to bitmap provider.
     */
    private BitmapProvider<SourceType, ImageView> provider;

    /**
     * Flag to be used for image scaling.
     */
    private boolean scaleImage;

    /**
     * Reference to the dimensions resolver.
     */
    private DimensionsResolver dimensionsResolver;

    /**
     * Source of the image.
     */
    private SourceType source;

    /**
     * Creates new AsyncTask for loading bitmap.
     * 
     * @param imageView
     *            The ImageView which serves for context of the bitmap loading
     *            task.
     * @param source
     *            The source from which the bitmap must be loaded.
     * @param provider
     *            The provider for loading the bitmap.
     * @param cache
     *            The cache. If no cache should be used, set null.
     * @param dimensionsResolver
     *            A resolver for dimensions of the target ImageView. Required
     *            for scaling the image.
     * @param scaleImage
     *            The flag indicating if image should be scaled to match the
     *            ImageView.
     */
    public BitmapWorkerTask(ImageView imageView, SourceType source, BitmapProvider<SourceType, ImageView> provider, BitmapCache cache, DimensionsResolver dimensionsResolver, boolean scaleImage) {
        imageViewReference = new WeakReference<ImageView>(imageView);
        this.cache = cache;
        this.provider = provider;
        this.source = source;
        this.scaleImage = scaleImage;
        this.dimensionsResolver = dimensionsResolver;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        Bitmap result = null;

        try {
            if (imageViewReference != null) {
                ImageView imageView = imageViewReference.get();
                if (imageView != null) {
                    result = loadBitmap(imageView);
                }
            }
        } catch (Exception ex) {
            Log.w(this, String.format("Bitmap with source '%s' could not be loaded.", source), ex);
            result = null;
        }

        return result;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        try {
            setBitmap(isCancelled() ? null : bitmap);
        } catch (Exception ex) {
            Log.w(this, String.format("The bitmap with source '%s' was loaded but could not be set as drawable.", source));
        }
    }

    /**
     * Loads the bitmap from the source.
     * 
     * @param imageView
     *            The ImageView to load the bitmap into.
     * 
     * @return The loaded bitmap.
     */
    private Bitmap loadBitmap(ImageView imageView) {
        String cacheKey = source.toString();
        Bitmap result = null;

        if (scaleImage && imageView != null) {
            // Append dimensions to cache key, if scaling is enabled.
            ImageDimensions dimensions = dimensionsResolver.resolveImageDimensions(imageView);
            if (dimensions != null) {
                cacheKey = String.format("%s_w%s_h%s", cacheKey, dimensions.getWidth(), dimensions.getHeight());
            }
        }

        if (cache != null) {
            result = cache.get(cacheKey);
        }

        if (result == null) {
            // Bitmap is not in cache, thus we load it from the source.
            result = scaleImage ? provider.loadAndScaleBitmap(source, imageView) : provider.loadBitmap(source);

            if (result != null) {
                Log.d(this, String.format("Loaded bitmap with source '%s' from bitmap provider", source));

                // If a bitmap was loaded, we put it into the cache.
                if (cache != null) {
                    cache.put(cacheKey, result);
                    Log.d(this, String.format("Put bitmap with source '%s' into cache with key '%s'", source, cacheKey));
                }
            }
        } else {
            Log.d(this, String.format("Loaded bitmap with source '%s' from cache with key '%s'", source, cacheKey));
        }

        return result;
    }

    /**
     * Checks if the bitmap can be set as drawable in the ImageView.
     * 
     * @param bitmap
     *            The bitmap to be set. The bitmap can be rejected if the task
     *            was cancelled.
     */
    private void setBitmap(Bitmap bitmap) {
        if (imageViewReference != null) {
            ImageView imageView = imageViewReference.get();
            if (imageView != null) {
                BitmapWorkerTask<SourceType> task = AsyncBitmapLoader.getBitmapWorkerTask(imageView);
                AsyncDrawable<SourceType> asyncDrawable = AsyncBitmapLoader.getAsyncDrawable(imageView);

                // We only set the bitmap when the ImageView is correctly set up
                // for this task.
                if (this == task && asyncDrawable != null) {
                    imageView.setImageDrawable(new AsyncDrawable<SourceType>(imageView.getResources(), bitmap, task));
                } else {
                    // Otherwise we clear any set drawable.
                    imageView.setImageDrawable(null);
                }
            }
        }
    }

    /**
     * Gets the source of the task's bitmap.
     */
    public SourceType getSource() {
        return source;
    }
}
