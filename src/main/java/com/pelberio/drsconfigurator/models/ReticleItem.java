/*
 * Extends the shared reticle item with a list of reticle preview calculation items, kept as given
 * through a plain getter and setter.
 */
package com.pelberio.drsconfigurator.models;

import com.pelberio.drsconfigurator.domain.calculation.ReticlePreviewCalculationItem;
import com.pelberio.shared.ui.reticle.BaseReticleItem;

import java.util.List;

public class ReticleItem extends BaseReticleItem {

    /**
     * Stays null until the setter runs. Only the reference is stored, so later changes the caller
     * makes to the list show here.
     */
    private List<ReticlePreviewCalculationItem> reticlePreviewCalculationItems;

    public List<ReticlePreviewCalculationItem> getReticlePreviewCalculationItems() {
        return reticlePreviewCalculationItems;
    }

    public void setReticlePreviewCalculationItems(List<ReticlePreviewCalculationItem> reticlePreviewCalculationItems) {
        this.reticlePreviewCalculationItems = reticlePreviewCalculationItems;
    }
}
