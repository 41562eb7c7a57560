/*
 * Hosts the connect screen: on first creation it reads the DeviceInfo from the launching intent
 * and places a ConnectFragment built from it into the layout's container.
 */
package com.pelberio.drsconfigurator.ui.connect;

import android.os.Bundle;

import com.pelberio.drsconfigurator.R;
import com.pelberio.drsconfigurator.domain.configuration.DeviceInfo;
import com.pelberio.drsconfigurator.ui.base.BaseActivity;

public class ConnectActivity extends BaseActivity {

    public static String EXTRA_DEVICE_INFO = "ConnectActivity.EXTRA_DEVICE_INFO";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_connect_screen);

        // After recreation the fragment manager restores the existing fragment, so adding one only
        // without saved state avoids a duplicate.
        if (savedInstanceState == null) {
            ConnectFragment fragment = ConnectFragment.newInstance((DeviceInfo) getIntent().getSerializableExtra(EXTRA_DEVICE_INFO));
            getSupportFragmentManager().beginTransaction().replace(R.id.containerConnectScreen, fragment).commit();
        }
    }
}
