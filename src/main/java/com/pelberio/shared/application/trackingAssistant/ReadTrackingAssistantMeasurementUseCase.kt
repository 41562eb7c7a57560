/*
 * Declares a parameterless use case whose execution emits, through a Single, one response holding
 * a tracking assistant measurement.
 */
package com.pelberio.shared.application.trackingAssistant

import com.pelberio.shared.application.base.UseCase
import com.pelberio.shared.domain.models.trackingAssistant.TrackingAssistantMeasurement
import io.reactivex.Single

interface ReadTrackingAssistantMeasurementUseCase :
    UseCase<ReadTrackingAssistantMeasurementUseCase.Request, ReadTrackingAssistantMeasurementUseCase.Response> {
    /**
     * A singleton, since requests carry no data.
     */
    object Request
    data class Response(val trackingAssistantMeasurement: TrackingAssistantMeasurement)

    override fun execute(request: Request): Single<Response>
}
