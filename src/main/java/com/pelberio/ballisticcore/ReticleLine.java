/*
 * One reticle line value with its minimum and maximum. It has no setters, and its constructor is
 * package-private, so instances are created only inside this package or by native code.
 */
package com.pelberio.ballisticcore;

public class ReticleLine {

    private double minReticleLineValue;
    private double reticleLineValue;
    private double maxReticleLineValue;

    ReticleLine(double minReticleLineValue, double reticleLineValue, double maxReticleLineValue) {
        this.minReticleLineValue = minReticleLineValue;
        this.reticleLineValue = reticleLineValue;
        this.maxReticleLineValue = maxReticleLineValue;
    }

    public double getMinReticleLineValue() {
        return minReticleLineValue;
    }

    public double getReticleLineValue() {
        return reticleLineValue;
    }

    public double getMaxReticleLineValue() {
        return maxReticleLineValue;
    }
}
