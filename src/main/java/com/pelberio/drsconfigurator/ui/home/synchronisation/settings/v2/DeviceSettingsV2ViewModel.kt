/*
 * Turns application state into a form model for version 2 device settings, and turns user edits
 * back into dispatched events. viewItem watches the device part of appState, passes on only
 * emissions whose configuration holds DeviceSettingsV2, and builds a fresh
 * DeviceSettingsV2ViewItem from the settings, device type and measurement system each time. The
 * on...Changed methods never touch the view item: each wraps its value in the matching V2 event
 * and hands it to eventDispatcher. An edit therefore shows on screen only after appState emits
 * again. The class keeps no state apart from the derived stream and the dispatcher.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.settings.v2

import at.solvonex.mobile.csslib.mvvm.viewmodel.BaseViewModel
import com.pelberio.drsconfigurator.R
import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.cleanState.dispatching.EventDispatcher
import com.pelberio.drsconfigurator.application.deviceSettings.DeviceSettingsEvents.V2
import com.pelberio.drsconfigurator.application.extensions.filterNotEmptyLocalized
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.drsconfigurator.application.root.selectLocalized
import com.pelberio.drsconfigurator.domain.configuration.DeviceType
import com.pelberio.drsconfigurator.domain.configuration.settings.DeviceSettings.DeviceSettingsV2
import com.pelberio.drsconfigurator.domain.configuration.settings.v2.AdaptiveBrightness
import com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType
import com.pelberio.drsconfigurator.domain.configuration.settings.v2.SlotType
import com.pelberio.drsconfigurator.domain.configuration.settings.v2.StrokeWidthV2
import com.pelberio.drsconfigurator.domain.configuration.settings.v2.TiltMessage
import com.pelberio.drsconfigurator.domain.configuration.settings.v2.Wind
import com.pelberio.drsconfigurator.domain.configuration.settings.v2.WindForceV2
import com.pelberio.drsconfigurator.ui.extensions.PointType.toImageTextSpinnerViewItem
import com.pelberio.drsconfigurator.ui.extensions.SlotType.toTextSpinnerViewItem
import com.pelberio.drsconfigurator.ui.extensions.StrokeWidthV2.toTextSpinnerViewItem
import com.pelberio.drsconfigurator.ui.extensions.TiltMessage.toTextCheckboxViewItem
import com.pelberio.drsconfigurator.ui.extensions.Wind.toTextCheckboxViewItem
import com.pelberio.drsconfigurator.ui.extensions.WindForceV2.toTextSpinnerViewItem
import com.pelberio.drsconfigurator.ui.extensions.toTextCheckboxViewItem
import com.pelberio.shared.ui.viewComponents.spinner.ImageTextSpinnerViewItem
import com.pelberio.drsconfigurator.ui.spinner.TextSpinnerViewItem
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.ui.extensions.asResourceString
import com.pelberio.shared.ui.resource.ResourceProvider
import com.pelberio.shared.ui.viewComponents.checkbox.TextCheckboxViewItem
import com.pelberio.shared.ui.viewComponents.input.DecimalInputViewItem
import com.pelberio.shared.ui.viewComponents.input.toDecimalInputViewItem
import io.reactivex.Observable
import java.math.BigDecimal

/**
 * appState and resourceProvider are used only while building viewItem, so they are plain
 * constructor parameters; eventDispatcher is kept as a field because every change handler needs
 * it.
 */
