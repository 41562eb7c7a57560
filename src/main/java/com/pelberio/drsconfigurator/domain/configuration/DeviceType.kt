/*
 * Lists the device kinds; isV2 is true only for DRSv2 and DRSv2u1, never for DRS or DEMO.
 */
package com.pelberio.drsconfigurator.domain.configuration

enum class DeviceType {
    DRS,
    DRSv2,
    DRSv2u1,
    DEMO;

    fun isV2() = this == DRSv2 || this == DRSv2u1
}
