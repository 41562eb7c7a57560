/*
 * Hosts one ImageView inside a FrameLayout that shows a reticle image, loaded either from a file
 * path or from a resource id. After each layout pass it reports the image's geometry to a
 * presenter. Subclasses create the presenter in initPresenter, which init calls before inflating
 * the image view. Views collected in reticleValues are later detached by removeReticleValues on
 * the UI thread.
 */
package com.pelberio.shared.ui.reticle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.solvonex.mobile.csslib.bitmaploader.AsyncBitmapLoader;
import at.solvonex.mobile.csslib.log.Log;

import com.pelberio.shared.R;
import com.pelberio.shared.helper.Point;
import com.pelberio.shared.helper.Size;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseReticleView<ReticleItem extends BaseReticleItem, Presenter extends BaseReticleViewPresenter> extends FrameLayout implements BaseReticleViewContract.View<ReticleItem> {

    private static final String TAG = BaseReticleView.class.getSimpleName();
    protected LayoutInflater inflater;
    protected ImageView imageView;
    protected Presenter presenter;

    /**
     * Value views drawn over the image; removeReticleValues removes each of them from this layout
     * and then empties the list.
     */
    protected List<View> reticleValues = new ArrayList<>();

    public BaseReticleView(@NonNull final Context context) {
        super(context);
        init();
    }

    public BaseReticleView(@NonNull final Context context, final @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseReticleView(@NonNull final Context context, final @Nullable AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void setPresenter(final Presenter newPresenter) {
        presenter = newPresenter;
    }

    protected void init() {
        // Every constructor calls init, so the presenter is set here before any layout pass can
        // reach onLayoutFinished.
        initPresenter();

        inflater = LayoutInflater.from(getContext());

        // Inflated with attachToRoot false so the ImageView itself is returned and can be added
        // explicitly below.
        imageView = (ImageView) inflater.inflate(R.layout.reticle_view_image_view, this, false);

        // These params apply to this view, not to the ImageView: full parent width, content
        // height, and anchored to the bottom when the parent honours gravity.
        LayoutParams reticleViewImageViewLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        reticleViewImageViewLayoutParams.gravity = Gravity.BOTTOM;
        setLayoutParams(reticleViewImageViewLayoutParams);

        addView(imageView);
    }

    protected abstract void initPresenter();

    @Override
    public void showReticleImage(final ReticleItem reticleItem) {
        // A non-empty path wins over the resource id; the id is used only when the path is null or
        // empty, and an id of zero counts as no image.
        if (reticleItem.getImagePath() != null && !reticleItem.getImagePath().isEmpty()) {
            AsyncBitmapLoader<File> fileLoader = AsyncBitmapLoader.createFileSystemBitmapLoader(getContext());
            try {
                imageView.setVisibility(VISIBLE);
                fileLoader.loadBitmap(new File(reticleItem.getImagePath()), imageView);
                // Asks for a new layout pass so that onLayout can report the image geometry to the
                // presenter.
                requestLayout();
            } catch (Exception e) {
                Log.e(TAG, String.format("Can't show ReticleImage with path: %s", reticleItem), e);
            }
        } else if (reticleItem.getImageResourceId() != 0) {
            imageView.setVisibility(VISIBLE);
            imageView.setImageResource(reticleItem.getImageResourceId());
        } else {
            Log.e(TAG, "Can't show ReticleImage");
        }
    }

    @Override
    public void removeReticleImage() {
        // Both the bitmap and the drawable are cleared so that getDrawable returns null and
        // onLayout stops notifying the presenter; GONE releases the image's space.
        imageView.setImageBitmap(null);
        imageView.setImageDrawable(null);
        imageView.setVisibility(GONE);
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Without a drawable there is no intrinsic size to report, so the presenter is not called.
        if (imageView.getDrawable() == null) {
            return;
        }

        // Passes the image view size, its position inside this layout (truncated to int, so x=12.7
        // becomes 12), this layout's size, and the drawable's intrinsic size.
        presenter.onLayoutFinished(
                new Size(imageView.getWidth(), imageView.getHeight()),
                new Point((int) imageView.getX(), (int) imageView.getY()),
                new Size(getWidth(), getHeight()),
                new Size(imageView.getDrawable().getIntrinsicWidth(), imageView.getDrawable().getIntrinsicHeight())
        );
    }

    @Override
    public void removeReticleValues() {
        // Posting runs the removal later on the UI thread; this matters because onLayout reaches
        // this method through the presenter, and the list is iterated and cleared inside the same
        // runnable.
        post(new Runnable() {
            @Override
            public void run() {
                for (View reticleValue : reticleValues) {
                    removeView(reticleValue);
                }
                reticleValues.clear();
            }
        });
    }
}
