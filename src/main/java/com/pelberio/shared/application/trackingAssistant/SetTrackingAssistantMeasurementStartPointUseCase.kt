/*
 * Declares a command use case that sets a tracking assistant measurement's start point.
 */
package com.pelberio.shared.application.trackingAssistant

import com.pelberio.drsconfigurator.application.cleanState.useCase.CommandUseCase

interface SetTrackingAssistantMeasurementStartPointUseCase :
    CommandUseCase<SetTrackingAssistantMeasurementStartPointUseCase.Request> {

    /**
     * Coordinates are stored without validation.
     */
    data class Request(
        val latitude: Double,
        val longitude: Double,
        val altitude: Double
    )
}
