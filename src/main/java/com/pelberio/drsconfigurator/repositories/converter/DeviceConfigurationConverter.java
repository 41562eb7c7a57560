/*
 * Maps a whole device configuration between its stored entity and its model, in both directions.
 * Each direction copies the plain flags and hands every nested part to its own converter: external
 * conditions, scope mount, ammunition, zero range, handload ammunition, device info and device
 * settings. The overridden numbers are stored as text through bigDecimalFormat from BaseConverter
 * and parsed back when reading. The two methods mirror each other field for field, so a field
 * added to one must be added to the other or it will not survive a save and load.
 */
package com.pelberio.drsconfigurator.repositories.converter;

import com.pelberio.drsconfigurator.entities.configuration.DeviceConfigurationEntity;
import com.pelberio.drsconfigurator.models.configuration.DeviceConfiguration;
import com.pelberio.shared.repositories.converter.BaseConverter;
import com.pelberio.shared.repositories.interfaces.EntityConverter;

public class DeviceConfigurationConverter extends BaseConverter<DeviceConfigurationEntity, DeviceConfiguration> implements EntityConverter<DeviceConfigurationEntity, DeviceConfiguration> {

    @Override
    public DeviceConfigurationEntity convertToEntity(DeviceConfiguration model) {
        // A null model yields a null entity.
        if (model == null) {
            return null;
        }

        // Reusing the model's id ties the entity to the same record.
        DeviceConfigurationEntity entity = new DeviceConfigurationEntity(model.getId());
        entity.setCompleted(model.getCompleted());

        entity.setInitial(model.getInitial());

        // This flag is copied separately from the nested handload ammunition object converted
        // below, and both are stored.
        entity.setHandloadAmmunition(model.isHandloadAmmunition());

        // Every nested part gets a freshly created converter on each call.
        ExternalConditionsConverter externalConditionsConverter = new ExternalConditionsConverter();
        entity.setExternalConditions(externalConditionsConverter.convertToEntity(model.getExternalConditions()));

        RifleScopeMountConverter rifleScopeMountConverter = new RifleScopeMountConverter();
        entity.setRifleScopeMount(rifleScopeMountConverter.convertToEntity(model.getRifleScopeMount()));

        AmmunitionConverter ammunitionConverter = new AmmunitionConverter();
        entity.setSelectedAmmunition(ammunitionConverter.convertToEntity(model.getSelectedAmmunition()));

        ZeroRangeSettingsConverter zeroRangeSettingsConverter = new ZeroRangeSettingsConverter();
        entity.setZeroRangeSettings(zeroRangeSettingsConverter.convertToEntity(model.getZeroRangeSettings()));

        HandloadAmmunitionConverter handloadAmmunitionConverter = new HandloadAmmunitionConverter();
        entity.setHandloadAmmunitionEntity(handloadAmmunitionConverter.convertToEntity(model.getHandloadAmmunition()));

        DeviceInfoConverter deviceInfoConverter = new DeviceInfoConverter();
        entity.setDeviceInfo(deviceInfoConverter.convertToEntity(model.getDeviceInfo()));

        DeviceSettingsConverter deviceSettingsConverter = new DeviceSettingsConverter();
        entity.setDeviceSettings(deviceSettingsConverter.convertToEntity(model.getDeviceSettings()));

        // Muzzle velocity.
        entity.setIsMuzzleVelocityOverwritten(model.getIsMuzzleVelocityIsOverwritten());
        // Feet per second and metres per second are both stored as formatted text, rather than one
        // being derived from the other.
        entity.setOverwrittenMuzzleVelocityFeetPerSecond(bigDecimalFormat.format(model.getOverwrittenMuzzleVelocityFeetPerSecond()));
        entity.setOverwrittenMuzzleVelocityMeterPerSecond(bigDecimalFormat.format(model.getOverwrittenMuzzleVelocityMeterPerSecond()));

        // Ballistic coefficient.
        entity.setIsBallisticCoefficientOverwritten(model.getIsBallisticCoefficientOverwritten());
        entity.setOverwrittenBallisticCoefficient(bigDecimalFormat.format(model.getOverwrittenBallisticCoefficient()));

        // Zero range.
        entity.setOverwrittenZeroRangeMeters(bigDecimalFormat.format(model.getOverwrittenZeroRangeMeters()));
        // The overridden zero range is likewise kept as two separate text values, one in metres
        // and one in yards.
        entity.setOverwrittenZeroRangeYards(bigDecimalFormat.format(model.getOverwrittenZeroRangeYards()));

        // The current flag and both dates are copied unchanged.
        entity.setCurrent(model.getCurrent());
        entity.setLastModified(model.getLastModifiedDate());
        entity.setLastSynchronized(model.getLastSynchronisationDate());

        return entity;
    }

