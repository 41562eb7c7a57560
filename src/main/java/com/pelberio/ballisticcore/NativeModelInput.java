/*
 * Keeps a calculation's parameters in a ByteBuffer that native code creates and the native
 * calculators read. The constructor fills in the required values through createModelInput, passing
 * both enums as integer codes. Each public setter forwards one optional value to a private native
 * method that writes it into the same buffer. A calculation's error code is read back from that
 * buffer through getErrorCode, so it is only available until the buffer is released.
 */
package com.pelberio.ballisticcore;

import java.nio.ByteBuffer;

class NativeModelInput extends BaseByteBufferModel  {


    NativeModelInput(double horizontalZeroRangeDistance, double muzzleVelocity, double bulletWeight, double ballisticCoefficient,
                            double sightHeight, double crossWind, UnitSystem unitSystem, OutputMode outputMode) {

        // A null unitSystem or outputMode throws NullPointerException here, before any native call
        // is made.
        this.byteBuffer = createModelInput(horizontalZeroRangeDistance, muzzleVelocity, bulletWeight, ballisticCoefficient, sightHeight, crossWind, unitSystem.getValue(), outputMode.getValue());
    }

    /**
     * The public setters take primitive doubles, so a boxed value must be null-checked before it
     * is passed, as ModelMapper does.
     */
    public void setAngleOfSideWind(double value){
        setAngleOfSideWind(this.byteBuffer,value);
    }

    public void setTemperature(double value){
        setTemperature(this.byteBuffer,value);
    }

    public void setAirPressure(double value){
        setAirPressure(this.byteBuffer,value);
    }

    public void setAirHumidity(double value){
        setAirHumidity(this.byteBuffer,value);
    }

    public void setTerrainAngle(double value){
        setTerrainAngle(this.byteBuffer,value);
    }

    public void setMaximumDistanceOfCalculation(double value){
        setMaximumDistanceOfCalculation(this.byteBuffer,value);
    }

    public void setDistanceBetweenMeasuringPoints(double value){
        setDistanceBetweenMeasuringPoints(this.byteBuffer,value);
    }

    public void setAdjustmentFactor(double value){
        setAdjustmentFactor(this.byteBuffer,value);
    }

    public void setHorizontalAdjustmentFactor(double value){
        setHorizontalAdjustmentFactor(this.byteBuffer,value);
    }

    public void setShotDistance(double value){
        setShotDistance(this.byteBuffer,value);
    }

    public void setZoomFactor(double value){
        setZoomFactor(this.byteBuffer,value);
    }

    public void setClickCount(double value){
        setClickCount(this.byteBuffer,value);
    }


    /**
     * Native override of the release hook declared in BaseByteBufferModel; it receives the buffer
     * to free.
     */
    @Override
    protected native void freeModel(ByteBuffer model);

    private native ByteBuffer createModelInput(double horizontalZeroRangeDistance, double muzzleVelocity, double bulletWeight, double ballisticCoefficient, double sightHeight, double crossWind, int unitSystem, int outputMode);

    private native void setClickCount(ByteBuffer model, double value);

    private native void setZoomFactor(ByteBuffer model, double value);

    private native void setShotDistance(ByteBuffer model, double value);

    private native void setHorizontalAdjustmentFactor(ByteBuffer model, double value);

    private native void setAdjustmentFactor(ByteBuffer model, double value);

    private native void setDistanceBetweenMeasuringPoints(ByteBuffer model, double value);

    private native void setMaximumDistanceOfCalculation(ByteBuffer model, double value);

    private native void setTerrainAngle(ByteBuffer model, double value);

    private native void setAirHumidity(ByteBuffer model, double value);

    private native void setAirPressure(ByteBuffer model, double value);

    private native void setTemperature(ByteBuffer model, double value);

    private native void setAngleOfSideWind(ByteBuffer model, double value);

    /**
     * Returns the raw integer code stored in the buffer; the public overload converts it with
     * ErrorCode.valueOf.
     */
    private native int getErrorCode(ByteBuffer model);

    /**
     * Reads the buffer on every call instead of caching the value, so it must be called before the
     * model is destroyed.
     */
    public ErrorCode getErrorCode() {
        return ErrorCode.valueOf(getErrorCode(this.byteBuffer));
    }

}
