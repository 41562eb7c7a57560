/*
 * Holds the energy, distance and total clicks for one reticle preview point, and equality and
 * ordering both use the distance alone so that items sort by range.
 */
package com.pelberio.drsconfigurator.models.ballistictable;

import androidx.annotation.Nullable;

public class ReticlePreviewCalculationItem implements Comparable {
    private double energy;
    private double distance;
    private double totalClicks;

    public ReticlePreviewCalculationItem(double energy, double distance, double totalClicks) {
        this.energy = energy;
        this.distance = distance;
        this.totalClicks = totalClicks;
    }

    public double getEnergy() {
        return energy;
    }

    public double getDistance() {
        return distance;
    }

    public double getTotalClicks() {
        return totalClicks;
    }

    /**
     * Two items at the same distance are equal even when their energy or clicks differ, and the
     * doubles are compared with ==.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ReticlePreviewCalculationItem)) {
            return false;
        }

        // Items are equal when their distances are equal
        return ((ReticlePreviewCalculationItem) o).getDistance() == getDistance();
    }

    /**
     * For example, an item at 100 compared with one at 200 returns -1. A null argument also
     * returns -1, and an argument of another type throws ClassCastException at the cast.
     */
    @Override
    public int compareTo(@Nullable Object o) {
        if (o == null){
            return -1;
        }

        ReticlePreviewCalculationItem compare = (ReticlePreviewCalculationItem) o;
        if (this.getDistance() == compare.getDistance()){
            return 0;
        }
        else if (this.getDistance() < compare.getDistance()){
            return -1;
        }
        else
        {
            return 1;
        }
    }
}
