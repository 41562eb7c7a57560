/*
 * Declares conversions between imperial and metric units for speed, length, temperature, energy,
 * mass and pressure. Each method takes one double and returns one double. The two sea-level
 * pressure conversions are the only ones with a second argument, a UnitSystem.
 */
package com.pelberio.ballisticcore.unitconversion;

import com.pelberio.ballisticcore.UnitSystem;

public interface UnitConverter {

    double feetPerSecToMeterPerSec(double feetPerSec);

    double meterPerSecToFeetPerSec(double meterPerSec);

    double feetToMeter(double feet);

    double meterToFeet(double meter);

    double fahrenheitToCelcius(double fahrenheit);

    double celciusToFahrenheit(double celcius);

    double jouleToFootPound(double joule);

    double footPoundToJoule(double footPound);

    double grainsToGram(double grain);

    double gramToGrains(double gram);

    double inchToMeter(double inch);

    double meterToInch(double meter);

    double yardsToMeter(double yards);

    double meterToYards(double meters);

    /**
     * Unlike the single-unit conversions, this pair also needs a UnitSystem argument, and callers
     * must provide one.
     */
    double seaLevelToAirPressure(double airPressure, UnitSystem unitSystem);

    double airPressureToSeaLevel(double seaLevelPressure, UnitSystem unitSystem);

    double hectoPascalToInchOfMercury(double hectoPascal);

    double inchOfMercuryToHectoPascal(double inchOfMercury);

    double milesPerHourToMeterPerSecond(double milesPerHour);

    double meterPerSecondToMilesPerHour(double meterPerSecond);
}
