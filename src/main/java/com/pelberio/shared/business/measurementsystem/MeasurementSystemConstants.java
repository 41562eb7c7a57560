/*
 * Names the units the measurement configurations can carry, each holding the Android string
 * resource id of its display label instead of the label text itself.
 */
package com.pelberio.shared.business.measurementsystem;

import com.pelberio.shared.R;

@Deprecated
@kotlin.Deprecated(message = "Use new domain model from domain module")
public class MeasurementSystemConstants {
    public enum Units {
        GRAMS(R.string.UNIT_GRAMS),
        METER_PER_SECOND(R.string.UNIT_MS),
        METER(R.string.UNIT_M),
        CELSIUS(R.string.UNIT_CELSIUS),
        CENTIMETER(R.string.UNIT_CM),
        MBAR(R.string.UNIT_MBARHPA),
        GRAINS(R.string.UNIT_GRAINS),
        FEET_PER_SECOND(R.string.UNIT_FEET_PER_SECOND),
        YARDS(R.string.UNIT_YD),
        FEET(R.string.UNIT_FEET),
        FAHRENHEIT(R.string.UNIT_FAHRENHEIT),
        INCH(R.string.UNIT_IN),
        INHG(R.string.UNIT_INHG),
        PERCENT(R.string.UNIT_PERCENT),
        ANGULAR_DEGREE(R.string.UNIT_DEGREE),
        MILES_PER_HOUR(R.string.UNIT_MILES_PER_HOUR),
        JOULE(R.string.UNIT_JOULES),
        FOOT_POUND(R.string.UNIT_FOOT_POUND);

        /**
         * Set once by the constructor and read only through getResourceKey.
         */
        private int resourceKey;

        Units(int text) {
            this.resourceKey = text;
        }

        /**
         * MeasurementValueWrapper.getUnit hands this id to its ResourceProvider to get the label
         * shown next to a value.
         */
        public int getResourceKey() {
            return this.resourceKey;
        }
    }
}
