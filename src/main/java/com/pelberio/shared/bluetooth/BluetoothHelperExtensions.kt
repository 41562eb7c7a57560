/*
 * Exposes BluetoothHelper's bit and checksum helpers as Kotlin extensions on Byte and ByteArray,
 * each delegating with the receiver as first argument; checksum range bounds are both inclusive.
 */
package com.pelberio.shared.bluetooth

// Kotlin receivers for the byte helpers of BluetoothHelper

fun Byte.isBitSetInByte(bitPosition: Int): Boolean = BluetoothHelper.isBitSetInByte(this, bitPosition)

fun Byte.setBitInByte(bitPosition: Int): Byte = BluetoothHelper.setBitInByte(this, bitPosition)

fun ByteArray.calculateChecksum(startIndexInclusive: Int, endIndexInclusive: Int): Byte =
    BluetoothHelper.calculateChecksum(this, startIndexInclusive, endIndexInclusive)
