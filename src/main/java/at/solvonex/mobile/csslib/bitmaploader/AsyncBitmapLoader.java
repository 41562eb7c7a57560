package at.solvonex.mobile.csslib.bitmaploader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import at.solvonex.mobile.csslib.bitmaploader.cache.BitmapCache;
import at.solvonex.mobile.csslib.bitmaploader.cache.MemoryBitmapCache;
import at.solvonex.mobile.csslib.bitmaploader.dimensions.DimensionsResolver;
import at.solvonex.mobile.csslib.bitmaploader.dimensions.ImageViewDimensionsResolver;
import at.solvonex.mobile.csslib.bitmaploader.provider.BitmapProvider;
import at.solvonex.mobile.csslib.bitmaploader.provider.FileBitmapProvider;
import at.solvonex.mobile.csslib.bitmaploader.scaling.FileBitmapScaler;
import at.solvonex.mobile.csslib.helper.AsyncTaskHelper;
import at.solvonex.mobile.csslib.log.Log;

import java.io.File;

/**
 * Asynchronously loads bitmaps into {@link ImageView}s of defined source type.
 * It manages cancellation of existing tasks if they no longer fit into an
 * ImageView.
 * 
 * Scaling of the bitmap can be enabled and disabled, as needed. However,
 * scaling creates a copy of the bitmap and is slightly slower but also
 * beneficial because the image uses less memory.
 * 
 * 
 * @param <SourceType>
 *            Type of the source (file, url, resource id, etc.) of the bitmap.
 */
public class AsyncBitmapLoader<SourceType> {
    /**
     * Context.
     */
    private Context context;
    
    /**
     * Bitmap provider.
     */
    private BitmapProvider<SourceType, ImageView> provider;

    /**
     * Bitmap cache.
     */
    private BitmapCache cache;

    /**
     * Dimensions resolver.
     */
    private DimensionsResolver dimensionsResolver;

    /**
     * Gets new instance for file system bitmap loading.
     * 
     * @param context
     *            The context.
     * @param cacheConfig
     *            The {@link Bitmap.Config} to use for cache bitmaps. Use null for
     *            default.
     * @return Instance of the bitmap loader.
     */
    public static AsyncBitmapLoader<File> createFileSystemBitmapLoader(Context context, Bitmap.Config cacheConfig) {
        BitmapCache cache = new MemoryBitmapCache();
        DimensionsResolver dimResolver = new ImageViewDimensionsResolver();
        FileBitmapScaler bitmapScaler = new FileBitmapScaler(cacheConfig);
        BitmapProvider<File, ImageView> provider = new FileBitmapProvider(dimResolver, bitmapScaler);
        AsyncBitmapLoader<File> loader = new AsyncBitmapLoader<File>(context, provider, cache, dimResolver);
        return loader;
    }

    /**
     * Gets new instance for file system bitmap loading.
     * 
     * @param context
     *            The context.
     * @return Instance of the bitmap loader.
     */
    public static AsyncBitmapLoader<File> createFileSystemBitmapLoader(Context context) {
        return createFileSystemBitmapLoader(context, null);
    }

    /**
     * Creates new instance of the bitmap loader and assigns given values.
     * 
     * @param context
     *            The context.
     * @param provider
     *            The bitmap provider (factory) that loads the bitmap.
     * @param cache
     *            The cache to use.
     * @param dimensionsResolver
     *            The dimensions resolver used when scaling is enabled.
     */
    public AsyncBitmapLoader(Context context, BitmapProvider<SourceType, ImageView> provider, BitmapCache cache, DimensionsResolver dimensionsResolver) {
        this.context = context;
        this.provider = provider;
        this.cache = cache;
        this.dimensionsResolver = dimensionsResolver; 
    }

    /**
     * Loads bitmap from given source.
     * 
     * @param source
     *            The source to load the bitmap from.
     * @param imageView
     *            The image view for which the bitmap must be loaded.
     * @param placeholder
     *            Placeholder that should be displayed during load process.
     * @param useCache
     *            True, to use a cache (if available).
     * @param scaleImage
     *            True, if image should be scaled to fill the ImageView. Scaling
     *            allows to save memory but also slows down the image loading.
     */
    public void loadBitmap(SourceType source, ImageView imageView, Bitmap placeholder, boolean useCache, boolean scaleImage) {
        if (source != null) {
            try {
                Log.d(this, String.format("Loading bitmap from source: '%s' using cache: '%s", source, useCache));

                // Checks if the ImageView does already have a task for the
                // incoming source or if the task needs to be cancelled first.

                boolean loadImage = cancelPotentialRunningTask(source, imageView);
                loadImage = loadImage && !compareSources(source, imageView);

                if (loadImage) {
                    // If the ImageView was not yet processed, we create a new
                    // task and configure the ImageView with a placeholder.
                    // The bitmap is loaded in the task using the given provider
                    // and cache.
                    BitmapWorkerTask<SourceType> task = new BitmapWorkerTask<SourceType>(imageView, source, provider, useCache ? cache : null, dimensionsResolver, scaleImage);
                    imageView.setImageDrawable(new AsyncDrawable<SourceType>(context.getResources(), placeholder, task));
                    AsyncTaskHelper.executeParallel(task);
                }
            } catch (Exception ex) {
                Log.w(AsyncBitmapLoader.class, "Bitmap could not be loaded.", ex);
            }
        }
    }

