/*
 * Turns device-settings events into a new AppState by rewriting the current device configuration.
 * The reducer matches the event type. Each matched case passes modifyCurrentConfiguration either
 * an inline lambda or an update object built from the event. The lambdas reach into the V1 or V2
 * settings through updateSettingsV1 or updateSettingsV2. Events of any other type leave the state
 * untouched, so the reducer can run on every dispatched event.
 */
package com.pelberio.drsconfigurator.application.deviceSettings

import com.pelberio.drsconfigurator.application.device.modifyCurrentConfiguration
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.drsconfigurator.application.cleanState.reducer.Reducer
import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event

/**
 * Holds no fields, so its result depends only on the state and event passed to reduce.
 */
class DeviceSettingsReducer : Reducer<AppState, Event> {
    override fun reduce(state: AppState, event: Event): AppState {
        // Starts as the incoming state, so an event that matches no branch falls through and is
        // returned unchanged.
        var updatedState = state

        // Used as a statement with no else branch, so unlisted event types are allowed. At most
        // one branch runs per event, and that branch reassigns updatedState once.
        when (event) {
            is DeviceSettingsEvents.V1.KnockDownPowerChanged -> {
                // V1 events go through updateSettingsV1 and V2 events through updateSettingsV2.
                // The event's value reaches the settings setter with no checks in this reducer.
                updatedState = updatedState.modifyCurrentConfiguration { config ->
                    config.updateSettingsV1 { settings ->
                        settings.updateKnockDownPower(event.value)
                    }
                }
            }
            is DeviceSettingsEvents.V1.DisplayDurationChanged -> {
                updatedState = updatedState.modifyCurrentConfiguration { config ->
                    config.updateSettingsV1 { settings ->
                        settings.updateDisplayDuration(event.value)
                    }
                }
            }
            is DeviceSettingsEvents.V1.PointWidthChanged -> {
                // Here the whole event is wrapped in an update object instead of a lambda. The
                // matched event type decides which object is built, and it goes to the same
                // modifyCurrentConfiguration call.
                updatedState = updatedState.modifyCurrentConfiguration(PointWidthV1ConfigurationUpdate(event))
            }
            is DeviceSettingsEvents.V1.StrokeWidthChanged -> {
                updatedState = updatedState.modifyCurrentConfiguration(StrokeWidthV1ConfigurationUpdate(event))
            }
            is DeviceSettingsEvents.V1.WindForceChanged -> {
                updatedState = updatedState.modifyCurrentConfiguration(WindForceV1ConfigurationUpdate(event))
            }
            is DeviceSettingsEvents.V2.DisplayDurationChanged -> {
                updatedState = updatedState.modifyCurrentConfiguration(DisplayDurationV2ConfigurationUpdate(event))
            }
            is DeviceSettingsEvents.V2.PointTypeChanged -> {
                updatedState = updatedState.modifyCurrentConfiguration(PointTypeV2ConfigurationUpdate(event))
            }
            is DeviceSettingsEvents.V2.StrokeWidthChanged -> {
                updatedState = updatedState.modifyCurrentConfiguration(StrokeWidthV2ConfigurationUpdate(event))
            }
            is DeviceSettingsEvents.V2.TiltMessageChanged -> {
                updatedState = updatedState.modifyCurrentConfiguration(TiltMessageV2ConfigurationUpdate(event))
            }
            is DeviceSettingsEvents.V2.Slot1Changed -> {
                // Each slot has its own event and setter, so changing one slot takes one dispatch
                // and names only that slot.
                updatedState = updatedState.modifyCurrentConfiguration { config ->
                    config.updateSettingsV2 { settings ->
                        settings.updateSlot1(event.value)
                    }
                }
            }
            is DeviceSettingsEvents.V2.Slot2Changed -> {
                updatedState = updatedState.modifyCurrentConfiguration { config ->
                    config.updateSettingsV2 { settings ->
                        settings.updateSlot2(event.value)
                    }
                }
            }
            is DeviceSettingsEvents.V2.Slot3Changed -> {
                updatedState = updatedState.modifyCurrentConfiguration { config ->
                    config.updateSettingsV2 { settings ->
                        settings.updateSlot3(event.value)
                    }
                }
            }
            is DeviceSettingsEvents.V2.WindForceChanged -> {
                updatedState = updatedState.modifyCurrentConfiguration { config ->
                    config.updateSettingsV2 { settings ->
                        settings.updateWindForce(event.value)
                    }
                }
            }
            is DeviceSettingsEvents.V2.WindChanged -> {
                updatedState = updatedState.modifyCurrentConfiguration { config ->
                    config.updateSettingsV2 { settings ->
                        settings.updateWind(event.value)
                    }
                }
            }
            is DeviceSettingsEvents.V2.AdaptiveBrightnessChanged -> {
                updatedState = updatedState.modifyCurrentConfiguration { config ->
                    config.updateSettingsV2 { settings ->
                        settings.updateAdaptiveBrightness(event.value)
                    }
                }
            }
        }

        // Returns the rewritten state, or for an unmatched event the very same object that was
        // passed in.
        return updatedState
    }
}
