/*
 * Encodes nullable Integer and Boolean values in a Parcel as plain ints.
 */
package com.pelberio.shared.helper;

import android.os.Parcel;

public class ParcelHelper {

    /**
     * A null Integer is written as Integer.MIN_VALUE.
     */
    public static void writeInteger(Parcel dest, Integer integer) {
        if (integer == null) {
            dest.writeInt(Integer.MIN_VALUE);
        } else {
            dest.writeInt(integer);
        }
    }

    public static void writeBoolean(Parcel dest, Boolean b) {
        dest.writeInt(b ? 1 : 0);
    }

    /**
     * Only 1 reads as true, matching writeBoolean's encoding.
     */
    public static Boolean readBoolean(Parcel in) {
        return in.readInt() == 1;
    }
}
