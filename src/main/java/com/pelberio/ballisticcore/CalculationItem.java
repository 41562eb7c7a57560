/*
 * Stores one immutable row of trajectory results: 28 doubles and an interpolated flag, each set
 * once by the constructor and returned unchanged by its own getter. Nothing is computed, checked
 * or converted here, so units, rounding and consistency between fields depend entirely on the code
 * that builds the item.
 */
package com.pelberio.ballisticcore;

public final class CalculationItem {

    /**
     * Fields keep the spelling of their constructor parameters except Rf, so renaming one means
     * updating the constructor assignment and its getter together.
     */
    private final double time;
    private final double vx;
    private final double vy;
    private final double sx;
    private final double sy;
    private final double vges;
    private final double sx_;
    private final double sy_;
    private final double syReal_;
    private final double drop;
    private final double temperaturVerlauf;
    private final double p;
    private final double pd;
    /**
     * Filled from the constructor parameter d rather than a parameter of the same name, and read
     * back only through getRf.
     */
    private final double Rf;
    private final double rho;
    private final double mach;
    private final double cdst;
    private final double w;
    private final double energie;
    private final double winddrift;
    private final double winddriftMoa;
    private final double distance;
    private final double totalClicks;
    private final double totalClicksDrift;
    private final double syRealMoa_;
    private final double dropMoa;
    private final double mil;
    private final double milWinddrift;
    /**
     * The only field that is not a double; it is the last constructor argument, so every caller
     * must supply it explicitly.
     */
    private final boolean interpolated;

    /**
     * Takes all 29 values positionally in the same order as the field declarations; because 28 of
     * them are doubles, passing two in the wrong order still compiles and silently stores them
     * under the wrong getters.
     */
    public CalculationItem(double time, double vx, double vy, double sx, double sy, double vges, double sx_, double sy_, double syReal_,
                           double drop, double temperaturVerlauf, double p, double pd, double d, double rho, double mach, double cdst,
                           double w, double energie, double winddrift, double winddriftMoa, double distance, double totalClicks,
                           double totalClicksDrift, double syRealMoa_, double dropMoa, double mil, double milWinddrift, boolean interpolated) {
        this.time = time;
        this.vx = vx;
        this.vy = vy;
        this.sx = sx;
        this.sy = sy;
        this.vges = vges;
        this.sx_ = sx_;
        this.sy_ = sy_;
        this.syReal_ = syReal_;
        this.drop = drop;
        this.temperaturVerlauf = temperaturVerlauf;
        this.p = p;
        this.pd = pd;
        // Needs no this prefix because no parameter is named Rf; the value passed as the
        // fourteenth argument lands here.
        Rf = d;
        this.rho = rho;
        this.mach = mach;
        this.cdst = cdst;
        this.w = w;
        this.energie = energie;
        this.winddrift = winddrift;
        this.winddriftMoa = winddriftMoa;
        this.distance = distance;
        this.totalClicks = totalClicks;
        this.totalClicksDrift = totalClicksDrift;
        this.syRealMoa_ = syRealMoa_;
        this.dropMoa = dropMoa;
        this.mil = mil;
        this.milWinddrift = milWinddrift;
        this.interpolated = interpolated;
    }

    public double getTime() {
        return time;
    }

    public double getVx() {
        return vx;
    }

    public double getVy() {
        return vy;
    }

    public double getSx() {
        return sx;
    }

    public double getSy() {
        return sy;
    }

    public double getVges() {
        return vges;
    }

    public double getSx_() {
        return sx_;
    }

    public double getSy_() {
        return sy_;
    }

    public double getSyReal_() {
        return syReal_;
    }

    public double getDrop() {
        return drop;
    }

    public double getTemperaturVerlauf() {
        return temperaturVerlauf;
    }

    public double getP() {
        return p;
    }

    public double getPd() {
        return pd;
    }

    public double getRf() {
        return Rf;
    }

    public double getRho() {
        return rho;
    }

    public double getMach() {
        return mach;
    }

    public double getCdst() {
        return cdst;
    }

    public double getW() {
        return w;
    }

    public double getEnergie() {
        return energie;
    }

    public double getWinddrift() {
        return winddrift;
    }

    public double getWinddriftMoa() {
        return winddriftMoa;
    }

    public double getDistance() {
        return distance;
    }

    public double getTotalClicks() {
        return totalClicks;
    }

    public double getTotalClicksDrift() {
        return totalClicksDrift;
    }

    public double getSyRealMoa_() {
        return syRealMoa_;
    }

    public double getDropMoa() {
        return dropMoa;
    }

    /**
     * This boolean getter uses the is prefix instead of get, so JavaBeans-style tools see it as
     * the property interpolated.
     */
    public boolean isInterpolated() {
        return interpolated;
    }

    public double getMil() {
        return mil;
    }

    public double getMilWinddrift() {
        return milWinddrift;
    }
}
