/*
 * Opened from the home screen's settings event; on creation it inflates the change-settings layout
 * through its binding and shows that root as the whole screen.
 */
package com.pelberio.drsconfigurator.ui.home.settings;

import android.os.Bundle;

import com.pelberio.drsconfigurator.databinding.ActivityChangeSettingsBinding;
import com.pelberio.drsconfigurator.ui.base.BaseActivity;

public class RegionalSettingsActivity extends BaseActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityChangeSettingsBinding.inflate(getLayoutInflater()).getRoot());
    }
}
