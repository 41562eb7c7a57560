/*
 * Static helper that forwards getDigitalRifleScope to the given proxy instance, so callers holding
 * a proxy and device info can fetch a scope through a plain static call.
 */
package com.pelberio.drsconfigurator.business.rifleScope;

import com.android.tools.r8.annotations.SynthesizedClassV2;
import com.pelberio.drsconfigurator.domain.configuration.DeviceInfo;

@SynthesizedClassV2(versionHash = "7a5b85d3ee2e0991ca3502602e9389a98f55c0576b887125894a7ec03823f8d3", kind = 8)
public final class RifleScopeProviderProxy$_CC {
    public static com.pelberio.drsconfigurator.application.contract.rifleScope.DigitalRifleScope $default$getDigitalRifleScope(RifleScopeProviderProxy rifleScopeProviderProxy, DeviceInfo deviceInfo) {
        return rifleScopeProviderProxy.getDigitalRifleScope(deviceInfo);
    }
}
