/*
 * Caches the last geometry the view reported and rebuilds reticle value views only when some part
 * of that geometry changes. Subclasses store the item in setReticleItem and create the value views
 * in addReticleValues. onViewInitialized shows the item's image, or clears both the image and the
 * values when the item is null.
 */
package com.pelberio.shared.ui.reticle;

import com.pelberio.shared.helper.Point;
import com.pelberio.shared.helper.Size;

public abstract class BaseReticleViewPresenter<T extends BaseReticleItem> implements BaseReticleViewContract.Presenter<T> {

    private BaseReticleViewContract.View view;
    /**
     * All four fields start null, and by the equals contract a non-null value never equals null,
     * so the first onLayoutFinished always rebuilds.
     */
    private Size lastViewSize;
    private Point lastAbsoluteViewPosition;
    private Size lastContainerSize;
    private Size lastOriginalImageSize;

    public BaseReticleViewPresenter(BaseReticleViewContract.View view) {
        this.view = view;
    }

    @Override
    public void onViewInitialized(T reticleItem) {
        setReticleItem(reticleItem);
        if (reticleItem != null) {
            view.showReticleImage(reticleItem);
        } else {
            view.removeReticleImage();
            view.removeReticleValues();
        }
    }

    @Override
    public void onLayoutFinished(final Size imageViewSize, final Point imageViewPos, final Size containerSize, final Size drawableViewSize) {
        if (!isLayoutNeeded(imageViewSize, imageViewPos, containerSize, drawableViewSize)) {
            return;
        }
        // The cache is updated before the rebuild, so a later layout that reports the same
        // geometry returns early instead of rebuilding again.
        lastViewSize = imageViewSize;
        lastAbsoluteViewPosition = imageViewPos;
        lastContainerSize = containerSize;
        lastOriginalImageSize = drawableViewSize;
        // Previous value views are removed before the subclass adds new ones for the current
        // geometry.
        view.removeReticleValues();
        addReticleValues(imageViewSize, imageViewPos, containerSize, drawableViewSize);
    }

    private boolean isLayoutNeeded(final Size imageViewSize, final Point imageViewPos, final Size containerSize, final Size drawableViewSize) {
        // Each argument is compared with its cached value using equals; a difference in any one of
        // them triggers a rebuild.
        return !imageViewSize.equals(lastViewSize) ||
                !imageViewPos.equals(lastAbsoluteViewPosition) ||
                !containerSize.equals(lastContainerSize) ||
                !drawableViewSize.equals(lastOriginalImageSize);
    }

    protected abstract void addReticleValues(Size imageViewSize, Point imageViewPos, Size containerSize, Size drawableViewSize);

    protected abstract void setReticleItem(T reticleItem);
}
