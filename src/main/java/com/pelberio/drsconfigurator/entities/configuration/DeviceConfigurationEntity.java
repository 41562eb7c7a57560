/*
 * Holds one device configuration as a persisted entity. Scalar settings and override values live
 * in fields. Related records (device info, handload ammunition, scope mount, external conditions,
 * zero range and two kinds of device settings) are loaded lazily from SQLite by a foreign key
 * equal to this entity's id and cached in fields. Saving or inserting first persists this row,
 * then links each associate already held in a field to this configuration and saves it. Deleting
 * first loads and deletes every associate plus the ballistic coefficient inputs matched by uuid,
 * then removes this row; setters only replace cached references until then.
 */
package com.pelberio.drsconfigurator.entities.configuration;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.pelberio.drsconfigurator.entities.AmmunitionEntity;
import com.pelberio.drsconfigurator.entities.BallisticCoefficientCalculationInputEntity;
import com.pelberio.drsconfigurator.entities.BallisticCoefficientCalculationInputEntity_Table;
import com.pelberio.drsconfigurator.entities.DeviceInfoEntity;
import com.pelberio.drsconfigurator.entities.DeviceInfoEntity_Table;
import com.pelberio.drsconfigurator.entities.HandloadAmmunitionEntity;
import com.pelberio.drsconfigurator.entities.HandloadAmmunitionEntity_Table;
import com.pelberio.drsconfigurator.entities.base.BallisticEntity;

import java.util.Date;
import java.util.List;

public class DeviceConfigurationEntity extends BallisticEntity {

    /**
     * Key used by getAllBallisticCoefficientCalculationInputs, which compares it with the inputs'
     * calibrationUuid column rather than matching on id.
     */
    String uuid = null;

    public String calibrationUuid = null;

    String databaseAmmunitionUuid = null;

    DeviceInfoEntity deviceInfo = null;

    /**
     * Has no lazy query and is not touched by save, insert or delete, so it exists only while set
     * in memory.
     */
    AmmunitionEntity selectedAmmunition = null;

    Boolean isMuzzleVelocityOverwritten = false;

    /**
     * Overrides are kept as strings in both unit systems and nothing here converts between them,
     * so setting the feet-per-second value leaves the meter-per-second value as it was; the same
     * holds for the zero range pair.
     */
    String overwrittenMuzzleVelocityFeetPerSecond = null;

    String overwrittenMuzzleVelocityMeterPerSecond = null;

    Boolean isBallisticCoefficientOverwritten = false;

    String overwrittenBallisticCoefficient = null;

    String overwrittenBallisticCoefficientG7 = null;

    String overwrittenZeroRangeMeters = null;

    String overwrittenZeroRangeYards = null;

    /**
     * Each associate field below starts null and acts as a cache: its getter fills it from the
     * database on first use, and save or insert persist only what is held here at that moment.
     */
    HandloadAmmunitionEntity handloadAmmunition = null;

    RifleScopeMountEntity rifleScopeMount = null;

    ExternalConditionsEntity externalConditions = null;

    ZeroRangeSettingsEntity zeroRangeSettings = null;

    DeviceSettingsEntity deviceSettings = null;

    DeviceSettingsV2Entity deviceSettingsV2 = null;

    private Boolean completed = false;

    private Boolean initial = false;

    private Boolean current = false;

    /**
     * Both timestamps are only stored here; nothing in this class updates them on save or insert.
     */
    private Date lastModified = null;

    private Date lastSynchronized = null;

    public Date calibrationModified;

    private Boolean isHandloadAmmunition = false;

    private String calculationModel = null;

    public DeviceConfigurationEntity() {
        super();
    }

    /**
     * Sets only the id, which is enough for the lazy getters and deleteReferences to find rows
     * tied to an existing configuration; every other field keeps its default.
     */
    public DeviceConfigurationEntity(long id) {
        setId(id);
    }

    public Boolean isCurrent() {
        return current;
    }

