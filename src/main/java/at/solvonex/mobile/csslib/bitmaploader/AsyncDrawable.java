package at.solvonex.mobile.csslib.bitmaploader;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

/**
 * A drawable for asynchronous loaded drawables that manages {@link BitmapWorkerTask} instances to assign
 * bitmaps to the correct {@link android.widget.ImageView}s.
 * 
 * @param <SourceType> The source type of the originating BitmapWorkerTask. 
 */
public class AsyncDrawable<SourceType> extends BitmapDrawable {
    /**
     * The associated {@link BitmapWorkerTask}.
     */
    private final WeakReference<BitmapWorkerTask> bitmapWorkerTaskReference;
    
    /**
     * The source of the bitmap.
     */
    private SourceType source = null;
    
    /**
     * Created new instance of the drawable for the given task.
     * @param res Resources.
     * @param bitmap Bitmap.
     * @param bitmapWorkerTask BitmapWorkerTask for which this drawable is associated with.
     */
    public AsyncDrawable(Resources res, Bitmap bitmap, BitmapWorkerTask<SourceType> bitmapWorkerTask) {
        super(res, bitmap);
        
        bitmapWorkerTaskReference = new WeakReference<BitmapWorkerTask>(bitmapWorkerTask);
        source = bitmapWorkerTask.getSource();
    }
    
    /**
     * Gets the associated task.
     */
    public BitmapWorkerTask<SourceType> getBitmapWorkerTask() {
        return bitmapWorkerTaskReference.get();
    }
    
    /**
     * Gets the source of the drawable.
     */
    public SourceType getSource() {
        return source;
    }
}
