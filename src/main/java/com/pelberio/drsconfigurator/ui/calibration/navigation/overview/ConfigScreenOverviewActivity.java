/*
 * Hosts ConfigScreenOverviewFragment in a single container. On first creation it reads the
 * analytics screen name from the launching intent and inserts a fragment built from it. After
 * recreation, the fragment manager restores the existing fragment instead. Activity results
 * received here are passed on to that fragment.
 */
package com.pelberio.drsconfigurator.ui.calibration.navigation.overview;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.pelberio.drsconfigurator.R;
import com.pelberio.drsconfigurator.ui.base.BaseActivity;
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName;

public class ConfigScreenOverviewActivity extends BaseActivity {

    public static final String ARGUMENT_ANALYTICS_SCREEN_NAME = "ARGUMENT_ANALYTICS_SCREEN_NAME";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_config_screen);

        // Only on first creation. On recreation the restored fragment already fills the container,
        // so replacing it again would discard its state.
        if (savedInstanceState == null) {
            BaseScreenName analyticsScreenName = (BaseScreenName) getIntent().getSerializableExtra(ARGUMENT_ANALYTICS_SCREEN_NAME);
            ConfigScreenOverviewFragment fragment = ConfigScreenOverviewFragment.newInstance(analyticsScreenName);
            getSupportFragmentManager().beginTransaction().replace(R.id.flConfigScreen, fragment).commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // forward activity result to fragment
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.flConfigScreen);
        if (fragment != null)
            fragment.onActivityResult(requestCode, resultCode, data);
    }
}
