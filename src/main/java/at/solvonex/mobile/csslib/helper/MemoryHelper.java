package at.solvonex.mobile.csslib.helper;

import android.os.Environment;

/**
 * Helper for the device's storage.
 */
public class MemoryHelper {

    private MemoryHelper() {
    }

    /**
     * @return true if external storage is mounted and writable.
     */
    public static boolean externalMemoryAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
