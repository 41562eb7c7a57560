package at.solvonex.mobile.csslib.bitmaploader.provider;

import android.graphics.Bitmap;

/**
 * Loads bitmaps from a source.
 *
 * @param <SourceType> Type of the source.
 * @param <ViewType>   Type of the view the bitmap is shown in.
 */
public interface BitmapProvider<SourceType, ViewType> {

    /**
     * @return the bitmap in its original size, or null if it cannot be loaded.
     */
    Bitmap loadBitmap(SourceType source);

    /**
     * @return the bitmap scaled down to the size of the view, or null if it cannot be loaded.
     */
    Bitmap loadAndScaleBitmap(SourceType source, ViewType view);
}
