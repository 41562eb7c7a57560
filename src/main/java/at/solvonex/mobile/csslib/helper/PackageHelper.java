package at.solvonex.mobile.csslib.helper;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Helper for the app's package information.
 */
public class PackageHelper {

    private PackageHelper() {
    }

    /**
     * @return the app's version name.
     */
    public static String getVersionName(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }
}
