/*
 * Gives the ImageView's target size in pixels, or null when no positive width and height can be
 * found.
 */
package at.solvonex.mobile.csslib.bitmaploader.dimensions;

import android.view.ViewGroup;
import android.widget.ImageView;

import at.solvonex.mobile.csslib.helper.ImageDimensions;

/**
 * Takes the dimensions from the ImageView's measured size, or else from its fixed layout size.
 */
public class ImageViewDimensionsResolver implements DimensionsResolver {

    @Override
    public ImageDimensions resolveImageDimensions(ImageView imageView) {
        int width = imageView.getWidth();
        int height = imageView.getHeight();
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // An unmeasured 0x0 view with layout params 200x100 gives 200x100.
        if (width <= 0 && layoutParams != null) {
            width = layoutParams.width;
        }
        if (height <= 0 && layoutParams != null) {
            height = layoutParams.height;
        }
        // MATCH_PARENT (-1) and WRAP_CONTENT (-2) are not positive, so such a layout with an
        // unmeasured view gives null.
        return width > 0 && height > 0 ? new ImageDimensions(width, height) : null;
    }
}