    public void setCurrent(Boolean current) { this.current = current; }

    /**
     * Returns the same field as isIsHandloadAmmunition; this flag is set by
     * setHandloadAmmunition(Boolean) and is separate from the handloadAmmunition record reference.
     */
    public Boolean isHandloadAmmunition() {
        return isHandloadAmmunition;
    }

    public Boolean isCompleted() {
        return completed;
    }

    public void setCompleted(Boolean completed) {
        this.completed = completed;
    }

    public Boolean isInitial() {
        return initial;
    }

    public void setInitial(Boolean initial) {
        this.initial = initial;
    }

    public DeviceInfoEntity getDeviceInfo() {
        // Looks up the single row whose foreign key equals id. querySingle yields null when no row
        // exists, and a null result is not cached, so the next call queries again.
        if(deviceInfo == null)
            deviceInfo = SQLite.select().from(DeviceInfoEntity.class)
                    .where(DeviceInfoEntity_Table.deviceConfigurationEntityForeignKeyContainer_id.eq(id))
                    .querySingle();
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfoEntity deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public AmmunitionEntity getSelectedAmmunition() {
        return selectedAmmunition;
    }

    public void setSelectedAmmunition(AmmunitionEntity selectedAmmunition) {
        this.selectedAmmunition = selectedAmmunition;
    }

    public Boolean isIsHandloadAmmunition() {
        return isHandloadAmmunition;
    }

    public void setHandloadAmmunition(Boolean handloadAmmunition) {
        isHandloadAmmunition = handloadAmmunition;
    }

    public Boolean getIsMuzzleVelocityOverwritten() {
        return isMuzzleVelocityOverwritten;
    }

    public void setIsMuzzleVelocityOverwritten(Boolean muzzleVelocityOverwritten) { isMuzzleVelocityOverwritten = muzzleVelocityOverwritten; }

    public String getOverwrittenMuzzleVelocityFeetPerSecond() {
        return overwrittenMuzzleVelocityFeetPerSecond;
    }

    public void setOverwrittenMuzzleVelocityFeetPerSecond(String overwrittenMuzzleVelocityFeetPerSecond) {
        this.overwrittenMuzzleVelocityFeetPerSecond = overwrittenMuzzleVelocityFeetPerSecond;
    }

    public String getOverwrittenMuzzleVelocityMeterPerSecond() {
        return overwrittenMuzzleVelocityMeterPerSecond;
    }

    public void setOverwrittenMuzzleVelocityMeterPerSecond(String overwrittenMuzzleVelocityMeterPerSecond) {
        this.overwrittenMuzzleVelocityMeterPerSecond = overwrittenMuzzleVelocityMeterPerSecond;
    }

    public Boolean getIsBallisticCoefficientOverwritten() {
        return isBallisticCoefficientOverwritten;
    }

    public void setIsBallisticCoefficientOverwritten(Boolean ballisticCoefficientOverwritten) { isBallisticCoefficientOverwritten = ballisticCoefficientOverwritten; }

    public String getOverwrittenBallisticCoefficient() {
        return overwrittenBallisticCoefficient;
    }

    public void setOverwrittenBallisticCoefficient(String overwrittenBallisticCoefficient) {
        this.overwrittenBallisticCoefficient = overwrittenBallisticCoefficient;
    }

    public String getOverwrittenBallisticCoefficientG7() {
        return overwrittenBallisticCoefficientG7;
    }

    public void setOverwrittenBallisticCoefficientG7(String overwrittenBallisticCoefficientG7) {
        this.overwrittenBallisticCoefficientG7 = overwrittenBallisticCoefficientG7;
    }

    /**
     * Unlike the isHandloadAmmunition flag, this returns the stored handload record, loaded by
     * foreign key the same way as getDeviceInfo.
     */
    public HandloadAmmunitionEntity getHandloadAmmunitionEntity() {
        if(handloadAmmunition == null)
            handloadAmmunition = SQLite.select().from(HandloadAmmunitionEntity.class)
                    .where(HandloadAmmunitionEntity_Table.deviceConfigurationEntityForeignKeyContainer_id.eq(id))
                    .querySingle();
        return handloadAmmunition;
    }

    public void setHandloadAmmunitionEntity(HandloadAmmunitionEntity handloadAmmunition) {
        this.handloadAmmunition = handloadAmmunition;
    }

    public RifleScopeMountEntity getRifleScopeMount() {
        if(rifleScopeMount == null) {
            // Same lazy pattern as getDeviceInfo: one query on first call, then the cached object
            // until a setter replaces it.
            rifleScopeMount = SQLite.select().from(RifleScopeMountEntity.class)
                    .where(RifleScopeMountEntity_Table.deviceConfigurationEntityForeignKeyContainer_id.eq(id))
                    .querySingle();
        }
        return rifleScopeMount;
    }

    public void setRifleScopeMount(RifleScopeMountEntity rifleScopeMount) {
        this.rifleScopeMount = rifleScopeMount;
    }

    /**
     * These two read the same fields as getIsBallisticCoefficientOverwritten and
     * getIsMuzzleVelocityOverwritten.
     */
    public Boolean getBallisticCoefficientOverwritten() {
        return isBallisticCoefficientOverwritten;
    }

    public Boolean getMuzzleVelocityOverwritten() {
        return isMuzzleVelocityOverwritten;
    }

    public ExternalConditionsEntity getExternalConditions() {
        if(externalConditions == null) {
            externalConditions = SQLite.select().from(ExternalConditionsEntity.class)
                    .where(ExternalConditionsEntity_Table.deviceConfigurationEntityForeignKeyContainer_id.eq(id))
                    .querySingle();
        }
        return externalConditions;
    }

    public void setExternalConditions(ExternalConditionsEntity externalConditions) {
        this.externalConditions = externalConditions;
    }

    public ZeroRangeSettingsEntity getZeroRangeSettings() {
        if(zeroRangeSettings == null) {
            zeroRangeSettings = SQLite.select().from(ZeroRangeSettingsEntity.class)
                    .where(ZeroRangeSettingsEntity_Table.deviceConfigurationEntityForeignKeyContainer_id.eq(id))
                    .querySingle();
        }
        return zeroRangeSettings;
    }

    public void setZeroRangeSettings(ZeroRangeSettingsEntity zeroRangeSettings) {
        this.zeroRangeSettings = zeroRangeSettings;
    }

    public String getOverwrittenZeroRangeMeters() {
        return overwrittenZeroRangeMeters;
    }

    public void setOverwrittenZeroRangeMeters(String overwrittenZeroRangeMeters) {
        this.overwrittenZeroRangeMeters = overwrittenZeroRangeMeters;
    }

    public String getOverwrittenZeroRangeYards() {
        return overwrittenZeroRangeYards;
    }

    public void setOverwrittenZeroRangeYards(String overwrittenZeroRangeYards) {
        this.overwrittenZeroRangeYards = overwrittenZeroRangeYards;
    }

    public Date getLastModified() {
        return lastModified;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

    public Date getLastSynchronized() {
        return lastSynchronized;
    }

    public void setLastSynchronized(Date lastSynchronized) {
        this.lastSynchronized = lastSynchronized;
    }

    public DeviceSettingsEntity getDeviceSettings() {
        // The two settings getters each run their own query, so one being null says nothing about
        // whether the other has a row.
        if(deviceSettings == null)
            deviceSettings = SQLite.select().from(DeviceSettingsEntity.class)
                    .where(DeviceSettingsEntity_Table.deviceConfigurationEntityForeignKeyContainer_id.eq(id))
                    .querySingle();
        return deviceSettings;
    }

    public DeviceSettingsV2Entity getDeviceSettingsV2() {
        if(deviceSettingsV2 == null)
            deviceSettingsV2 = SQLite.select().from(DeviceSettingsV2Entity.class)
                    .where(DeviceSettingsV2Entity_Table.deviceConfigurationEntityForeignKeyContainer_id.eq(id))
                    .querySingle();
        return deviceSettingsV2;
    }

    public List<BallisticCoefficientCalculationInputEntity> getAllBallisticCoefficientCalculationInputs() {
        // Not cached: each call runs a fresh query for inputs whose calibrationUuid equals this
        // entity's uuid and returns every match, or an empty list when none match.
        return SQLite.select().from(BallisticCoefficientCalculationInputEntity.class)
                .where(BallisticCoefficientCalculationInputEntity_Table.calibrationUuid.eq(uuid))
                .queryList();
    }

    public void setDeviceSettings(DeviceSettingsEntity deviceSettings) {
        this.deviceSettings = deviceSettings;
    }

    public void setDeviceSettingsV2(DeviceSettingsV2Entity deviceSettingsV2) {
        this.deviceSettingsV2 = deviceSettingsV2;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getDatabaseAmmunitionUuid() {
        return databaseAmmunitionUuid;
    }

    public void setDatabaseAmmunitionUuid(String ammunitionExternalId) {
        this.databaseAmmunitionUuid = ammunitionExternalId;
    }

    public String getCalculationModel() {
        return calculationModel;
    }

    public void setCalculationModel(String calculationModel) {
        this.calculationModel = calculationModel;
    }

    @Override
    public void save() {
        // The row is persisted before associates are linked, so each associate saved by
        // updateReferences refers to a configuration that already exists in the database.
        super.save();
        updateReferences();
    }

    @Override
    public void insert() {
        // Follows the same order as save: this row first, then the associates held in fields.
        super.insert();
        updateReferences();
    }

    @Override
    public void delete() {
        // Associates go first while this configuration's id still identifies them, because
        // deleteReferences finds them through the lazy getters that query by id.
        deleteReferences();
        super.delete();
    }

    private void updateReferences() {
        // Reads the fields directly rather than the getters, so associates that were never loaded
        // or set are not fetched and resaved. selectedAmmunition is not part of this set.
        updateReferencesFor(zeroRangeSettings);
        updateReferencesFor(rifleScopeMount);
        updateReferencesFor(externalConditions);
        updateReferencesFor(handloadAmmunition);
        updateReferencesFor(deviceInfo);
        updateReferencesFor(zeroRangeSettings);
        updateReferencesFor(deviceSettings);
        updateReferencesFor(deviceSettingsV2);
    }

    private void updateReferencesFor(DeviceConfigurationAssociate deviceConfigurationAssociate) {
        if (deviceConfigurationAssociate != null) {
            // associateConfiguration runs before save so each associate is written while tied to
            // this configuration; a null field is skipped without a query.
            deviceConfigurationAssociate.associateConfiguration(this);
            deviceConfigurationAssociate.save();
        }
    }

    private void deleteReferences() {
        // Uses the getters, unlike updateReferences, so associates not yet cached are loaded from
        // the database and deleted too.
        deleteReferencesFor(getZeroRangeSettings());
        deleteReferencesFor(getRifleScopeMount());
        deleteReferencesFor(getExternalConditions());
        deleteReferencesFor(getHandloadAmmunitionEntity());
        deleteReferencesFor(getDeviceInfo());
        deleteReferencesFor(getDeviceSettings());
        deleteReferencesFor(getDeviceSettingsV2());
        // Inputs are matched by uuid, not by id, and deleted one at a time; with no matches the
        // loop does nothing.
        for (BallisticCoefficientCalculationInputEntity ballisticCoefficientCalculationInputEntity : getAllBallisticCoefficientCalculationInputs())
            ballisticCoefficientCalculationInputEntity.delete();
    }

    private void deleteReferencesFor(DeviceConfigurationAssociate deviceConfigurationAssociate) {
        // A getter returns null when no row exists, and such associates are skipped here.
        if (deviceConfigurationAssociate != null) {
            deviceConfigurationAssociate.delete();
        }
    }
}