    /**
     * Loads bitmap from given source without placeholder and with usage of the
     * cache.
     * 
     * @param source
     *            Source to load the bitmap from.
     * @param imageView
     *            The image view to display the bitmap in.
     * @param scaleImage
     *            True, if image should be scaled to fill the ImageView. Scaling
     *            allows to save memory but also slows down the image loading.
     */
    public void loadBitmap(SourceType source, ImageView imageView, boolean scaleImage) {
        loadBitmap(source, imageView, null, true, scaleImage);
    }

    /**
     * Loads bitmap from given source in original size without placeholder and
     * with usage of the cache.
     * 
     * @param source
     *            Source to load the bitmap from.
     * @param imageView
     *            The image view to display the bitmap in.
     */
    public void loadBitmap(SourceType source, ImageView imageView) {
        loadBitmap(source, imageView, null, true, false);
    }

    /**
     * Cancels a potential existing task for the given ImageView. It checks if
     * there is a task configured for the ImageView and if yes, compares the
     * sources.
     * 
     * @param source
     *            The source that will be loaded.
     * @param imageView
     *            The ImageView in which the bitmap will be displayed.
     * @return True, if there was no existing task for the same source and no
     *         task was cancelled.
     */
    @SuppressWarnings("unchecked")
    private boolean cancelPotentialRunningTask(SourceType source, ImageView imageView) {
        BitmapWorkerTask<SourceType> task = getBitmapWorkerTask(imageView);
        boolean loadImage = true;
        SourceType runningSource = null;

        if (task != null) {
            runningSource = (SourceType) task.getSource();

            if (runningSource != null && source != null) {
                if (!runningSource.equals(source)) {
                    task.cancel(true);
                    imageView.setImageBitmap(null);
                } else {
                    // There is already a task working on the same item, thus we
                    // do not load it again.
                    loadImage = false;
                }
            }
        }

        return loadImage;
    }

    /**
     * Checks if the given image view is already configured to work on the given
     * item.
     * 
     * @param source
     *            Source that will be loaded in the image view.
     * @param imageView
     *            Image view in which the bitmap will be loaded.
     * @return True, if the ImageView is already configured to work on the new
     *         source to prevent re-loading.
     */
    @SuppressWarnings("unchecked")
    private boolean compareSources(SourceType source, ImageView imageView) {
        AsyncDrawable<SourceType> drawable = getAsyncDrawable(imageView);
        boolean result = false;

        if (drawable != null && source != null && drawable.getSource() != null) {
            // That also means that there is already a task running.
            result = source.equals((SourceType) drawable.getSource());
        }

        return result;
    }

    /**
     * Gets the {@link BitmapWorkerTask} of the given {@link ImageView}.
     * 
     * @param imageView
     *            The image view for which the task must be get.
     * @return The associated task for the given ImageView. Null if there is no
     *         such association.
     */
    @SuppressWarnings("unchecked")
    public static <SourceType> BitmapWorkerTask<SourceType> getBitmapWorkerTask(ImageView imageView) {
        BitmapWorkerTask<SourceType> task = null;

        if (imageView != null) {
            AsyncDrawable<SourceType> drawable = getAsyncDrawable(imageView);

            if (drawable != null) {
                task = (BitmapWorkerTask<SourceType>) drawable.getBitmapWorkerTask();
            }
        }

        return task;
    }

    /**
     * Gets the {@link AsyncDrawable} of the given {@link ImageView}.
     * 
     * @param imageView
     *            The image view for which the drawable must be get.
     * @return The resulting AsyncDrawable. Null if the ImageView is not
     *         configured as AsyncDrawable.
     */
    @SuppressWarnings("unchecked")
    public static <SourceType> AsyncDrawable<SourceType> getAsyncDrawable(ImageView imageView) {
        AsyncDrawable<SourceType> result = null;

        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof AsyncDrawable) {
                result = (AsyncDrawable<SourceType>) drawable;
            }
        }

        return result;
    }
}
