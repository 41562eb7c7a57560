/*
 * Implements every unit conversion by handing it to native code in the "ballisticwrapper" library,
 * so the arithmetic lives outside Java. Most methods are declared native and map one to one onto
 * native functions. The two sea-level pressure conversions are plain Java methods instead: they
 * turn the UnitSystem enum into its int value and pass it to private native overloads, since those
 * receive an int. The static initializer loads the library when the class is first initialized,
 * before any native method can run.
 */
package com.pelberio.ballisticcore.unitconversion;

import com.pelberio.ballisticcore.UnitSystem;

public class NativeUnitConverter implements UnitConverter {

    static {
        // This has to run before any native call. If the library cannot be found, loadLibrary
        // throws UnsatisfiedLinkError, class initialization fails, and no converter can be
        // created.
        System.loadLibrary("ballisticwrapper");
    }

    @Override
    public native double feetPerSecToMeterPerSec(double feetPerSec);

    @Override
    public native double meterPerSecToFeetPerSec(double meterPerSec);

    @Override
    public native double feetToMeter(double feet);

    @Override
    public native double meterToFeet(double meter);

    @Override
    public native double fahrenheitToCelcius(double fahrenheit);

    @Override
    public native double celciusToFahrenheit(double celcius);

    @Override
    public native double jouleToFootPound(double joule);

    @Override
    public native double footPoundToJoule(double footPound);

    @Override
    public native double grainsToGram(double grains);

    @Override
    public native double gramToGrains(double gram);

    @Override
    public native double inchToMeter(double inch);

    @Override
    public native double meterToInch(double meter);

    @Override
    public native double yardsToMeter(double yards);

    @Override
    public native double meterToYards(double meters);

    @Override
    public double seaLevelToAirPressure(double airPressure, UnitSystem unitSystem) {
        // A null unitSystem throws NullPointerException here, before anything reaches native code.
        return seaLevelToAirPressure(airPressure, unitSystem.getValue());
    }

    @Override
    public double airPressureToSeaLevel(double seaLevelPressure, UnitSystem unitSystem) {
        return airPressureToSeaLevel(seaLevelPressure, unitSystem.getValue());
    }

    @Override
    public native double hectoPascalToInchOfMercury(double hectoPascal);

    @Override
    public native double inchOfMercuryToHectoPascal(double inchOfMercury);

    @Override
    public native double milesPerHourToMeterPerSecond(double milesPerHour);

    @Override
    public native double meterPerSecondToMilesPerHour(double meterPerSecond);

    /**
     * Receives the int from UnitSystem.getValue(), so the native side depends on the int values
     * the enum defines.
     */
    private native double seaLevelToAirPressure(double airPressure, int unitSystem);

    private native double airPressureToSeaLevel(double seaLevelPressure, int unitSystem);
}
