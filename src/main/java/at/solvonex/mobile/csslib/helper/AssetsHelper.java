package at.solvonex.mobile.csslib.helper;

import android.content.Context;

import at.solvonex.mobile.csslib.log.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * Helper for reading files from the app's assets.
 */
public class AssetsHelper {

    private AssetsHelper() {
    }

    /**
     * @return the opened asset, or null if it cannot be opened.
     */
    public static InputStream openFileInputStream(String path, Context context) {
        try {
            return context.getAssets().open(path);
        } catch (IOException e) {
            Log.w(AssetsHelper.class, "Could not open asset " + path, e);
            return null;
        }
    }

    /**
     * @return the asset's content as UTF-8 text, or null if it cannot be read.
     */
    public static String getFileContent(String path, Context context) {
        InputStream in = openFileInputStream(path, context);
        if (in == null) {
            return null;
        }
        try {
            return StreamHelper.convertStreamToString(in);
        } finally {
            StreamHelper.close(in);
        }
    }
}
