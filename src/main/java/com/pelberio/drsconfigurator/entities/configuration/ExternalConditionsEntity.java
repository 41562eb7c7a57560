/*
 * Stores the external conditions for one device configuration: sea level, temperature and air
 * pressure, each as a pair of unit-specific strings, plus an integer humidity. Each unit is a
 * separate field, and no setter converts between paired units, so keeping the metric and imperial
 * values consistent is up to the caller. associateConfiguration links the entity to its
 * DeviceConfigurationEntity through a DBFlow foreign-key container obtained from FlowManager.
 */
package com.pelberio.drsconfigurator.entities.configuration;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.pelberio.drsconfigurator.entities.base.BallisticEntity;

public class ExternalConditionsEntity extends BallisticEntity implements DeviceConfigurationAssociate {

    /**
     * The meter and feet values are independent; setting one leaves the other unchanged.
     */
    private String seaLevelMeters;
    private String seaLevelFeet;
    private String temperatureCelsius;
    private String temperatureFahrenheit;
    private String airPressureInch;
    private String airPressureMBar;
    /**
     * Boxed so that humidity can be null when no value has been set.
     */
    private Integer humidityPercentage;

    @SuppressWarnings("unused")
    ForeignKeyContainer<DeviceConfigurationEntity> deviceConfigurationEntityForeignKeyContainer;

    /**
     * The entity's own id is set to the configuration id passed in, so the two share one value.
     */
    public ExternalConditionsEntity(long deviceConfigurationId) {
        setId(deviceConfigurationId);
    }

    public ExternalConditionsEntity() { }

    public String getSeaLevelMeters() {
        return seaLevelMeters;
    }

    public void setSeaLevelMeters(String seaLevelMeters) {
        this.seaLevelMeters = seaLevelMeters;
    }

    public String getSeaLevelFeet() {
        return seaLevelFeet;
    }

    public void setSeaLevelFeet(String seaLevelFeet) {
        this.seaLevelFeet = seaLevelFeet;
    }

    public String getTemperatureCelsius() {
        return temperatureCelsius;
    }

    public void setTemperatureCelsius(String temperatureCelsius) {
        this.temperatureCelsius = temperatureCelsius;
    }

    public String getTemperatureFahrenheit() {
        return temperatureFahrenheit;
    }

    public void setTemperatureFahrenheit(String temperatureFahrenheit) {
        this.temperatureFahrenheit = temperatureFahrenheit;
    }

    @Override
    public void associateConfiguration(DeviceConfigurationEntity entity) {
        // Asks DBFlow's container adapter for DeviceConfigurationEntity for the foreign-key form
        // of the given entity; each call replaces any earlier link.
        deviceConfigurationEntityForeignKeyContainer = FlowManager.getContainerAdapter(DeviceConfigurationEntity.class).toForeignKeyContainer(entity);
    }

    public String getAirPressureMBar() {
        return airPressureMBar;
    }

    public void setAirPressureMBar(String airPressureMBar) {
        this.airPressureMBar = airPressureMBar;
    }

    public String getAirPressureInch() {
        return airPressureInch;
    }

    public void setAirPressureInch(String airPressureInch) {
        this.airPressureInch = airPressureInch;
    }

    /**
     * Returns null when no humidity has been set, so callers that unbox it must check first.
     */
    public Integer getHumidityPercentage() {
        return humidityPercentage;
    }

    public void setHumidityPercentage(Integer humidityPercentage) {
        this.humidityPercentage = humidityPercentage;
    }
}
