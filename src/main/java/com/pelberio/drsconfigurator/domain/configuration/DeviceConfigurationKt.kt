/*
 * Converts a configuration state into its aggregate root via DeviceConfiguration.create.
 */
@file:JvmName("DeviceConfigurationKt")

package com.pelberio.drsconfigurator.domain.configuration

fun DeviceConfigurationState.toAggregateRoot(): DeviceConfiguration {
    return DeviceConfiguration.create(this)
}
