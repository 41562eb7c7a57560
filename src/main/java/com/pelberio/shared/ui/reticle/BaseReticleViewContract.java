package com.pelberio.shared.ui.reticle;

import com.pelberio.shared.helper.Point;
import com.pelberio.shared.helper.Size;

public interface BaseReticleViewContract {
    interface Presenter<T extends BaseReticleItem> {
        /**
         * Is called when the view is initially layout
         */
        void onViewInitialized(T reticleItem);

        /**
         * Gets called when the layout is finished at the {@link BaseReticleView#onLayout(boolean, int, int, int, int)}-Method
         *
         * @param imageViewSize    Size of the Image View
         * @param imageViewPos     Position of the Image View
         * @param containerSize    Size of the Container/Frame (FrameLayout extends ViewGroup) that contains the image
         * @param drawableViewSize original size of Image (Only the Drawable can contain info about the size of the image)
         */
        void onLayoutFinished(Size imageViewSize, Point imageViewPos, Size containerSize, Size drawableViewSize);

    }

    interface View<T extends BaseReticleItem> {

        /**
         * Shows the given Image at the given path
         */
        void showReticleImage(T reticleItem);

        /**
         * Removes the image/drawable from the imageView and makes it Gone
         */
        void removeReticleImage();

        /**
         * Removes all ReticleViewValues from the view
         */
        void removeReticleValues();
    }

}
