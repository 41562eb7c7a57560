/*
 * Device kinds with their string codes; codes are resolved through a lookup map built once from
 * all values.
 */
package com.pelberio.drsconfigurator.business.device;

import java.util.HashMap;
import java.util.Map;

public enum DeviceType {
    DRS("DRS"),
    DEMO("DEMO");

    private static final Map<String, DeviceType> valuesByCode = new HashMap<>();

    static {
        for (DeviceType type : DeviceType.values()) {
            DeviceType.valuesByCode.put(type.getTypeCode(), type);
        }
    }

    private final String typeCode;

    DeviceType(String typeCode) {
        this.typeCode = typeCode;
    }

    public static DeviceType fromString(String type) {
        // Matching is exact and case-sensitive, with DRS as the fallback: "DEMO" gives DEMO, while
        // "demo", null or any other code gives DRS.
        return valuesByCode.containsKey(type) ? valuesByCode.get(type) : DRS;
    }

    public String getTypeCode() {
        return typeCode;
    }
}
