/*
 * Converts the Java-side models into native-buffer models for the calculator. map passes the eight
 * required InputModel values to the NativeModelInput constructor and then writes each optional
 * value only when it is set. mapBCModel copies the fields of a BCModel straight into a
 * NativeModelBC. The calculator calls destroy() on each returned object once it has finished with
 * it.
 */
package com.pelberio.ballisticcore;

class ModelMapper {

   public static NativeModelInput map(InputModel src){

       // The constructor creates the native buffer, so every setter below writes into a buffer
       // that already exists.
       NativeModelInput result = new NativeModelInput(src.getHorizontalZeroRangeDistance(),src.getMuzzleVelocity(),src.getBulletWeight()
                        ,src.getBallisticCoefficient(),src.getSightHeight(),src.getCrossWind(),src.getUnitSystem(),src.getOutputMode());

       // Each optional Double is unboxed only after its null check, because the native setters
       // take primitive doubles; a null value is skipped rather than sent as zero.
       if(src.getAdjustmentFactor() != null)
           result.setAdjustmentFactor(src.getAdjustmentFactor());

       if(src.getAngleOfSideWind() != null)
           result.setAngleOfSideWind(src.getAngleOfSideWind());

       if(src.getTemperature() != null)
           result.setTemperature(src.getTemperature());

       if(src.getAirPressure() != null)
           result.setAirPressure(src.getAirPressure());

       if(src.getAirHumidity() != null)
           result.setAirHumidity(src.getAirHumidity());

       if(src.getTerrainAngle() != null)
           result.setTerrainAngle(src.getTerrainAngle());

       if(src.getMaximumDistanceOfCalculation() != null)
            result.setMaximumDistanceOfCalculation(src.getMaximumDistanceOfCalculation());

       if(src.getDistanceBetweenMeasuringPoints() != null)
           result.setDistanceBetweenMeasuringPoints(src.getDistanceBetweenMeasuringPoints());

       if(src.getHorizontalAdjustmentFactor() != null)
           result.setHorizontalAdjustmentFactor(src.getHorizontalAdjustmentFactor());

       if(src.getShotDistance() != null)
           result.setShotDistance(src.getShotDistance());

       if(src.getZoomFactor() != null)
           result.setZoomFactor(src.getZoomFactor());

       if(src.getClickCount() != null)
           result.setClickCount(src.getClickCount());

       return result;

   }

    /**
     * Reads the BCModel fields directly rather than through getters, with no null checks;
     * NativeModelBC turns the unit system enum into its integer code.
     */
    public static NativeModelBC mapBCModel(BCModel src){
        NativeModelBC result = new NativeModelBC(
                src.muzzleV1,
                src.muzzleV2,
                src.relativeElevationOffset,
                src.referenceBallisticCoefficient,
                src.mptsDistance,
                src.airPressure,
                src.temp,
                src.unitSystem
        );

        return result;
    }
}
