package at.solvonex.mobile.csslib.primitives;

import java.util.Collection;

/**
 * Helper for byte arrays.
 */
public class Bytes {

    private Bytes() {
    }

    /**
     * @return the bytes of the collection, in its order, as an array.
     */
    public static byte[] toArray(Collection<Byte> bytes) {
        byte[] result = new byte[bytes.size()];
        int i = 0;
        for (Byte b : bytes) {
            result[i++] = b;
        }
        return result;
    }

    /**
     * @return the given arrays joined one after another.
     */
    public static byte[] concat(byte[]... arrays) {
        int length = 0;
        for (byte[] array : arrays) {
            length += array.length;
        }
        byte[] result = new byte[length];
        int offset = 0;
        for (byte[] array : arrays) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }
}
