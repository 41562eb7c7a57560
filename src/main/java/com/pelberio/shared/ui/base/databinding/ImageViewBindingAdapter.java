/*
 * Lets data binding set an ImageView's android:src from an int resource id by calling
 * setImageResource.
 */
package com.pelberio.shared.ui.base.databinding;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

public class ImageViewBindingAdapter {

    @BindingAdapter({"android:src"})
    public static void setImageViewResource(ImageView imageView, int resource) {
        imageView.setImageResource(resource);
    }

}
