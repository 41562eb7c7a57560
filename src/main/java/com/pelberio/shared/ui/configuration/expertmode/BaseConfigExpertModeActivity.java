/*
 * Hosts the expert-mode fragment for one ammunition entry and hands its calculated ballistic
 * coefficient back to the activity that started it. On first creation it reads the ammunition
 * arguments from the launching intent and places the fragment in the layout container. When the
 * fragment reports a result through its listener callback, the activity packs it into a result
 * intent and closes.
 */
package com.pelberio.shared.ui.configuration.expertmode;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import at.solvonex.mobile.csslib.log.Log;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.base.menu.MenuConfirmActivity;

@Deprecated
@kotlin.Deprecated(message = "Use configuration components in ui module")
public abstract class BaseConfigExpertModeActivity extends MenuConfirmActivity
        implements ConfigExpertModeActivityContract, ConfigExpertModeFragment.OnFragmentInteractionListener {

    private static final String TAG = BaseConfigExpertModeActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_mode);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Only on first creation, because after recreation the fragment manager restores the
        // existing fragment, and replacing it would discard that fragment's state.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // Without this extra no fragment is added and the container stays empty.
            if (intent != null && intent.getSerializableExtra(EXTRA_AMMUNITION_ARGUMENT) != null) {
                ConfigExpertModeDatabaseAmmunitionArgs ammunitionArgument = (ConfigExpertModeDatabaseAmmunitionArgs) intent.getSerializableExtra(EXTRA_AMMUNITION_ARGUMENT);
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.replace(R.id.layoutExpertMode, ConfigExpertModeFragment.newInstance(ammunitionArgument));
                // Commits even after state was saved, so this transaction may be lost there
                // instead of throwing.
                ft.commitAllowingStateLoss();
            } else {
                Log.w(TAG, "No ammunition data passed to fragment.");
            }
        }
    }

    @Override
    public void onBallisticCoefficientCalculated(ConfigExpertModeResult result) {
        Intent intent = new Intent();
        intent.putExtra(RESULT_BALLISTIC_COEFFICIENT, result);
        setResult(REQUEST_SELECT_BALLISTIC_COEFFICIENT, intent);
        // Finishing delivers the result set above to the caller.
        finish();
    }

    @Override
    public Class<?> getActivityClass() {
        // Returns this base class for subclasses too.
        return BaseConfigExpertModeActivity.class;
    }
}
