/*
 * Decodes image files into bitmaps, either at full size or scaled to the target view. The resolver
 * supplies the view's size, and the scaler does the sized decode.
 */
package at.solvonex.mobile.csslib.bitmaploader.provider;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import at.solvonex.mobile.csslib.bitmaploader.dimensions.DimensionsResolver;
import at.solvonex.mobile.csslib.bitmaploader.scaling.FileBitmapScaler;
import at.solvonex.mobile.csslib.helper.ImageDimensions;

import java.io.File;

/**
 * Loads bitmaps from image files.
 */
public class FileBitmapProvider implements BitmapProvider<File, ImageView> {

    private final DimensionsResolver dimensionsResolver;
    private final FileBitmapScaler bitmapScaler;

    public FileBitmapProvider(DimensionsResolver dimensionsResolver, FileBitmapScaler bitmapScaler) {
        this.dimensionsResolver = dimensionsResolver;
        this.bitmapScaler = bitmapScaler;
    }

    @Override
    public Bitmap loadBitmap(File source) {
        // BitmapFactory returns null when the file cannot be decoded.
        return BitmapFactory.decodeFile(source.getAbsolutePath());
    }

    @Override
    public Bitmap loadAndScaleBitmap(File source, ImageView view) {
        ImageDimensions dimensions = dimensionsResolver.resolveImageDimensions(view);
        // When the view's size is unknown, for example unmeasured with a MATCH_PARENT layout, the
        // image is decoded at full size instead of scaled.
        return dimensions == null ? loadBitmap(source) : bitmapScaler.scaleBitmap(source, dimensions);
    }
}
