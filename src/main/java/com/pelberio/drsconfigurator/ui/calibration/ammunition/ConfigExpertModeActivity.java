/*
 * Hosts the shared expert-mode fragment for ammunition configuration and hands its result back to
 * the caller. onCreate inflates the layout and installs the toolbar as the action bar. When the
 * launching intent carries an AmmunitionViewModel under "EXTRA_AMMUNITION_VIEW_MODEL", it places a
 * ConfigExpertModeFragment built from that model into the expert-mode container. The fragment
 * later calls onBallisticCoefficientCalculated, which puts the coefficient string into a result
 * intent and closes the activity. Without the extra, no fragment is added and only a warning is
 * logged.
 */
package com.pelberio.drsconfigurator.ui.calibration.ammunition;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import at.solvonex.mobile.csslib.log.Log;

import com.pelberio.drsconfigurator.ApplicationController;
import com.pelberio.drsconfigurator.R;
import com.pelberio.shared.BaseApplicationController;
import com.pelberio.shared.ui.base.menu.MenuConfirmActivity;
import com.pelberio.shared.ui.configuration.ammunition.AmmunitionViewModel;
import com.pelberio.shared.ui.configuration.expertmode.ConfigExpertModeActivityContract;
import com.pelberio.shared.ui.configuration.expertmode.ConfigExpertModeFragment;

/**
 * An activity to access the expert mode during the configuration.
 */
public class ConfigExpertModeActivity extends MenuConfirmActivity implements ConfigExpertModeActivityContract, ConfigExpertModeFragment.OnFragmentInteractionListener {
    private static final String TAG = ConfigExpertModeActivity.class.getSimpleName();

    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_expert_mode);

        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.PRODUCT_CONFIGURATION_BC_LABEL);
        }

        final Intent intent = getIntent();
        // The extra is read twice, once to test it and once to use it, so a missing model never
        // reaches ConfigExpertModeFragment.newInstance.
        if ((intent != null) &&
                intent.getParcelableExtra("EXTRA_AMMUNITION_VIEW_MODEL") != null) {
            final AmmunitionViewModel ammunitionViewModel = intent.getParcelableExtra("EXTRA_AMMUNITION_VIEW_MODEL");

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            ConfigExpertModeFragment fragment = ConfigExpertModeFragment.newInstance(ammunitionViewModel);
            transaction.replace(R.id.layoutExpertMode, fragment);
            // This runs on every onCreate, including recreation, so a fresh fragment replaces any
            // restored one. commitAllowingStateLoss does not throw if state was already saved, but
            // the change can be lost on a later restore.
            transaction.commitAllowingStateLoss();
        } else {
            Log.w(TAG, "No ammunition data passed to fragment.");
        }
    }

    @Override
    public void onBallisticCoefficientCalculated(final String ballisticCoefficient) {
        // Return the calculated coefficient to the caller
        final Intent result = new Intent();
        result.putExtra("RESULT_BALLISTIC_COEFFICIENT", ballisticCoefficient);
        // The caller must check for result code 10002, not RESULT_OK, before it reads
        // "RESULT_BALLISTIC_COEFFICIENT" from the data intent.
        setResult(10002, result);

        finish();
    }

    @Override
    public Class<?> getActivityClass() {
        // Reports this class to the shared MenuConfirmActivity contract so the shared code knows
        // the concrete activity.
        return ConfigExpertModeActivity.class;
    }

    @Override
    public BaseApplicationController getApplicationController() {
        return ApplicationController.getInstance(this);
    }
}
