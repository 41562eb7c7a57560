package com.pelberio.ballisticcore;

import com.pelberio.ballisticcore.unitconversion.NativeUnitConverter;
import com.pelberio.ballisticcore.unitconversion.UnitConverter;

/**
 * This is the main entry point of the ballisticcore library. It is the place, where all methods and functionalities of this library can be opened.
 */
public final class BallisticClient {

    /**
     * @return Simple instance of {@link UnitConverter}.
     */
    public static UnitConverter getUnitConverter() {
        return new NativeUnitConverter();
    }

    /**
     * @return Simple instance of {@link BallisticCalculator}.
     */
    public static BallisticCalculator getBallisticCalculator() {
        return new NativeBallisticCalculator();
    }

}
