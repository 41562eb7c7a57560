/*
 * Factory that turns device info into a DigitalRifleScope handle for callers.
 */
package com.pelberio.drsconfigurator.application.contract.rifleScope

import com.pelberio.drsconfigurator.domain.configuration.DeviceInfo

interface RifleScopeProvider {
    fun getDigitalRifleScope(deviceInfo: DeviceInfo): DigitalRifleScope
}
