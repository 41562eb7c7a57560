/*
 * Wraps a native buffer holding the inputs for the BC calculations. The constructor creates the
 * buffer through createModelBC and passes the unit system as its integer code. freeModel is the
 * native override of the release hook declared in BaseByteBufferModel.
 */
package com.pelberio.ballisticcore;

import java.nio.ByteBuffer;

class NativeModelBC extends BaseByteBufferModel {

    NativeModelBC(double muzzleV1, double muzzleV2, double relativeElevationOffset, double referenceBallisticCoefficient,
                double mptsDistance, double airPressure,double temp,UnitSystem unitSystem){
        this.byteBuffer = createModelBC(muzzleV1, muzzleV2, relativeElevationOffset, referenceBallisticCoefficient,
                mptsDistance, airPressure, temp, unitSystem.getValue());
    }

    private native ByteBuffer createModelBC(double muzzleV1, double muzzleV2, double relativeElevationOffset,
                                      double referenceBallisticCoefficient, double mptsDistance, double airPressure, double temp, int unitSystem);
    @Override
    protected native void freeModel(ByteBuffer model);
}
