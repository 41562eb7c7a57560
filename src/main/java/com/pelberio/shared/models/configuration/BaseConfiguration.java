/*
 * Holds the mutable state of one ballistic setup: the ammunition in use, scope mount, zero range,
 * external conditions, chosen scope and calculation model. The two select methods each store an
 * ammunition and also set selectedAmmunitionType, and getSelectedAmmunition reads that flag to
 * decide which stored object to return. Both ammunition objects are kept, so switching the type
 * later does not lose the other one. The zero range has two sources, and the identifyMRD flag of
 * zeroRangeSettings picks between them. When it is set, the yard/meter pair stored on this class
 * is used; otherwise the distance inside zeroRangeSettings is used, and the update and get methods
 * for zero range follow the same rule.
 */
package com.pelberio.shared.models.configuration;

import at.solvonex.mobile.csslib.utils.Optional;

import com.pelberio.shared.business.measurementsystem.converter.MeasurementValueConverters;
import com.pelberio.shared.models.Ammunition;
import com.pelberio.shared.models.BaseAmmunition;
import com.pelberio.shared.models.CalculationModel;
import com.pelberio.shared.models.ConfigurableDatabaseAmmunition;
import com.pelberio.shared.models.HandloadAmmunition;
import com.pelberio.shared.models.RifleScope;
import com.pelberio.shared.models.base.BallisticModel;

import java.math.BigDecimal;
import java.util.Date;

@Deprecated
@kotlin.Deprecated(message = "Use new calibration domain models from domain module instead.")
public abstract class BaseConfiguration extends BallisticModel {


    /**
     * Boxed, so it can hold null through the setter or the full constructor; it starts as false.
     */
    private Boolean completed = false;
    private boolean initial = true;

    private Boolean current = false;
    private Date lastModifiedDate = null;

    /**
     * Starts as DATABASE while databaseAmmunition is empty, so getSelectedAmmunition returns null
     * on a freshly built instance.
     */
    private AmmunitionType selectedAmmunitionType = AmmunitionType.DATABASE;
    /**
     * Stays empty until selectDatabaseAmmunition runs or the full constructor supplies a value.
     */
    private Optional<ConfigurableDatabaseAmmunition> databaseAmmunition = Optional.empty();
    /**
     * These four nested objects start non-null so callers can mutate them directly, and the full
     * constructor keeps them non-null.
     */
    private HandloadAmmunition handloadAmmunition = new HandloadAmmunition();
    private RifleScopeMount rifleScopeMount = new RifleScopeMount();
    private ZeroRangeSettings zeroRangeSettings = new ZeroRangeSettings();
    private ExternalConditions externalConditions = new ExternalConditions();
    /**
     * Null until a scope is chosen.
     */
    private RifleScope selectedRifleScope = null;
    /**
     * Starts as G1, so shouldCalculateWithG7 is false until updateCalculationModel changes it.
     */
    private CalculationModel calculationModel = CalculationModel.G1;

    /**
     * This pair is read only while identifyMRD is true, and it stays null until an update method,
     * a setter or the constructor fills it.
     */
    private BigDecimal overwrittenZeroRangeYards;
    private BigDecimal overwrittenZeroRangeMeters;

    /**
     * Uses id 0 together with every field default.
     */
    public BaseConfiguration() {
        super(0);
    }

    public BaseConfiguration(long id) {
        super(id);
    }

    /**
     * Null handloadAmmunition, rifleScopeMount, zeroRangeSettings or externalConditions fall back
     * to fresh instances. Every other argument, including databaseAmmunition,
     * selectedAmmunitionType and calculationModel, is stored exactly as passed.
     */
    public BaseConfiguration(long id,
                             Boolean completed,
                             boolean initial,
                             Boolean current,
                             Date lastModifiedDate,
                             AmmunitionType selectedAmmunitionType,
                             Optional<ConfigurableDatabaseAmmunition> databaseAmmunition,
                             HandloadAmmunition handloadAmmunition,
                             RifleScopeMount rifleScopeMount,
                             BigDecimal overwrittenZeroRangeYards,
                             BigDecimal overwrittenZeroRangeMeters,
                             ZeroRangeSettings zeroRangeSettings,
                             ExternalConditions externalConditions,
                             RifleScope selectedRifleScope,
                             CalculationModel calculationModel) {
        super(id);

        this.completed = completed;
        this.initial = initial;
        this.current = current;
        this.lastModifiedDate = lastModifiedDate;
        this.selectedAmmunitionType = selectedAmmunitionType;
        this.databaseAmmunition = databaseAmmunition;
        // Falls back to a new default object when the wrapper holds no value, so later
        // dereferences of this field do not meet null.
        this.handloadAmmunition = Optional.from(handloadAmmunition).getOrDefault(new HandloadAmmunition());
        this.rifleScopeMount = Optional.from(rifleScopeMount).getOrDefault(new RifleScopeMount());

        this.overwrittenZeroRangeYards = overwrittenZeroRangeYards;
        this.overwrittenZeroRangeMeters = overwrittenZeroRangeMeters;

        this.zeroRangeSettings = Optional.from(zeroRangeSettings).getOrDefault(new ZeroRangeSettings());

        this.externalConditions = Optional.from(externalConditions).getOrDefault(new ExternalConditions());

        this.selectedRifleScope = selectedRifleScope;

        this.calculationModel = calculationModel;
    }

