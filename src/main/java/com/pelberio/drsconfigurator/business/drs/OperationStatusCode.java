/*
 * Maps the one-byte status carried in operation responses to named outcomes with descriptions.
 * getStatusCode turns a raw byte into a constant and falls back to UNKNOWN; the getters and
 * toString expose the byte and its text. Codes 0x01, 0x05 and 0x06 are the success outcomes, 0x0B
 * reports that an index holds no measurement values, and 0x02 to 0x04 and 0x07 to 0x0A are
 * failures.
 */
package com.pelberio.drsconfigurator.business.drs;

public enum OperationStatusCode {
    /**
     * UNKNOWN carries 0x00 but also stands for every unmapped byte, so its getCode need not equal
     * the byte that was parsed.
     */
    UNKNOWN((byte) 0x00, "Unknown"),
    SUCCESS((byte) 0x01, "SUCCESS"),
    FAILURE_OP_CODE_NOT_SUPPORTED((byte) 0x02, "FAILURE-Response if unsupported Op Code is received"),
    FAILURE_INVALID_OPERAND((byte) 0x03, "FAILURE-Response if Operand received does not meet the requirements of the service"),
    FAILURE_PROCEDURE_NOT_COMPLETED((byte) 0x04, "FAILURE-Response if unable to complete a procedure for any reason"),
    SUCCESS_PACKET_RECEIVED((byte) 0x05, "Send after a Transfer Ballistic Data procedure is still in progress"),
    SUCCESS_ALL_PACKET_RECEIVED((byte) 0x06, "Send if the number of packets was received"),
    FAILURE_TABLE_NUMBER_INVALID((byte) 0x07, "FAILURE-Response if the packet contains an invalid table number"),
    FAILURE_PACKET_NUMBER_INVALID((byte) 0x08, "FAILURE-Response if the Packet Number field contains an invalid value"),
    FAILURE_TRANSFER_NOT_INITIALIZED((byte) 0x09, "FAILURE-Response if if the a Transfer Ballistic Data Table OpCode was received but the transfer was not initialized before"),
    FAILURE_CHECKSUM_INCORRECT((byte) 0x0A, "FAILURE-Response if the Information Data packet was received but the checksum does not match"),
    NO_MEASUREMENT_DATA_WITHIN_THIS_INDEX((byte) 0x0B, "No measurement values within this index");

    private final byte code;

    private final String description;

    OperationStatusCode(byte code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * The signed byte is compared against the int constants 0x01 to 0x0B, so 0x00 and any byte
     * with the top bit set fall through to default and return UNKNOWN.
     */
    public static OperationStatusCode getStatusCode(byte code) {

        switch (code) {
            case 0x01 :
                return SUCCESS;
            case 0x02:
                return FAILURE_OP_CODE_NOT_SUPPORTED;
            case 0x03:
                return FAILURE_INVALID_OPERAND;
            case 0x04 :
                return FAILURE_PROCEDURE_NOT_COMPLETED;
            case  0x05:
                return SUCCESS_PACKET_RECEIVED;
            case  0x06:
                return SUCCESS_ALL_PACKET_RECEIVED;
            case  0x07:
                return FAILURE_TABLE_NUMBER_INVALID;
            case  0x08:
                return FAILURE_PACKET_NUMBER_INVALID;
            case  0x09:
                return FAILURE_TRANSFER_NOT_INITIALIZED;
            case  0x0A:
                return FAILURE_CHECKSUM_INCORRECT;
            case  0x0B:
                return NO_MEASUREMENT_DATA_WITHIN_THIS_INDEX;
            default:
                return UNKNOWN;
        }
    }

    public String getDescription() {
        return description;
    }

    public byte getCode() {
        return code;
    }

    @Override
    public String toString() {
        // All codes here are non-negative, so the decimal output matches the value; for example,
        // FAILURE_CHECKSUM_INCORRECT prints as "10 : ...".
        return code + " : " + description;
    }
}