    @Override
    public DeviceConfiguration convertToModel(DeviceConfigurationEntity entity, boolean deep) {
        // A null entity yields a null model.
        if (entity == null) {
            return null;
        }

        DeviceConfiguration model = new DeviceConfiguration(entity.getId());
        model.setCompleted(entity.isCompleted());

        model.setInitial(entity.isInitial());

        model.setIsHandloadAmmunition(entity.isHandloadAmmunition());

        ExternalConditionsConverter externalConditionsConverter = new ExternalConditionsConverter();
        // The deep flag is passed to every nested converter. ExternalConditionsConverter,
        // RifleScopeMountConverter and ZeroRangeSettingsConverter return empty default objects for
        // a missing part. DeviceInfoConverter, DeviceSettingsConverter and
        // HandloadAmmunitionConverter return null, so the model's device info, settings and
        // handload ammunition can be null.
        model.setExternalConditions(externalConditionsConverter.convertToModel(entity.getExternalConditions(), deep));

        RifleScopeMountConverter rifleScopeMountConverter = new RifleScopeMountConverter();
        model.setRifleScopeMount(rifleScopeMountConverter.convertToModel(entity.getRifleScopeMount(), deep));

        AmmunitionConverter ammunitionConverter = new AmmunitionConverter();
        model.setSelectedAmmunition(ammunitionConverter.convertToModel(entity.getSelectedAmmunition(), deep));

        ZeroRangeSettingsConverter zeroRangeSettingsConverter = new ZeroRangeSettingsConverter();
        model.setZeroRangeSettings(zeroRangeSettingsConverter.convertToModel(entity.getZeroRangeSettings(), deep));

        HandloadAmmunitionConverter handloadAmmunitionConverter = new HandloadAmmunitionConverter();
        model.setHandloadAmmunition(handloadAmmunitionConverter.convertToModel(entity.getHandloadAmmunitionEntity(), deep));

        DeviceInfoConverter deviceInfoConverter = new DeviceInfoConverter();
        model.setDeviceInfo(deviceInfoConverter.convertToModel(entity.getDeviceInfo(), deep));

        DeviceSettingsConverter deviceSettingsConverter = new DeviceSettingsConverter();
        model.setDeviceSettings(deviceSettingsConverter.convertToModel(entity.getDeviceSettings(), deep));

        // Muzzle velocity.
        model.setIsMuzzleVelocityIsOverwritten(entity.getIsMuzzleVelocityOverwritten());
        // The stored text is parsed back with the same bigDecimalFormat used for writing. Each
        // value is applied through its update method with false as the second argument.
        model.updateOverwrittenMuzzleVelocityFeetPerSecond(bigDecimalFormat.parseNumber(entity.getOverwrittenMuzzleVelocityFeetPerSecond()), false);
        model.updateOverwrittenMuzzleVelocityMeterPerSecond(bigDecimalFormat.parseNumber(entity.getOverwrittenMuzzleVelocityMeterPerSecond()), false);

        // Ballistic coefficient.
        model.setIsBallisticCoefficientOverwritten(entity.getIsBallisticCoefficientOverwritten());
        model.setOverwrittenBallisticCoefficient(bigDecimalFormat.parseNumber(entity.getOverwrittenBallisticCoefficient()));

        // Zero range.
        model.updateOverwrittenZeroRangeMeters(bigDecimalFormat.parseNumber(entity.getOverwrittenZeroRangeMeters()), false);
        model.updateOverwrittenZeroRangeYards(bigDecimalFormat.parseNumber(entity.getOverwrittenZeroRangeYards()), false);

        model.setCurrent(entity.isCurrent());
        model.setLastModifiedDate(entity.getLastModified());
        model.setLastSynchronisationDate(entity.getLastSynchronized());

        return model;
    }
}
