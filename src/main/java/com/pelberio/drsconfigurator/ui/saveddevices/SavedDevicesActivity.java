/*
 * Hosts the saved-devices screen by setting its layout on top of the base activity's setup.
 */
package com.pelberio.drsconfigurator.ui.saveddevices;

import android.os.Bundle;

import com.pelberio.drsconfigurator.R;
import com.pelberio.drsconfigurator.ui.base.BaseActivity;

public class SavedDevicesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_devices_screen);
    }
}
