/*
 * Holds the GATT service and characteristic UUIDs for each kind of scope and maps between device
 * types and service UUIDs. Three fixed instances exist, one each for DRS, the v2 devices and DEMO.
 * Each groups a service id with its DCP, security information and sensor value characteristic ids.
 * getForDeviceType picks an instance from a DeviceType, getDeviceTypeForServiceUuid goes the other
 * way from a discovered service id, and ALL_DEVICE_SERVICE_IDS lists the non-demo service ids.
 */
package com.pelberio.drsconfigurator.business.bluetooth;

import com.pelberio.drsconfigurator.domain.configuration.DeviceType;

import java.util.Arrays;
import java.util.UUID;

public class DeviceIdentifiers {

    public static DeviceIdentifiers getForDeviceType(DeviceType deviceType) {
        // isV2 is checked first, so every v2 type shares one set, and anything that is neither v2
        // nor DRS gets the demo set. A null type throws NullPointerException.
        if (deviceType.isV2()) {
            return DRS_V2_DEVICE_IDENTIFIERS;
        } else if (deviceType == DeviceType.DRS) {
            return DRS_V1_DEVICE_IDENTIFIERS;
        } else { // DEMO or others
            return DEMO_DEVICE_IDENTIFIERS;
        }
    }

    public static DeviceType getDeviceTypeForServiceUuid(UUID serviceId) {
        // Any service id matching neither DRS set, including an unknown one, maps to DEMO, so this
        // never returns null.
        if (serviceId.equals(DRS_V2_DEVICE_IDENTIFIERS.serviceId)) {
            return DeviceType.DRSv2;
        } else if (serviceId.equals(DRS_V1_DEVICE_IDENTIFIERS.serviceId)) {
            return DeviceType.DRS;
        } else { // DEMO or others
            return DeviceType.DEMO;
        }
    }

    /**
     * The standard Bluetooth descriptor that clients write to enable notifications or indications;
     * it is shared by all device types.
     */
    public static final UUID CLIENT_CHARACTERISTIC_CONFIGURATION_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private static final UUID DRS_SERVICE_UUID = UUID.fromString("0000FA01-0000-0053-7761-726F76736B69");
    private static final UUID DCP_CHARACTERISTICS_UUID = UUID.fromString("0000FC01-0000-0053-7761-726F76736B69");
    private static final UUID SECURITY_INFORMATION_CHARACTERISTICS_UUID = UUID.fromString("0000FC03-0000-0053-7761-726F76736B69");
    private static final UUID SENSOR_VALUE_CHARACTERISTICS_UUID = UUID.fromString("0000FC02-0000-0053-7761-726F76736B69");
    private static DeviceIdentifiers DRS_V1_DEVICE_IDENTIFIERS = new DeviceIdentifiers(
            DRS_SERVICE_UUID,
            DCP_CHARACTERISTICS_UUID,
            SECURITY_INFORMATION_CHARACTERISTICS_UUID,
            SENSOR_VALUE_CHARACTERISTICS_UUID
    );

    private static final UUID DRS_SERVICE_UUID_V2 = UUID.fromString("0000FA04-0000-0053-7761-726F76736B69");
    private static final UUID DCP_CHARACTERISTICS_UUID_V2 = UUID.fromString("0000FC09-0000-0053-7761-726F76736B69");
    private static final UUID SECURITY_INFORMATION_CHARACTERISTICS_UUID_V2 = UUID.fromString("0000FC0B-0000-0053-7761-726F76736B69");
    private static final UUID SENSOR_VALUE_CHARACTERISTICS_UUID_V2 = UUID.fromString("0000FC0A-0000-0053-7761-726F76736B69");
    private static DeviceIdentifiers DRS_V2_DEVICE_IDENTIFIERS = new DeviceIdentifiers(
            DRS_SERVICE_UUID_V2,
            DCP_CHARACTERISTICS_UUID_V2,
            SECURITY_INFORMATION_CHARACTERISTICS_UUID_V2,
            SENSOR_VALUE_CHARACTERISTICS_UUID_V2
    );

    private static UUID DEMO_DEVICE_UUID = new UUID(0, 0); // null uuid
    private static DeviceIdentifiers DEMO_DEVICE_IDENTIFIERS = new DeviceIdentifiers(
            DEMO_DEVICE_UUID,
            DEMO_DEVICE_UUID,
            DEMO_DEVICE_UUID,
            DEMO_DEVICE_UUID
    );

    /**
     * Static fields initialise in textual order, so this list must stay below both identifier
     * sets, or reading serviceId would hit a null reference. The demo set is deliberately left
     * out.
     */
    public static Iterable<UUID> ALL_DEVICE_SERVICE_IDS = Arrays.asList(
        DRS_V1_DEVICE_IDENTIFIERS.serviceId,
        DRS_V2_DEVICE_IDENTIFIERS.serviceId
        // no demo device
    );

    public final UUID serviceId;
    public final UUID dcpCharacteristicsId;
    public final UUID securityInformationCharacteristicsId;
    public final UUID sensorValuesCharacteristicsId;

    /**
     * Private, so the only instances are the static sets above.
     */
    private DeviceIdentifiers(UUID serviceId,
                              UUID dcpCharacteristicsId,
                              UUID securityInformationCharacteristicsId,
                              UUID sensorValuesCharacteristicsId) {
        this.serviceId = serviceId;
        this.dcpCharacteristicsId = dcpCharacteristicsId;
        this.securityInformationCharacteristicsId = securityInformationCharacteristicsId;
        this.sensorValuesCharacteristicsId = sensorValuesCharacteristicsId;
    }
}
