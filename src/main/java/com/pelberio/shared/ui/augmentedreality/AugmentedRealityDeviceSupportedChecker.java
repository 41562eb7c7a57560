package com.pelberio.shared.ui.augmentedreality;

public interface AugmentedRealityDeviceSupportedChecker {

    /**
     * Checks if the current android device supports augmented reality
     * @return True if the device is supported
     */
    boolean isDeviceSupported();

}
