package com.pelberio.drsconfigurator.ui.calibration.navigation;

import android.os.Bundle;

import com.pelberio.drsconfigurator.R;
import com.pelberio.shared.ui.base.menu.MenuConfirmActivity;

/**
 * An activity for showing the fragment of the Config Screen on diferent devices have this
 * fragment shown in the same activity or in other one, and with a back button to the previous
 * activity in MenuConfirm case.
 *
 */
public class ConfigScreenDetailActivity extends MenuConfirmActivity {

    /**
     * The different fragment which can be shown in the layout R.layout.activity_detail_screen
     * depending of the configuration item clicked.
     */
    public static final String EXTRA_DETAIL_FRAGMENT_TYPE = ConfigScreenDetailActivity.class.getSimpleName() + ".EXTRA_DETAIL_FRAGMENT_TYPE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail_screen);

        if (savedInstanceState == null) {
            ConfigScreenDetailFragment fragment = ConfigScreenDetailFragment.newInstance(getIntent().getExtras().getString(EXTRA_DETAIL_FRAGMENT_TYPE));
            getSupportFragmentManager().beginTransaction().replace(R.id.flConfigDetail, fragment).commit();
        }
    }
}
