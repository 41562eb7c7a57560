/*
 * Lists the data service's error codes, each pairing a one-byte value with a readable description;
 * the getters expose both parts and toString joins them.
 */
package com.pelberio.drsconfigurator.business.drs;

public enum DataServiceErrorCode {

    SUCCESS                     ((byte)0x00, "OperationSuccessful"),
    MISSING_CHECKSUM            ((byte)0x80, "Write procedure is processed without checksum attached"),
    INVALID_CHECKSUM            ((byte)0x81, "Write procedure is processed with incorrect or invalid checksum value attached"),
    DESCRIPTOR_IMPROPERLY_CONFIGURED ((byte)0xFD, "Descriptor is not configured according to the requirements of the profile or service"),
    PROCEDURE_ALREADY_IN_PROGRESS((byte)0xFE, "Operation that has been previously triggered is still in progress");

    private final byte code;

    private final String description;

    DataServiceErrorCode(byte code, String description) {
        this.description = description;
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public byte getCode() {
        return code;
    }

    @Override
    public String toString() {
        // The byte is concatenated as a signed decimal, so MISSING_CHECKSUM prints as -128 and
        // PROCEDURE_ALREADY_IN_PROGRESS as -2.
        return code + ": " + description;
    }
}
