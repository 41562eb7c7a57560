/*
 * Holds the caller's parameters for one ballistic calculation in plain Java fields, before they
 * are copied into a native buffer. Eight values are fixed through the constructor: six doubles
 * plus the unit system and output mode enums. Twelve more are boxed Double fields that start as
 * null and change only through their setters; ModelMapper.map writes each one into the native
 * model only when it is non-null. The object is mutable, and each calculator call reads it without
 * keeping it, so the same instance can be adjusted and passed again.
 */
package com.pelberio.ballisticcore;

public final class InputModel {
    /**
     * The required values are primitives, so they can never be null; each one holds whatever the
     * constructor or its setter last received.
     */
    private double horizontalZeroRangeDistance;
    private double muzzleVelocity;
    private double bulletWeight;
    private double ballisticCoefficient;
    private double sightHeight;
    private double crossWind;
    /**
     * NativeModelInput calls getValue() on both enums when it builds the native buffer, so neither
     * may be null when the model is mapped.
     */
    private UnitSystem unitSystem;
    private OutputMode outputMode;
    /**
     * The optional values are boxed so that null can mean "not given"; the mapper skips a null
     * field instead of sending zero for it.
     */
    private Double angleOfSideWind;
    private Double temperature;
    private Double airPressure;
    private Double airHumidity;
    private Double terrainAngle;
    private Double maximumDistanceOfCalculation;
    private Double distanceBetweenMeasuringPoints;
    private Double adjustmentFactor;
    private Double horizontalAdjustmentFactor;
    private Double shotDistance;
    private Double zoomFactor;
    private Double clickCount;

    /**
     * Sets only the required values; every optional Double stays null until its setter is called.
     */
    public InputModel(double horizontalZeroRangeDistance, double muzzleVelocity, double bulletWeight, double ballisticCoefficient, double sightHeight, double crossWind, UnitSystem unitSystem, OutputMode outputMode){
        this.horizontalZeroRangeDistance = horizontalZeroRangeDistance;
        this.muzzleVelocity = muzzleVelocity;
        this.bulletWeight = bulletWeight;
        this.ballisticCoefficient = ballisticCoefficient;
        this.sightHeight = sightHeight;
        this.crossWind = crossWind;
        this.unitSystem = unitSystem;
        this.outputMode = outputMode;
    }

    public double getHorizontalZeroRangeDistance() {
        return horizontalZeroRangeDistance;
    }

    public void setHorizontalZeroRangeDistance(double horizontalZeroRangeDistance) {
        this.horizontalZeroRangeDistance = horizontalZeroRangeDistance;
    }

    public double getMuzzleVelocity() {
        return muzzleVelocity;
    }

    public void setMuzzleVelocity(double muzzleVelocity) {
        this.muzzleVelocity = muzzleVelocity;
    }

    public double getBulletWeight() {
        return bulletWeight;
    }

    public void setBulletWeight(double bulletWeight) {
        this.bulletWeight = bulletWeight;
    }

    public double getBallisticCoefficient() {
        return ballisticCoefficient;
    }

    public void setBallisticCoefficient(double ballisticCoefficient) {
        this.ballisticCoefficient = ballisticCoefficient;
    }

    public double getSightHeight() {
        return sightHeight;
    }

    public void setSightHeight(double sightHeight) {
        this.sightHeight = sightHeight;
    }

    public double getCrossWind() {
        return crossWind;
    }

    public void setCrossWind(double crossWind) {
        this.crossWind = crossWind;
    }

    public UnitSystem getUnitSystem() {
        return unitSystem;
    }

    /**
     * Changing the unit system converts none of the stored numbers; they are passed on exactly as
     * stored.
     */
    public void setUnitSystem(UnitSystem unitSystem) {
        this.unitSystem = unitSystem;
    }

    public OutputMode getOutputMode() {
        return outputMode;
    }

    /**
     * Only the integer code from getValue() reaches the native side: 0 for ALL and 1 for INTERVAL.
     */
    public void setOutputMode(OutputMode outputMode) {
        this.outputMode = outputMode;
    }

    public Double getAngleOfSideWind() {
        return angleOfSideWind;
    }

    /**
     * Passing null clears the value, so the next mapping leaves this setting out of the native
     * model. The other optional setters work the same way.
     */
    public void setAngleOfSideWind(Double angleOfSideWind) {
        this.angleOfSideWind = angleOfSideWind;
    }

    public Double getTemperature() {
        return temperature;
    }

    public void setTemperature(Double temperature) {
        this.temperature = temperature;
    }

    public Double getAirPressure() {
        return airPressure;
    }

    public void setAirPressure(Double airPressure) {
        this.airPressure = airPressure;
    }

    public Double getAirHumidity() {
        return airHumidity;
    }

    public void setAirHumidity(Double airHumidity) {
        this.airHumidity = airHumidity;
    }

    public Double getTerrainAngle() {
        return terrainAngle;
    }

    public void setTerrainAngle(Double terrainAngle) {
        this.terrainAngle = terrainAngle;
    }

    public Double getMaximumDistanceOfCalculation() {
        return maximumDistanceOfCalculation;
    }

    public void setMaximumDistanceOfCalculation(Double maximumDistanceOfCalculation) {
        this.maximumDistanceOfCalculation = maximumDistanceOfCalculation;
    }

    public Double getDistanceBetweenMeasuringPoints() {
        return distanceBetweenMeasuringPoints;
    }

    public void setDistanceBetweenMeasuringPoints(Double distanceBetweenMeasuringPoints) {
        this.distanceBetweenMeasuringPoints = distanceBetweenMeasuringPoints;
    }

    public Double getAdjustmentFactor() {
        return adjustmentFactor;
    }

    public void setAdjustmentFactor(Double adjustmentFactor) {
        this.adjustmentFactor = adjustmentFactor;
    }

    public Double getHorizontalAdjustmentFactor() {
        return horizontalAdjustmentFactor;
    }

    public void setHorizontalAdjustmentFactor(Double horizontalAdjustmentFactor) {
        this.horizontalAdjustmentFactor = horizontalAdjustmentFactor;
    }

    public Double getShotDistance() {
        return shotDistance;
    }

    public void setShotDistance(Double shotDistance) {
        this.shotDistance = shotDistance;
    }

    public Double getZoomFactor() {
        return zoomFactor;
    }

    public void setZoomFactor(Double zoomFactor) {
        this.zoomFactor = zoomFactor;
    }

    public Double getClickCount() {
        return clickCount;
    }

    /**
     * The click count is a Double like the other optional values, so a fractional count is passed
     * through without rounding.
     */
    public void setClickCount(Double clickCount) {
        this.clickCount = clickCount;
    }
}
