/*
 * Wraps a BaseAmmunition model and presents its numeric fields as MeasurementValueWrapper objects,
 * each built from a getter and updater on the model plus a value configuration, a validator and
 * the resource provider. Subclasses choose the unit system by implementing getBulletWeight and
 * getMuzzleVelocity. The shared display-text and validity methods are built on those two. Every
 * getter builds a fresh wrapper around method references on the model, so the model is the only
 * state the wrappers share.
 */
package com.pelberio.shared.business.measurementsystem.proxies.ammunition;

import android.text.TextUtils;

import com.pelberio.shared.R;
import com.pelberio.shared.business.measurementsystem.MeasurementValueConfigurations;
import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.business.measurementsystem.validation.BigDecimalMeasurementValueValidator;
import com.pelberio.shared.models.BaseAmmunition;
import com.pelberio.shared.models.CalculationModel;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@Deprecated
@kotlin.Deprecated(message = "Use new domain models from domain module.")
public abstract class AmmunitionProxy<Ammunition extends BaseAmmunition> {

    /**
     * The wrapped model; the constructor rejects null, so it is never null afterwards.
     */
    private Ammunition ammunition;

    /**
     * Not checked by the constructor and may be null, which is why getDisplayText tests it before
     * looking up the placeholder string; subclasses pass it into the wrappers they build.
     */
    protected final ResourceProvider resourceProvider;

    /**
     * Only the ammunition is checked; a null resourceProvider is accepted.
     */
    public AmmunitionProxy(Ammunition ammunition, ResourceProvider resourceProvider)  throws IllegalArgumentException {
        if (ammunition == null) {
            throw new IllegalArgumentException("Cannot create AmmunitionProxy on null object");
        }
        this.ammunition = ammunition;
        this.resourceProvider = resourceProvider;
    }

    public String getCaliber() {
        return ammunition.getCaliber();
    }

    public void setCaliber(String caliber) {
        ammunition.setCaliber(caliber);
    }

    public abstract MeasurementValueWrapper<BigDecimal> getBulletWeight();

    public abstract MeasurementValueWrapper<BigDecimal> getMuzzleVelocity();

    /**
     * Joins the name and the bullet weight with " · ", skipping an empty or null name; the weight
     * part is always at least a single space, so it is always appended. For example, name N,
     * weight string V and unit U give "N · V U".
     */
    public String getName() {
        List<String> values = new ArrayList<>();
        addIfNotNullOrEmpty(values, ammunition.getName());
        addIfNotNullOrEmpty(values, String.format("%s %s", getBulletWeight().getStringValue(), getBulletWeight().getUnit()));
        return TextUtils.join(" · ", values);
    }

    public void setName(String name) {
        ammunition.setName(name);
    }

    /**
     * A new wrapper on each call, bound to the default ballistic coefficient accessors of the
     * model.
     */
    public MeasurementValueWrapper<BigDecimal> getBallisticCoefficient() {
        return new MeasurementValueWrapper<>(ammunition::getBallisticCoefficient,
                ammunition::updateBallisticCoefficient,
                MeasurementValueConfigurations.BALLISTIC_COEFFICIENT,
                BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.BALLISTIC_COEFFICIENT),
                resourceProvider);

    }

    /**
     * Uses the same BALLISTIC_COEFFICIENT configuration and validator as the default coefficient,
     * so both share one range.
     */
    public MeasurementValueWrapper<BigDecimal> getBallisticCoefficientG7() {
        return new MeasurementValueWrapper<>(ammunition::getBallisticCoefficientG7,
                ammunition::updateBallisticCoefficientG7,
                MeasurementValueConfigurations.BALLISTIC_COEFFICIENT,
                BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.BALLISTIC_COEFFICIENT),
                resourceProvider);
    }

    /**
     * The lambdas capture calculationModel, so the wrapper reads and writes the coefficient for
     * that model only.
     */
    public MeasurementValueWrapper<BigDecimal> getBallisticCoefficientForCalculationModel(CalculationModel calculationModel) {
        return new MeasurementValueWrapper<>(() -> ammunition.getBallisticCoefficientForCalculationModel(calculationModel),
                decimal -> ammunition.updateBallisticCoefficientForCalculationModel(calculationModel, decimal),
                MeasurementValueConfigurations.BALLISTIC_COEFFICIENT,
                BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.BALLISTIC_COEFFICIENT),
                resourceProvider);
    }

    /**
     * Grams variant; MetricAmmunitionProxy returns this from getBulletWeight.
     */
    public MeasurementValueWrapper<BigDecimal> getBulletWeightMetric() {
        return new MeasurementValueWrapper<>(ammunition::getBulletWeightGrams,
                ammunition::updateBulletWeightGrams,
                MeasurementValueConfigurations.Metric.BULLET_WEIGHT,
                BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Metric.BULLET_WEIGHT),
                resourceProvider);
    }

    /**
     * Grains variant; ImperialAmmunitionProxy returns this from getBulletWeight.
     */
    public MeasurementValueWrapper<BigDecimal> getBulletWeightImperial() {
        return new MeasurementValueWrapper<>(ammunition::getBulletWeightGrains,
                ammunition::updateBulletWeightGrains,
                MeasurementValueConfigurations.Imperial.BULLET_WEIGHT,
                BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Imperial.BULLET_WEIGHT),
                resourceProvider);
    }

    public Ammunition getAmmunition() {
        return ammunition;
    }

    /**
     * Builds "manufacturer · caliber · name · weight unit", leaving out empty parts. The
     * placeholder string is inserted only when all three text fields are empty and a resource
     * provider exists, so an empty model gives "placeholder · V U", or just "V U" without a
     * provider.
     */
    public String getDisplayText() {
        List<String> values = new ArrayList<>();
        addIfNotNullOrEmpty(values, ammunition.getManufacturerName());
        addIfNotNullOrEmpty(values, ammunition.getCaliber());
        addIfNotNullOrEmpty(values, ammunition.getName());
        if (values.size() == 0 && resourceProvider != null) {
            values.add(resourceProvider.getString(R.string.RESULT_CONFIGURATION_EMPTY_PLACEHOLDER));
        }
        addIfNotNullOrEmpty(values, String.format("%s %s", getBulletWeight().getStringValue(), getBulletWeight().getUnit()));
        return TextUtils.join(" · ", values);
    }

    /**
     * Needs a valid coefficient for the given model in addition to the weight and velocity checks.
     */
    public boolean isValid(CalculationModel calculationModel) {
        return getBallisticCoefficientForCalculationModel(calculationModel).isValid() && isValidForBallisticCoefficientCalculation();
    }

    /**
     * Checks weight and velocity in whichever unit system the subclass chose.
     */
    public boolean isValidForBallisticCoefficientCalculation() {
        return getBulletWeight().isValid() && getMuzzleVelocity().isValid();
    }

    /**
     * Treats null and "" alike, so neither produces an extra separator.
     */
    private void addIfNotNullOrEmpty(List<String> values, String value) {
        if (value != null && !value.isEmpty()) {
            values.add(value);
        }
    }

    @Override
    public String toString() {
        return "AmmunitionProxy{" +
                "ammunition=" + ammunition +
                '}';
    }
}