    /**
     * This section is available for updating the selected ammunition within one object.
     * */

    public void selectDatabaseAmmunition(Ammunition ammunition) {
        // Keeps the existing wrapper when its external id equals the new one, so any state it
        // holds survives. For example, if id 42 is stored and 42 is selected again, the wrapper
        // stays unchanged, while selecting 43 replaces it with an empty wrapper built from the new
        // ammunition. The stored wrapper's external id must be non-null, because equals is called
        // on it.
        if (!this.databaseAmmunition.hasValue() || !this.databaseAmmunition.get().getExternalId().equals(ammunition.getExternalId())) {
            this.databaseAmmunition = Optional.from(ConfigurableDatabaseAmmunition.createEmpty(ammunition));
        }

        // The type is set in both branches, so reselecting the same ammunition still switches the
        // mode back to DATABASE.
        selectedAmmunitionType = AmmunitionType.DATABASE;
    }

    /**
     * Replaces the handload object outright, unlike the database path, which may keep its wrapper.
     * Passing null makes getSelectedAmmunition return null while HANDLOAD is active.
     */
    public void selectHandloadAmmunition(HandloadAmmunition ammunition) {
        this.handloadAmmunition = ammunition;

        selectedAmmunitionType = AmmunitionType.HANDLOAD;
    }

    public Boolean getCompleted() {
        return completed;
    }

    public void setCompleted(Boolean completed) {
        this.completed = completed;
    }

    public boolean getInitial() {
        return initial;
    }

    public void setInitial(boolean initial) {
        this.initial = initial;
    }

    /**
     * Changes only the mode and leaves both stored ammunitions untouched, so switching back
     * restores the earlier selection.
     */
    public void updateSelectedAmmunitionMode(AmmunitionType ammunitionType) {
        this.selectedAmmunitionType = ammunitionType;
    }

    /**
     * Any value other than HANDLOAD, null included, falls to the database branch, which yields
     * null when no database ammunition is held.
     */
    public BaseAmmunition getSelectedAmmunition() {
        if (selectedAmmunitionType == AmmunitionType.HANDLOAD) {
            return handloadAmmunition;
        } else {
            return databaseAmmunition.getOrNull();
        }
    }

    public AmmunitionType getSelectedAmmunitionType() {
        return selectedAmmunitionType;
    }

    public RifleScopeMount getRifleScopeMount() {
        return rifleScopeMount;
    }

    public void setRifleScopeMount(RifleScopeMount rifleScopeMount) {
        this.rifleScopeMount = rifleScopeMount;
    }

    public BigDecimal getOverwrittenZeroRangeYards() {
        return overwrittenZeroRangeYards;
    }

    public void setOverwrittenZeroRangeYards(BigDecimal overwrittenZeroRangeYards) {
        this.overwrittenZeroRangeYards = overwrittenZeroRangeYards;
    }

    /**
     * With identifyMRD on, the value goes to the overwritten pair, and its meter counterpart is
     * converted here. Otherwise zeroRangeSettings stores the value and converts it itself. Only
     * the active source changes, so the inactive one keeps its old values.
     */
    public void updateZeroRangeYards(BigDecimal zeroRangeYards) {
        if (zeroRangeSettings.getIdentifyMRD()) {
            this.overwrittenZeroRangeYards = zeroRangeYards;
            this.overwrittenZeroRangeMeters = MeasurementValueConverters.YARDS_TO_METER.convert(zeroRangeYards);
        } else {
            zeroRangeSettings.updateDistanceYards(zeroRangeYards);
        }
    }

