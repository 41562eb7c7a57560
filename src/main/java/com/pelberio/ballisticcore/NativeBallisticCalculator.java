/*
 * Implements BallisticCalculator by passing each request to the native ballisticwrapper library,
 * using one of three drag models: G1, G7 or Sacchi. Every public call follows the same path.
 * ArgumentChecker validates the input, and ModelMapper builds a NativeModelInput, plus a
 * NativeModelBC for the BC calls. Their ByteBuffers go to a private native method, and the native
 * result is wrapped together with the error code read back from the input buffer. That code has to
 * be read before destroy() is called on the model, which each path does once before returning. The
 * class keeps no fields, so separate calls share nothing on the Java side.
 */
package com.pelberio.ballisticcore;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class NativeBallisticCalculator implements BallisticCalculator {
    static {
        System.loadLibrary("ballisticwrapper");
    }

    /**
     * The three trajectory natives return CalculationItem arrays built on the native side;
     * fillCalculationResult turns a null return into an empty list.
     */
    private native CalculationItem[] calculateG1(ByteBuffer inputModel);

    private native CalculationItem[] calculateG7(ByteBuffer inputModel);

    private native CalculationItem[] calculateSacchi(ByteBuffer inputModel);

    /**
     * The GEE and BC natives return a single double; the Java side learns whether the call failed
     * only from the error code stored in the input buffer, which fillDoubleResult reads
     * afterwards.
     */
    private native double calculateGEEForG1(ByteBuffer inputModel);

    private native double calculateGEEForG7(ByteBuffer inputModel);

    private native double calculateGEEForSacchi(ByteBuffer inputModel);

    /**
     * The BC variants take a second buffer, built from a BCModel, alongside the input model's
     * buffer.
     */
    private native double calculateBCForG1(ByteBuffer inputModel, ByteBuffer modelBC);

    private native double calculateBCForG7(ByteBuffer inputModel, ByteBuffer modelBC);

    private native double calculateBCForSacchi(ByteBuffer inputModel, ByteBuffer modelBC);

    private native double calculateBCWithElevationForG1(ByteBuffer inputModel, ByteBuffer modelBC);

    private native double calculateBCWithElevationForG7(ByteBuffer inputModel, ByteBuffer modelBC);

    private native double calculateBCWithElevationForSacchi(ByteBuffer inputModel, ByteBuffer modelBC);

    /**
     * The reticle and automatic-zero natives receive the correction factors as a primitive array
     * plus its length, and the caller's maxHeight as totalApogeeHeight.
     */
    private native ReticleOutput calculateReticleLinesForG1(ByteBuffer inputModel, int arraySize, double[] correctionFactorArray, double totalApogeeHeight);

    private native ReticleOutput calculateReticleLinesForG7(ByteBuffer inputModel, int arraySize, double[] correctionFactorArray, double totalApogeeHeight);

    private native ReticleOutput calculateReticleLinesForSacchi(ByteBuffer inputModel, int arraySize, double[] correctionFactorArray, double totalApogeeHeight);

    private native ReticleOutput calculateAutomaticZeroDistanceForG1(ByteBuffer inputModel, int arraySize, double[] correctionFactorArray, double totalApogeeHeight);

    private native ReticleOutput calculateAutomaticZeroDistanceForG7(ByteBuffer inputModel, int arraySize, double[] correctionFactorArray, double totalApogeeHeight);

    private native ReticleOutput calculateAutomaticZeroDistanceForSacchi(ByteBuffer inputModel, int arraySize, double[] correctionFactorArray, double totalApogeeHeight);

    /**
     * Public and native, so the interpolation runs in the library with no Java-side checks and no
     * model buffer.
     */
    @Override
    public native double linearInterpolation(double x1, double xi, double y1, double x2, double y2);


    /**
     * Reads the error code first, then wraps the items with Arrays.asList, which gives a
     * fixed-size list backed by the native array, so callers cannot add or remove items. Unlike
     * the other two fill helpers, it does not destroy the model; the calling method does that
     * after this returns.
     */
    private CalculationResult fillCalculationResult(NativeModelInput nativeModel, CalculationItem[] calculationItems) {
        CalculationResult calculationResult = new CalculationResult();
        calculationResult.setErrorCode(nativeModel.getErrorCode());
        if (calculationItems == null) {
            calculationResult.setCalculationItems(new ArrayList<CalculationItem>());
        } else {
            calculationResult.setCalculationItems(Arrays.asList(calculationItems));
        }
        return calculationResult;
    }

    /**
     * Captures the value and the error code in a DoubleResult, then destroys the input model, so
     * the buffer must not be used after this call. A BC call's second buffer is destroyed
     * separately by its caller.
     */
    private DoubleResult fillDoubleResult(double calculationItem, NativeModelInput nativeModel) {
        DoubleResult doubleResult = new DoubleResult(calculationItem, nativeModel.getErrorCode());
        nativeModel.destroy();
        return doubleResult;
    }

    /**
     * Always returns a non-null result: a null from the native side becomes a ReticleOutput with a
     * zero range and a null line list that still carries the error code. Like fillDoubleResult, it
     * destroys the input model after reading the code.
     */
    private ReticleOutput setErrorCode(ReticleOutput calculationItem, NativeModelInput nativeModel) {
        if (calculationItem == null) {
            calculationItem = new ReticleOutput(0, null);
        }
        calculationItem.setErrorCode(nativeModel.getErrorCode());
        nativeModel.destroy();
        return calculationItem;
    }


    @Override
    public CalculationResult calculateG1(InputModel inputModel) {
        // Validation runs before any native buffer exists, so if the check throws there is nothing
        // to free.
        ArgumentChecker.checkModelInput(inputModel);
        NativeModelInput nativeModel = ModelMapper.map(inputModel);
        CalculationItem[] calculationItems = calculateG1(nativeModel.getByteBuffer());
        // The error code is read from the buffer inside fillCalculationResult, which is why
        // destroy() must come after this line and not before.
        CalculationResult calculationResult = fillCalculationResult(nativeModel, calculationItems);
        nativeModel.destroy();
        return calculationResult;
    }

    @Override
    public CalculationResult calculateG7(InputModel inputModel) {
        ArgumentChecker.checkModelInput(inputModel);
        NativeModelInput nativeModel = ModelMapper.map(inputModel);
        CalculationItem[] calculationItems = calculateG7(nativeModel.getByteBuffer());
        CalculationResult calculationResult = fillCalculationResult(nativeModel, calculationItems);
        nativeModel.destroy();
        return calculationResult;
    }

    @Override
    public CalculationResult calculateSacchi(InputModel inputModel) {
        ArgumentChecker.checkModelInput(inputModel);
        NativeModelInput nativeModel = ModelMapper.map(inputModel);
        CalculationItem[] calculationItems = calculateSacchi(nativeModel.getByteBuffer());
        CalculationResult calculationResult = fillCalculationResult(nativeModel, calculationItems);
        nativeModel.destroy();
        return calculationResult;
    }

    @Override
    public DoubleResult calculateGEEForG1(InputModel inputModel) {
        ArgumentChecker.checkModelInput(inputModel);
        NativeModelInput nativeModel = ModelMapper.map(inputModel);

        // The native call returns the value directly; fillDoubleResult then reads the error code
        // and destroys the model.
        double item = calculateGEEForG1(nativeModel.getByteBuffer());
        return fillDoubleResult(item, nativeModel);
    }

    @Override
    public DoubleResult calculateGEEForG7(InputModel inputModel) {
        ArgumentChecker.checkModelInput(inputModel);
        NativeModelInput nativeModel = ModelMapper.map(inputModel);

        double item = calculateGEEForG7(nativeModel.getByteBuffer());
        return fillDoubleResult(item, nativeModel);
    }

    @Override
    public DoubleResult calculateGEEForSacchi(InputModel inputModel) {
        ArgumentChecker.checkModelInput(inputModel);
        NativeModelInput nativeModel = ModelMapper.map(inputModel);

        double item = calculateGEEForSacchi(nativeModel.getByteBuffer());
        return fillDoubleResult(item, nativeModel);
    }

    @Override
    public DoubleResult calculateBCForG1(InputModel inputModel, BCModel bcModel) {
        ArgumentChecker.checkModelInput(inputModel);
        NativeModelInput nativeModel = ModelMapper.map(inputModel);
        // Two native models exist during a BC call: the BC model is freed first, right after the
        // native call, and the input model is freed inside fillDoubleResult once its error code
        // has been read.
        NativeModelBC nativeModelBC = ModelMapper.mapBCModel(bcModel);

        double item = calculateBCForG1(nativeModel.getByteBuffer(), nativeModelBC.getByteBuffer());
        // Freeing the BC model here is safe because only the input model's error code is reported.
        nativeModelBC.destroy();
        return fillDoubleResult(item, nativeModel);
    }

    @Override
    public DoubleResult calculateBCForG7(InputModel inputModel, BCModel bcModel) {
        ArgumentChecker.checkModelInput(inputModel);
        NativeModelInput nativeModel = ModelMapper.map(inputModel);
        NativeModelBC nativeModelBC = ModelMapper.mapBCModel(bcModel);

        double item = calculateBCForG7(nativeModel.getByteBuffer(), nativeModelBC.getByteBuffer());
        nativeModelBC.destroy();
        return fillDoubleResult(item, nativeModel);
    }

    @Override
    public DoubleResult calculateBCForSacchi(InputModel inputModel, BCModel bcModel) {
        ArgumentChecker.checkModelInput(inputModel);
        NativeModelInput nativeModel = ModelMapper.map(inputModel);
        NativeModelBC nativeModelBC = ModelMapper.mapBCModel(bcModel);

        double item = calculateBCForSacchi(nativeModel.getByteBuffer(), nativeModelBC.getByteBuffer());
        nativeModelBC.destroy();
        return fillDoubleResult(item, nativeModel);
    }

    @Override
    public DoubleResult calculateBCWithElevationForG1(InputModel inputModel, BCModel bcModel) {
        ArgumentChecker.checkModelInput(inputModel);
        NativeModelInput nativeModel = ModelMapper.map(inputModel);
        NativeModelBC nativeModelBC = ModelMapper.mapBCModel(bcModel);

        double item = calculateBCWithElevationForG1(nativeModel.getByteBuffer(), nativeModelBC.getByteBuffer());
        nativeModelBC.destroy();
        return fillDoubleResult(item, nativeModel);
    }

    @Override
    public DoubleResult calculateBCWithElevationForG7(InputModel inputModel, BCModel bcModel) {
        ArgumentChecker.checkModelInput(inputModel);
        NativeModelInput nativeModel = ModelMapper.map(inputModel);
        NativeModelBC nativeModelBC = ModelMapper.mapBCModel(bcModel);

        double item = calculateBCWithElevationForG7(nativeModel.getByteBuffer(), nativeModelBC.getByteBuffer());
        nativeModelBC.destroy();
        return fillDoubleResult(item, nativeModel);
    }

    @Override
    public DoubleResult calculateBCWithElevationForSacchi(InputModel inputModel, BCModel bcModel) {
        ArgumentChecker.checkModelInput(inputModel);
        NativeModelInput nativeModel = ModelMapper.map(inputModel);
        NativeModelBC nativeModelBC = ModelMapper.mapBCModel(bcModel);

        double item = calculateBCWithElevationForSacchi(nativeModel.getByteBuffer(), nativeModelBC.getByteBuffer());
        nativeModelBC.destroy();
        return fillDoubleResult(item, nativeModel);
    }

    /**
     * Unboxes each element in order, so index i of the native array is element i of the list; for
     * example [1.0, 0.5] becomes {1.0, 0.5}. A null element would throw NullPointerException when
     * it is unboxed.
     */
    private double[] mapToDoubleArray(List<Double> source){
        int length = source.size();
        double[] result = new double[length];
        for (int i = 0; i < length; i++) {
            result[i] = source.get(i);
        }
        return result;
    }

    @Override
    public ReticleOutput calculateReticleLinesForG1(InputModel inputModel, List<Double> correctionFactors, double maxHeight) {
        ArgumentChecker.checkModelInput(inputModel);
        // The correction factors are checked before size() and mapToDoubleArray use them, and
        // before the native input model is built.
        ArgumentChecker.checkCorrectionFactors(correctionFactors);
        NativeModelInput model = ModelMapper.map(inputModel);
        // The list size passed as arraySize always equals the length of the array built from the
        // same list.
        ReticleOutput reticleLines = calculateReticleLinesForG1(model.getByteBuffer(), correctionFactors.size(), this.mapToDoubleArray(correctionFactors), maxHeight);
        // setErrorCode both fills in the error code and destroys the model, so nothing after this
        // may use model.
        return setErrorCode(reticleLines, model);
    }

    @Override
    public ReticleOutput calculateReticleLinesForG7(InputModel inputModel, List<Double> correctionFactors, double maxHeight) {
        ArgumentChecker.checkModelInput(inputModel);
        ArgumentChecker.checkCorrectionFactors(correctionFactors);
        NativeModelInput model = ModelMapper.map(inputModel);
        ReticleOutput reticleLines = calculateReticleLinesForG7(model.getByteBuffer(), correctionFactors.size(), this.mapToDoubleArray(correctionFactors), maxHeight);
        return setErrorCode(reticleLines, model);
    }

    @Override
    public ReticleOutput calculateReticleLinesForSacchi(InputModel inputModel, List<Double> correctionFactors, double maxHeight) {
        ArgumentChecker.checkModelInput(inputModel);
        ArgumentChecker.checkCorrectionFactors(correctionFactors);
        NativeModelInput model = ModelMapper.map(inputModel);
        ReticleOutput reticleLines = calculateReticleLinesForSacchi(model.getByteBuffer(), correctionFactors.size(), this.mapToDoubleArray(correctionFactors), maxHeight);
        return setErrorCode(reticleLines, model);
    }

    @Override
    public ReticleOutput calculateAutomaticZeroDistanceForG1(InputModel inputModel, List<Double> correctionFactors, double maxHeight) {
        ArgumentChecker.checkModelInput(inputModel);
        ArgumentChecker.checkCorrectionFactors(correctionFactors);
        NativeModelInput model = ModelMapper.map(inputModel);
        // Takes the same arguments and follows the same steps as the reticle-line calls; only the
        // native entry point differs.
        ReticleOutput reticleLines = calculateAutomaticZeroDistanceForG1(model.getByteBuffer(), correctionFactors.size(), this.mapToDoubleArray(correctionFactors), maxHeight);
        return setErrorCode(reticleLines, model);
    }

    @Override
    public ReticleOutput calculateAutomaticZeroDistanceForG7(InputModel inputModel, List<Double> correctionFactors, double maxHeight) {
        ArgumentChecker.checkModelInput(inputModel);
        ArgumentChecker.checkCorrectionFactors(correctionFactors);
        NativeModelInput model = ModelMapper.map(inputModel);
        ReticleOutput reticleLines = calculateAutomaticZeroDistanceForG7(model.getByteBuffer(), correctionFactors.size(), this.mapToDoubleArray(correctionFactors), maxHeight);
        return setErrorCode(reticleLines, model);
    }

    @Override
    public ReticleOutput calculateAutomaticZeroDistanceForSacchi(InputModel inputModel, List<Double> correctionFactors, double maxHeight) {
        ArgumentChecker.checkModelInput(inputModel);
        ArgumentChecker.checkCorrectionFactors(correctionFactors);
        NativeModelInput model = ModelMapper.map(inputModel);
        ReticleOutput reticleLines = calculateAutomaticZeroDistanceForSacchi(model.getByteBuffer(), correctionFactors.size(), this.mapToDoubleArray(correctionFactors), maxHeight);
        return setErrorCode(reticleLines, model);
    }
}