class DeviceSettingsV2ViewModel(
        appState: Observable<AppState>,
        private val eventDispatcher: EventDispatcher<Event>,
        resourceProvider: ResourceProvider
) : BaseViewModel() {

    /**
     * Holds one control model per editable setting, so a new setting needs a field here, a line in
     * create and a handler below. A null adaptiveBrightness means the device type has no such
     * control, and the view has to cope with that.
     */
    data class DeviceSettingsV2ViewItem(
            val displayDuration: DecimalInputViewItem,
            val tiltMessage: TextCheckboxViewItem<TiltMessage>,
            val wind: TextCheckboxViewItem<Wind>,
            val adaptiveBrightness: TextCheckboxViewItem<AdaptiveBrightness>?,
            val windForce: TextSpinnerViewItem<WindForceV2>,
            val pointType: ImageTextSpinnerViewItem<PointType>,
            val strokeWidth: TextSpinnerViewItem<StrokeWidthV2>,
            val slot1: TextSpinnerViewItem<SlotType>,
            val slot2: TextSpinnerViewItem<SlotType>,
            val slot3: TextSpinnerViewItem<SlotType>
    ) {
        companion object {

            /**
             * Resolves every label through resourceProvider on each call, so each emission gets
             * text in the current language. measurementSystem affects only the wind force spinner.
             */
            fun create(settings: DeviceSettingsV2, deviceType: DeviceType, measurementSystem: MeasurementSystem, resourceProvider: ResourceProvider): DeviceSettingsV2ViewItem {
                // Each field is filled from the setting of the same name. Slot 1 to 3 share
                // SlotType and differ only in their label resource, so the label is what tells the
                // three spinners apart.
                return DeviceSettingsV2ViewItem(
                        displayDuration = settings.displayDuration.toDecimalInputViewItem(R.string.HOME_SETTINGS_DISPLAYDURATION.asResourceString(resourceProvider), resourceProvider),
                        tiltMessage = settings.tiltMessage.toTextCheckboxViewItem(R.string.HOME_SETTINGS_TILT_MESSAGE, resourceProvider),
                        wind = settings.wind.toTextCheckboxViewItem(R.string.HOME_SETTINGS_WIND, resourceProvider),
                        // Adaptive brightness is only offered for DRSv2u1 devices.
                        adaptiveBrightness = if (deviceType == DeviceType.DRSv2u1) settings.adaptiveBrightness.toTextCheckboxViewItem(R.string.HOME_SETTINGS_ADAPTIVE_BRIGHTNESS, resourceProvider) else null,
                        windForce = settings.windForce.toTextSpinnerViewItem(R.string.HOME_SETTINGS_WINDFORCE, measurementSystem, resourceProvider),
                        pointType = settings.pointType.toImageTextSpinnerViewItem(R.string.HOME_SETTINGS_POINT_TYPE, resourceProvider),
                        strokeWidth = settings.strokeWidth.toTextSpinnerViewItem(R.string.STROKE_WIDTH_TITLE_TEXT, resourceProvider),
                        slot1 = settings.slot1.toTextSpinnerViewItem(R.string.HOME_SETTINGS_SLOT_1, resourceProvider),
                        slot2 = settings.slot2.toTextSpinnerViewItem(R.string.HOME_SETTINGS_SLOT_2, resourceProvider),
                        slot3 = settings.slot3.toTextSpinnerViewItem(R.string.HOME_SETTINGS_SLOT_3, resourceProvider)
                )
            }
        }
    }

    /**
     * Settings of any other type are dropped by the filter and never reach the cast in map, so the
     * screen keeps its last item instead of getting a wrong one. A whole new item is built on each
     * emission, never patched.
     */
    val viewItem: Observable<DeviceSettingsV2ViewItem> = appState.selectLocalized { it.device }
            .filterNotEmptyLocalized()
            .filter { it.payload.configuration.settings is DeviceSettingsV2 }
            .map {
                // The measurement system comes from the localized wrapper, not from the device
                // payload.
                DeviceSettingsV2ViewItem.create(
                        it.payload.configuration.settings as DeviceSettingsV2,
                        it.payload.deviceType,
                        it.measurementSystem,
                        resourceProvider
                )
            }

    /**
     * value is nullable and is passed on as is, so a cleared input is sent as a
     * DisplayDurationChanged carrying null.
     */
    fun onDisplayDurationChanged(value: BigDecimal?) = eventDispatcher.dispatch(V2.DisplayDurationChanged(value))

    fun onTiltMessageChanged(value: TiltMessage) = eventDispatcher.dispatch(V2.TiltMessageChanged(value))

    /**
     * Like the other handlers, this one sends the whole value object it receives, not a flag or a
     * difference.
     */
    fun onWindChanged(value: Wind) = eventDispatcher.dispatch(V2.WindChanged(value))

    /**
     * Nothing here checks the device type; this handler dispatches even though create builds the
     * control only for DRSv2u1.
     */
    fun onAdaptiveBrightnessChanged(value: AdaptiveBrightness) = eventDispatcher.dispatch(V2.AdaptiveBrightnessChanged(value))

    fun onWindForceChanged(value: WindForceV2) = eventDispatcher.dispatch(V2.WindForceChanged(value))

    fun onPointTypeChanged(value: PointType) = eventDispatcher.dispatch(V2.PointTypeChanged(value))

    fun onStrokeWidthChanged(value: StrokeWidthV2) = eventDispatcher.dispatch(V2.StrokeWidthChanged(value))

    /**
     * The three slot handlers take the same SlotType, so the event type (Slot1Changed,
     * Slot2Changed, Slot3Changed) is what records which slot changed.
     */
    fun onSlot1Changed(value: SlotType) = eventDispatcher.dispatch(V2.Slot1Changed(value))

    fun onSlot2Changed(value: SlotType) = eventDispatcher.dispatch(V2.Slot2Changed(value))

    /**
     * Calling the handler for the wrong slot stores the value in that slot, because the value
     * itself carries no slot number.
     */
    fun onSlot3Changed(value: SlotType) = eventDispatcher.dispatch(V2.Slot3Changed(value))
}
