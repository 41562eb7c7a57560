/*
 * Turns the current device settings and the reticle item's preview calculation items into
 * positioned labels and reticle line positions, and pushes them to the view. addReticleValues
 * checks the geometry it is given, stores it in the last* fields, reads the current
 * configuration's settings, then shows distance values, wind force, knock-down power values or
 * hides them, and finally the reticle line image with one vertical position per item. The
 * presenter registers with both observer registries in onViewInitialized and unregisters in
 * onDetachedFromWindow. Configuration and settings callbacks redraw from the stored geometry,
 * because they bring no layout information of their own.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.reticle;

import at.solvonex.mobile.csslib.log.Log;

import com.pelberio.drsconfigurator.business.measurementsystem.MeasurementSystemProxyFactory;
import com.pelberio.drsconfigurator.business.observer.DeviceConfigurationObserver;
import com.pelberio.drsconfigurator.business.observer.DeviceSettingsObserver;
import com.pelberio.drsconfigurator.business.observer.ObserverRegistry;
import com.pelberio.drsconfigurator.models.ReticleItem;
import com.pelberio.drsconfigurator.models.ballistictable.ReticlePreviewCalculationItem;
import com.pelberio.drsconfigurator.models.configuration.DeviceConfiguration;
import com.pelberio.drsconfigurator.models.configuration.settings.DeviceSettings;
import com.pelberio.drsconfigurator.models.configuration.settings.KnockDownPower;
import com.pelberio.drsconfigurator.repositories.interfaces.DeviceConfigurationRepository;
import com.pelberio.shared.business.resourceprovider.ResourceProvider;
import com.pelberio.shared.helper.Point;
import com.pelberio.shared.helper.Size;
import com.pelberio.shared.ui.reticle.BaseReticleViewPresenter;
import com.pelberio.shared.ui.reticle.ReticleValueDisplayPosition;

import java.util.ArrayList;
import java.util.List;

public class ReticleViewPresenter extends BaseReticleViewPresenter<ReticleItem> implements ReticleViewContract.Presenter, DeviceConfigurationObserver,
        DeviceSettingsObserver {

    private static final String TAG = ReticleViewPresenter.class.getSimpleName();

    private DeviceConfigurationRepository configurationRepository;

    private final ReticleViewContract.View view;

    /**
     * Geometry from the last call to addReticleValues that passed its guard. Observer callbacks
     * reuse it; until such a call happens, all four are null and redraws stop at the guard.
     */
    private Size lastViewSize;
    private Point lastAbsoluteViewPosition;
    private Size lastContainerSize;
    private Size lastOriginalImageSize;

    private ObserverRegistry<DeviceConfigurationObserver> deviceConfigurationObserverObserverRegistry;
    private ObserverRegistry<DeviceSettingsObserver> deviceSettingsObserverRegistry;
    private MeasurementSystemProxyFactory proxyFactory;
    private ResourceProvider resourceProvider;

    private final ReticleLineImageProvider reticleLineImageProvider;
    private final float textSizeReticleValue;
    private final float reticleValuePadding;

    /**
     * Source of the preview calculation items. Only setReticleItem assigns it, and while it is
     * null addReticleValues draws nothing.
     */
    private ReticleItem reticleItem;

    /**
     * Additional padding between the bottom of the view and the distance and wind force labels.
     */
    private final int ADJUSTED_BOTTOM_PADDING;
    /**
     * Additional space between the most left/right part of the reticle values and the labels on the left/right.
     */
    private final int ADJUSTED_HORIZONTAL_LABEL_DISTANCE_FROM_CENTER;

    /**
     * The screen density factor is used only here, to scale the two label offsets from
     * density-independent units to pixels.
     */
    public ReticleViewPresenter(ReticleViewContract.View view,
                                ObserverRegistry<DeviceConfigurationObserver> deviceConfigurationObserverObserverRegistry,
                                ObserverRegistry<DeviceSettingsObserver> deviceSettingsObserverRegistry,
                                DeviceConfigurationRepository configurationRepository,
                                MeasurementSystemProxyFactory proxyFactory,
                                ResourceProvider resourceProvider,
                                ReticleLineImageProvider reticleLineImageProvider,
                                float textSizeReticleValue,
                                float reticleValuePadding,
                                float screenDensityFactor) {
        super(view);
        this.view = view;
        this.deviceConfigurationObserverObserverRegistry = deviceConfigurationObserverObserverRegistry;
        this.deviceSettingsObserverRegistry = deviceSettingsObserverRegistry;
        this.configurationRepository = configurationRepository;
        this.proxyFactory = proxyFactory;
        this.resourceProvider = resourceProvider;
        this.reticleLineImageProvider = reticleLineImageProvider;
        this.textSizeReticleValue = textSizeReticleValue;
        this.reticleValuePadding = reticleValuePadding;
        // Math.round rounds halves up. With a factor of 2.0 the offsets are 150 and 6; with 1.5
        // they are 113 (from 112.5) and 5 (from 4.5).
        ADJUSTED_HORIZONTAL_LABEL_DISTANCE_FROM_CENTER = Math.round((75 * screenDensityFactor));
        ADJUSTED_BOTTOM_PADDING = Math.round(3 * screenDensityFactor);
    }

    @Override
    public void onViewInitialized(ReticleItem reticleItem) {
        super.onViewInitialized(reticleItem);
        deviceSettingsObserverRegistry.register(this);
        deviceConfigurationObserverObserverRegistry.register(this);
        // Clears old labels and redraws from the stored geometry. On a first initialisation that
        // geometry may still be null, and then only the removal takes effect.
        reloadReticleValues();
    }

    @Override
    protected void setReticleItem(ReticleItem reticleItem) {
        this.reticleItem = reticleItem;
    }

    /**
     * Each of the three size arguments must be non-null and valid, and reticleItem must be set;
     * otherwise the call returns before storing anything, so the last good geometry stays cached.
     * Any exception thrown after that point is caught and logged, so a failure part-way can leave
     * some labels shown and others not.
     */
    @Override
    protected void addReticleValues(Size absoluteViewSize, Point absoluteViewPosition, Size containerSize, Size originalImageSize) {
        try {
            if ((absoluteViewSize == null || !absoluteViewSize.isValid()) || (containerSize == null || !containerSize.isValid()) || (originalImageSize == null || !originalImageSize.isValid()) || reticleItem == null) {
                return;
            }

            // The geometry is stored before the configuration is read. A later settings change can
            // therefore redraw even if this call returns early because no configuration exists
            // yet.
            lastViewSize = absoluteViewSize;
            lastAbsoluteViewPosition = absoluteViewPosition;
            lastContainerSize = containerSize;
            lastOriginalImageSize = originalImageSize;

            // The baseline row for distance and wind force labels, offset only by the bottom
            // padding.
            int verticalPositionNonNormalized = ReticleViewPositionCalculator.calculateVerticalPositionNonNormalized(
                    absoluteViewSize.getHeight(),
                    absoluteViewPosition.getY(),
                    ADJUSTED_BOTTOM_PADDING);

            //get device settings
            DeviceConfiguration currentConfiguration = configurationRepository.getCurrentConfiguration();
            // Without a configuration or its settings, nothing is shown. Labels from an earlier
            // draw are not removed here.
            if (currentConfiguration == null) {
                Log.d(TAG, "Current configuration is null. Can't show labels.");
                return;
            }
            DeviceSettings deviceSettings = currentConfiguration.getDeviceSettings();
            if (deviceSettings == null) {
                Log.d(TAG, "Device settings are null. Can't show labels for wind force and knock down power.");
                return;
            }

            // add corresponding data
            int xPositionDistanceValuesInPanView = ReticleViewPositionCalculator.calculateHorizontalPosition(absoluteViewSize.getWidth(),
                    absoluteViewPosition.getX(),
                    ADJUSTED_HORIZONTAL_LABEL_DISTANCE_FROM_CENTER,
                    originalImageSize.getWidth());

            // One entry per preview calculation item, kept in item order and rounded to the
            // nearest whole number. For example, 99.5 becomes 100 and 149.4 becomes 149.
            List<Integer> distanceList = new ArrayList<>();

            for (ReticlePreviewCalculationItem reticlePreviewCalculationItem : reticleItem.getReticlePreviewCalculationItems()) {
                distanceList.add((int) Math.round(reticlePreviewCalculationItem.getDistance()));
            }

            // Distances sit on the right at the computed x and on the baseline row.
            view.showDistanceValues(distanceList, ReticleValueDisplayPosition.RIGHT, new Point(xPositionDistanceValuesInPanView, verticalPositionNonNormalized), containerSize);

            // With no wind force set, no wind label call is made, and any wind label shown earlier
            // is left as it is.
            if (deviceSettings.getWindForce() != null) {
                // The proxy factory wraps the raw wind force so that it can give its short text
                // through the resource provider.
                String windForce = proxyFactory.createProxy(deviceSettings.getWindForce()).getShortDisplayText(resourceProvider);
                int xPositionWindForceInPanView = ReticleViewPositionCalculator.calculateHorizontalPosition(absoluteViewSize.getWidth(),
                        absoluteViewPosition.getX(),
                        ADJUSTED_HORIZONTAL_LABEL_DISTANCE_FROM_CENTER,
                        originalImageSize.getWidth());

                view.showWindForce(windForce, ReticleValueDisplayPosition.LEFT, new Point(xPositionWindForceInPanView, verticalPositionNonNormalized), containerSize);
            }

            // The values are shown only when the setting is ON. OFF and null both lead to
            // hideKnockDownPower.
            if (deviceSettings.getKnockDownPower() != null && deviceSettings.getKnockDownPower() == KnockDownPower.ON) {

                int xPositionKnockDownPowerInPanView = ReticleViewPositionCalculator.calculateHorizontalPosition(absoluteViewSize.getWidth(),
                        absoluteViewPosition.getX(),
                        ADJUSTED_HORIZONTAL_LABEL_DISTANCE_FROM_CENTER,
                        originalImageSize.getWidth());

                // The row is offset by the bottom padding plus one text height plus the value
                // padding, so it does not collide with the baseline row. The sum is truncated:
                // with 6 + 24.0 + 4.5 the offset is 34.
                int yPositionKnockDownPower = ReticleViewPositionCalculator.calculateVerticalPositionNonNormalized(absoluteViewSize.getHeight(),
                        absoluteViewPosition.getY(),
                        (int) (ADJUSTED_BOTTOM_PADDING + textSizeReticleValue + reticleValuePadding));

                // Built like the distance list, but from each item's energy, so the two lists have
                // the same length and order.
                List<Integer> knockDownPowerList = new ArrayList<>();
                for (ReticlePreviewCalculationItem reticlePreviewCalculationItem : reticleItem.getReticlePreviewCalculationItems()) {
                    knockDownPowerList.add((int) Math.round(reticlePreviewCalculationItem.getEnergy()));
                }

                view.showKnockDownPowerValues(knockDownPowerList, ReticleValueDisplayPosition.LEFT, new Point(xPositionKnockDownPowerInPanView, yPositionKnockDownPower), containerSize);
            } else {
                view.hideKnockDownPower();
            }

            // The line image is chosen from stroke width, point width and wind force together, so
            // changing any of these three settings changes the image.
            int reticleResourceId = reticleLineImageProvider.getReticleLineImage(deviceSettings.getStrokeWidth(), deviceSettings.getPointWidth(), deviceSettings.getWindForce());

            List<Integer> elevationValuesList = new ArrayList<>();
            for (ReticlePreviewCalculationItem reticlePreviewCalculationItem : reticleItem.getReticlePreviewCalculationItems()) {
                // 1808.5 is the highest possible number of total clicks
                int yReticleLinePositionNonNormalized = ReticleViewPositionCalculator.calculateReticleLinePosition(absoluteViewSize.getHeight(),
                        absoluteViewPosition.getY(),
                        (int) Math.round(reticlePreviewCalculationItem.getTotalClicks()),
                        (int) Math.round(1808.5));

                // Each position comes from the item's total clicks rounded to an int and scaled
                // against Math.round(1808.5), which is 1809. The list keeps item order.
                elevationValuesList.add(yReticleLinePositionNonNormalized);
            }

            view.showReticleLineImage(reticleResourceId, elevationValuesList);
        } catch (Exception ex) {
            // The catch covers the whole method, so a failure from the repository, the calculator
            // or the view only ends this draw and is not passed on.
            Log.e(TAG, "Can't add Reticle Values, because an error occured", ex);
        }
    }

    /**
     * Reverses both registrations made in onViewInitialized, so that neither registry calls this
     * presenter for a detached view.
     */
    @Override
    public void onDetachedFromWindow() {
        deviceSettingsObserverRegistry.unregister(this);
        deviceConfigurationObserverObserverRegistry.unregister(this);
    }

    /**
     * A configuration change clears all reticle values before drawing again.
     */
    @Override
    public void onDeviceConfigurationChanged() {
        reloadReticleValues();
    }

    /**
     * A settings change redraws over the existing values without clearing them first; the else
     * branch hides knock-down power when it is off.
     */
    @Override
    public void onDeviceSettingsChanged() {
        updateReticleValues();
    }

    /**
     * The view is cleared even if the stored geometry is missing and the redraw that follows
     * returns at once.
     */
    private void reloadReticleValues() {
        view.removeReticleValues();
        addReticleValues(lastViewSize, lastAbsoluteViewPosition, lastContainerSize, lastOriginalImageSize);
    }

    private void updateReticleValues() {
        addReticleValues(lastViewSize, lastAbsoluteViewPosition, lastContainerSize, lastOriginalImageSize);
    }
}
