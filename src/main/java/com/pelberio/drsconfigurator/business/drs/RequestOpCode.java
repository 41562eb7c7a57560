/*
 * Lists the op codes sent in requests, numbered 0x01 to 0x0F in declaration order; each is a
 * single byte read through getCode.
 */
package com.pelberio.drsconfigurator.business.drs;

public enum RequestOpCode {
    INIT_BALLISTIC_DATA_TABLE_TRANSFER((byte) 0x01),
    TRANSFER_BALLISTIC_DATA_TABLE((byte) 0x02),
    ABORT_BALLISTIC_DATA_TRANSFER((byte) 0x03),
    SET_CONFIGURATION_DATA((byte) 0x04),
    GET_CONFIGURATION_DATA((byte) 0x05),
    SET_CALCULATION_DATA((byte) 0x06),
    GET_CALCULATION_DATA((byte) 0x07),
    SET_DRS_INFO((byte) 0x08),
    GET_DRS_INFO((byte) 0x09),
    SET_LINK_PARAMETER((byte) 0x0A),
    GET_LINK_PARAMETER((byte) 0x0B),
    TERMINATE_LINK((byte) 0x0C),
    ENABLE_DEVELOPER_SERVICE((byte) 0x0D),
    SET_FACTORY_DATA((byte) 0x0E),
    GET_SENSOR_VALUES((byte) 0x0F);

    /**
     * The reply codes in ResponseOpCode are these values with the top bit set; for example,
     * GET_DRS_INFO 0x09 pairs with 0x89.
     */
    public byte getCode() {
        return code;
    }

    private final byte code;

    RequestOpCode(byte code) {
        this.code = code;
    }
}
