package com.pelberio.shared.ui.base.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that adjusts its bounds to the aspect ratio of its drawable
 * (used by reticle_view_image_view: full width, height from the image).
 */
public class AdjustingImageView extends AppCompatImageView {

    public AdjustingImageView(Context context) {
        super(context);
        init();
    }

    public AdjustingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdjustingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setAdjustViewBounds(true);
    }
}