    /**
     * Reads the same source that the update methods write to. A distance set while identifyMRD was
     * false is therefore hidden once the flag turns true, and the result is null if the
     * overwritten value was never set. A null identifyMRD would throw when unboxed in this
     * condition.
     */
    public BigDecimal getZeroRangeYards() {
        return zeroRangeSettings.getIdentifyMRD() ? overwrittenZeroRangeYards : zeroRangeSettings.getDistanceYards();
    }

    public BigDecimal getOverwrittenZeroRangeMeters() {
        return overwrittenZeroRangeMeters;
    }

    public void setOverwrittenZeroRangeMeters(BigDecimal overwrittenZeroRangeMeters) {
        this.overwrittenZeroRangeMeters = overwrittenZeroRangeMeters;
    }

    /**
     * Mirror of updateZeroRangeYards, with meters as the input and yards as the derived value.
     */
    public void updateZeroRangeMeters(BigDecimal zeroRangeMeters) {
        if (zeroRangeSettings.getIdentifyMRD()) {
            this.overwrittenZeroRangeMeters = zeroRangeMeters;
            this.overwrittenZeroRangeYards = MeasurementValueConverters.METER_TO_YARDS.convert(zeroRangeMeters);
        } else {
            zeroRangeSettings.updateDistanceMeters(zeroRangeMeters);
        }
    }

    /**
     * Uses the same source selection as getZeroRangeYards, in meters.
     */
    public BigDecimal getZeroRangeMeters() {
        return zeroRangeSettings.getIdentifyMRD() ? overwrittenZeroRangeMeters : zeroRangeSettings.getDistanceMeters();
    }

    public HandloadAmmunition getHandloadAmmunition() {
        return handloadAmmunition;
    }

    /**
     * Protected, so only subclasses can swap the handload object without also changing the
     * selected type.
     */
    protected void setHandloadAmmunition(HandloadAmmunition handloadAmmunition) {
        this.handloadAmmunition = handloadAmmunition;
    }

    /**
     * Returns the stored Optional reference, which is empty until database ammunition is chosen.
     */
    public Optional<ConfigurableDatabaseAmmunition> getConfigurableDatabaseAmmunition() {
        return databaseAmmunition;
    }

    public Boolean getCurrent() {
        return current;
    }

    public void setCurrent(Boolean current) {
        this.current = current;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public ZeroRangeSettings getZeroRangeSettings() {
        return zeroRangeSettings;
    }

    /**
     * Unlike the constructor, this setter does no null fallback, and the zero-range update and get
     * methods dereference this field.
     */
    public void setZeroRangeSettings(ZeroRangeSettings zeroRangeSettings) {
        this.zeroRangeSettings = zeroRangeSettings;
    }

    public ExternalConditions getExternalConditions() {
        return externalConditions;
    }

    public void setExternalConditions(ExternalConditions externalConditions) {
        this.externalConditions = externalConditions;
    }

    public RifleScope getSelectedRifleScope() {
        return selectedRifleScope;
    }

    public void setSelectedRifleScope(RifleScope selectedRifleScope) {
        this.selectedRifleScope = selectedRifleScope;
    }

    public CalculationModel getCalculationModel() {
        return calculationModel;
    }

    public void updateCalculationModel(CalculationModel calculationModel) {
        this.calculationModel = calculationModel;
    }

    /**
     * True only for G7; both G1 and null give false.
     */
    public boolean shouldCalculateWithG7() { return getCalculationModel() == CalculationModel.G7; }

    /**
     * getSelectedAmmunition tests only for HANDLOAD, so every other value is treated as DATABASE.
     */
    public enum AmmunitionType {
        DATABASE,
        HANDLOAD;
    }

    /**
     * The id inherited from BallisticModel is not included in this text.
     */
    @Override
    public String toString() {
        return "BaseConfiguration{" +
                "completed=" + completed +
                ", initial=" + initial +
                ", current=" + current +
                ", lastModifiedDate=" + lastModifiedDate +
                ", selectedAmmunitionType=" + selectedAmmunitionType +
                ", databaseAmmunition=" + databaseAmmunition +
                ", handloadAmmunition=" + handloadAmmunition +
                ", rifleScopeMount=" + rifleScopeMount +
                ", overwrittenZeroRangeYards=" + overwrittenZeroRangeYards +
                ", overwrittenZeroRangeMeters=" + overwrittenZeroRangeMeters +
                ", zeroRangeSettings=" + zeroRangeSettings +
                ", externalConditions=" + externalConditions +
                ", selectedRifleScope=" + selectedRifleScope +
                ", calculationModel=" + calculationModel +
                '}';
    }
}
