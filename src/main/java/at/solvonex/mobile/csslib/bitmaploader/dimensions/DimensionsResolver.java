package at.solvonex.mobile.csslib.bitmaploader.dimensions;

import android.widget.ImageView;

import at.solvonex.mobile.csslib.helper.ImageDimensions;

/**
 * Tells the size a bitmap should have for an ImageView.
 */
public interface DimensionsResolver {

    /**
     * @return the dimensions, or null if they are not known.
     */
    ImageDimensions resolveImageDimensions(ImageView imageView);
}
