/*
 * Shows the discovery screen by setting its layout in onCreate and adds no behaviour of its own.
 */
package com.pelberio.drsconfigurator.ui.discovery;

import android.os.Bundle;

import com.pelberio.drsconfigurator.R;
import com.pelberio.drsconfigurator.ui.base.BaseActivity;

public class DeviceDiscoveryActivity extends BaseActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discovery_screen);
    }
}
