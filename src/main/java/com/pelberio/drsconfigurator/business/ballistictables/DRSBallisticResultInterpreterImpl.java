/*
 * Builds the reticle preview list from ballistic calculation items. It copies each item's energy,
 * distance and total clicks into a preview item, then keeps those in the distance range and under
 * the click limit. It collapses items sharing a distance and finally sorts them.
 */
package com.pelberio.drsconfigurator.business.ballistictables;

import com.pelberio.ballisticcore.CalculationItem;
import com.pelberio.drsconfigurator.models.ballistictable.ReticlePreviewCalculationItem;
import com.pelberio.shared.ballisticlibrary.BallisticResultInterpreterImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;

public class DRSBallisticResultInterpreterImpl extends BallisticResultInterpreterImpl implements DRSBallisticResultInterpreter {

    public List<ReticlePreviewCalculationItem> interpretReticlePreviewResult(List<CalculationItem> calculationItems, double minDistance, double maxDistance) {
        // Filtering happens before de-duplication, so an out-of-range or over-limit item can never
        // displace a valid item with the same distance.
        List<ReticlePreviewCalculationItem> result = filterPreviewItems(convertPreviewItems(calculationItems), minDistance, maxDistance);
        result = uniqueByDistance(result);
        // Sorting is needed because the distance map in uniqueByDistance returns its values in no
        // defined order; the order comes from the preview item's own comparison.
        Collections.sort(result);
        return result;
    }


    private List<ReticlePreviewCalculationItem> convertPreviewItems(List<CalculationItem> calculationItems) {
        List<ReticlePreviewCalculationItem> result = new ArrayList<>();
        for (CalculationItem item : calculationItems) {
            ReticlePreviewCalculationItem pvi = new ReticlePreviewCalculationItem(item.getEnergie(), item.getDistance(), item.getTotalClicks());
            result.add(pvi);
        }
        return result;
    }

    /**
     * For duplicate distances the item put last wins, because each put replaces the earlier value
     * for that key.
     */
    private List<ReticlePreviewCalculationItem> uniqueByDistance(List<ReticlePreviewCalculationItem> items) {
        @SuppressWarnings("ConstantConditions") Dictionary<Double, ReticlePreviewCalculationItem> dict = new Hashtable<>();

        for (ReticlePreviewCalculationItem item : items) {
            dict.put(item.getDistance(), item);
        }

        items = Collections.list(dict.elements());
        return items;
    }

    private List<ReticlePreviewCalculationItem> filterPreviewItems(List<ReticlePreviewCalculationItem> items, double minDistance, double maxDistance) {
        List<ReticlePreviewCalculationItem> result = new ArrayList<>();

        for (ReticlePreviewCalculationItem item : items) {
            // Rounding outward makes the range slightly generous: with min 100 and max 500, a
            // distance of 99.3 passes because ceil gives 100, and 500.7 passes because floor gives
            // 500.
            boolean isDistanceValid = Math.ceil(item.getDistance()) >= minDistance && Math.floor(item.getDistance()) <= maxDistance;
            // upper limit for the total number of clicks
            boolean isHoldoverValid = (Math.round(item.getTotalClicks()) <= 904.25);
            if (isDistanceValid && isHoldoverValid) {
                result.add(item);
            }
        }

        return result;
    }
}
