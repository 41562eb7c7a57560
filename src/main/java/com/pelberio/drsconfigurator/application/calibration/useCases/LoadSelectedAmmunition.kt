/*
 * Loads the ammunition chosen from the database and emits SelectedAmmunitionLoaded with it. Each
 * AmmunitionSelected event is paired with the latest measurement system from app state. The
 * repository record for the event's id is then read and converted to the domain model in that
 * system, inside a Single. Because of switchMapSingleDelayError, a newer selection discards the
 * result of a pending read, and read errors are held back instead of ending the stream at once.
 */
package com.pelberio.drsconfigurator.application.calibration.useCases

import com.pelberio.drsconfigurator.application.calibration.CalibrationEvents
import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.extensions.log
import com.pelberio.drsconfigurator.application.extensions.pairWithLatestFrom
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.drsconfigurator.application.cleanState.state.select
import com.pelberio.drsconfigurator.application.cleanState.useCase.typed.EventHandlerUseCase
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.source.Ammunition
import com.pelberio.shared.models.mapping.toDomainModel
import com.pelberio.shared.repositories.interfaces.AmmunitionRepository

import io.reactivex.Observable
import io.reactivex.Single

class LoadSelectedAmmunition(
    private val stateProvider: () -> Observable<AppState>,
    private val ammunitionRepository: AmmunitionRepository,
) : EventHandlerUseCase<CalibrationEvents.Ammunition.Database.AmmunitionSelected>(CalibrationEvents.Ammunition.Database.AmmunitionSelected::class) {

    override fun execute(eventStream: Observable<CalibrationEvents.Ammunition.Database.AmmunitionSelected>): Observable<Event> =
        eventStream.pairWithLatestFrom(stateProvider().select { it.measurementSystem }).switchMapSingleDelayError { (event, measurementSystem) ->
            Single.fromCallable { readSelectedAmmunition(event, measurementSystem) }.map { CalibrationEvents.Ammunition.Database.SelectedAmmunitionLoaded(it) }
                .log(this, "Loading selected ammunition ${event.ammunitionId}")
        }

    private fun readSelectedAmmunition(event: CalibrationEvents.Ammunition.Database.AmmunitionSelected, measurementSystem: MeasurementSystem): Ammunition {
        val serializedAmmunition = ammunitionRepository.read(event.ammunitionId, false)
        return serializedAmmunition.toDomainModel(measurementSystem)
    }
}
