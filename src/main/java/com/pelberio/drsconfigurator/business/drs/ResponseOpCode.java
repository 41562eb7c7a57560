/*
 * Lists response op codes, each with its expected response data length. Apart from DEFAULT at
 * 0x80, each code is a request op code with bit 0x80 set, in the same order.
 */
package com.pelberio.drsconfigurator.business.drs;

public enum ResponseOpCode {
    /**
     * Most entries have a length of 3, and the data-returning GET responses are longer, such as 11
     * for configuration data, 20 for calculation data and DRS info, and 9 for sensor values.
     */
    DEFAULT((byte) 0x80, 3),
    INITIALIZE_BALLISTIC_DATA_RESPONSE((byte) 0x81, 3),
    TRANSFER_BALLISTIC_DATA_RESPONSE((byte) 0x82, 3),
    ABORT_BALLISTIC_DATA_RESPONSE((byte) 0x83, 3),
    SET_CONFIGURATION_DATA_RESPONSE((byte) 0x84, 3),
    GET_CONFIGURATION_DATA_RESPONSE((byte) 0x85, 11),
    SET_CALCULATION_DATA_RESPONSE((byte) 0x86, 3),
    GET_CALCULATION_DATA_RESPONSE((byte) 0x87, 20),
    SET_DRS_INFO_RESPONSE((byte) 0x88, 3),
    GET_DRS_INFO_RESPONSE((byte) 0x89, 20),
    SET_LINK_PARAMETER_RESPONSE((byte) 0x8A, 3),
    GET_LINK_PARAMETER_RESPONSE((byte) 0x8B, 3),
    TERMINATE_LINK_RESPONSE((byte) 0x8C, 3),
    ENABLE_DEVELOPER_SERVICE_RESPONSE((byte) 0x8D, 3),
    SET_FACTORY_DATA_RESPONSE((byte) 0x8E, 3),
    GET_SENSOR_VALUES_RESPONSE((byte) 0x8F, 9);

    /**
     * Every code has the top bit set, so as Java bytes they are negative: 0x80 is -128 and 0x8F is
     * -113.
     */
    public byte getCode() {
        return code;
    }

    public int getResponseDataLength() {
        return responseDataLength;
    }

    private final byte code;
    /**
     * This field is not final, but nothing here changes it after construction.
     */
    private int responseDataLength;

    ResponseOpCode(byte code, int responseDataLength) {
        this.code = code;
        this.responseDataLength = responseDataLength;
    }
}
