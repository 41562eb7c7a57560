package at.solvonex.mobile.csslib.location.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

/**
 * Helper class for handling errors from Google Play services when the necessary components are
 * not installed on the device.
 *
 */
public interface GooglePlayErrorDialog {

    void show(FragmentManager fm, String tag);
    void setArguments(Bundle arguments);
    void setGooglePlayErrorDialogListener(GooglePlayErrorDialogImpl.GooglePlayErrorDialogListener listener);

}
