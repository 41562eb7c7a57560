/*
 * Holds the two ways to name a reticle image: a file path or a resource id. BaseReticleView uses a
 * non-empty path first and falls back to a non-zero id.
 */
package com.pelberio.shared.ui.reticle;

public class BaseReticleItem {
    private String imagePath;
    private int imageResourceId;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(final String imagePath) {
        this.imagePath = imagePath;
    }

    public int getImageResourceId() {
        return imageResourceId;
    }

    public void setImageResourceId(final int imageResourceId) {
        this.imageResourceId = imageResourceId;
    }
}
