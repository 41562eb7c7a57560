/*
 * Contract for turning raw ballistic calculation results into reticle preview items, adding that
 * conversion to the shared interpreter contract.
 */
package com.pelberio.drsconfigurator.business.ballistictables;

import com.pelberio.ballisticcore.CalculationItem;
import com.pelberio.drsconfigurator.models.ballistictable.ReticlePreviewCalculationItem;
import com.pelberio.shared.ballisticlibrary.BallisticResultInterpreter;

import java.util.List;

public interface DRSBallisticResultInterpreter extends BallisticResultInterpreter {
    /**
     * Returns preview items restricted to the given distance range, with at most one item per
     * distance.
     */
    List<ReticlePreviewCalculationItem> interpretReticlePreviewResult(List<CalculationItem> calculationItems, double minDistance, double maxDistance);
}
