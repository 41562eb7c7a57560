/*
 * Holds one reticle as read from JSON, where Jackson maps the keys named in the annotations onto
 * the image ids, the name, the external id and the list of lines. The two path fields have no
 * annotation and are set through their setters, and whether zero-range settings apply is worked
 * out from the name.
 */
package com.pelberio.shared.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class Reticle {

    @JsonProperty("MobileAppPictureGuid")
    private String imageId;

    private String imagePath;

    @JsonProperty("Title")
    private String name;

    @JsonProperty("NodeID")
    protected Integer externalId;

    @JsonProperty("PreviewPictureGuid")
    private String previewImageId;

    private String previewImagePath;

    @JsonProperty("Lines")
    private List<ReticleLine> reticleLines = null;

    public Reticle() { }

    /**
     * Sets only the external id and leaves every other field null.
     */
    public Reticle(Integer externalId) {
        this.externalId = externalId;
    }

    public Integer getExternalId() {
        return externalId;
    }

    public void setExternalId(Integer externalId) {
        this.externalId = externalId;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getPreviewImageId() {
        return previewImageId;
    }

    public void setPreviewImageId(String previewImageId) {
        this.previewImageId = previewImageId;
    }

    public String getPreviewImagePath() {
        return previewImagePath;
    }

    public void setPreviewImagePath(String previewImagePath) {
        this.previewImagePath = previewImagePath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ReticleLine> getReticleLines() {
        return reticleLines;
    }

    public void setReticleLines(List<ReticleLine> reticleLines) {
        this.reticleLines = reticleLines;
    }

    /**
     * True only when the name is non-null and starts with "4A-300": "4A-300 X" gives true, while
     * "4A-30" or a null name gives false, so it never returns null.
     */
    public Boolean getIsZeroRangeSettingsAvailable() {
        return getName() != null && getName().startsWith("4A-300");
    }
}
