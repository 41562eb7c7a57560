/*
 * Hosts a SelectAmmunitionFragment in a layout with its own toolbar and passes a finished
 * selection up to whoever started this step. The fragment is added only on first creation; after
 * that the fragment manager restores it. Through the SelectAmmunitionActivityContract methods, it
 * reports which activity class is the normal step and which one serves expert mode.
 */
package com.pelberio.drsconfigurator.ui.calibration.ammunition

import android.content.Intent
import android.os.Bundle

import com.pelberio.drsconfigurator.ApplicationController
import com.pelberio.drsconfigurator.R
import com.pelberio.drsconfigurator.ui.base.BaseActivity
import com.pelberio.drsconfigurator.ui.calibration.ammunition.ballisticCoefficientCalculation.BallisticCoefficientCalculationActivity
import com.pelberio.shared.databinding.ActivitySelectAmmunitionBinding
import com.pelberio.shared.ui.configuration.ammunition.SelectAmmunitionActivityContract
import com.pelberio.shared.ui.configuration.ammunition.selectammunition.SelectAmmunitionFragment

/**
 * One step of the ammunition selection (manufacturer, caliber, bullet); each step opens the next one in a new
 * instance and the chosen ammunition id is handed back through all of them to the caller (request code 10000).
 */
class SelectAmmunitionActivity : BaseActivity(), SelectAmmunitionActivityContract<ApplicationController> {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivitySelectAmmunitionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.toolbar)

        // Skipped after recreation because the fragment manager already restores the fragment, and
        // replacing it again would discard that instance's state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.selectAmmunitionLayout, SelectAmmunitionFragment.newInstance())
                .commit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the finished result code is forwarded, with its data, before this step closes; any
        // other result leaves this step open.
        if (resultCode == SelectAmmunitionActivityContract.RESULT_CODE_AMMUNITION_SELECTION_FINISHED) {
            setResult(resultCode, data)
            finish()
        }
    }

    /**
     * Up navigation in the toolbar behaves exactly like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun getActivityClass(): Class<*> = SelectAmmunitionActivity::class.java

    /**
     * Expert mode points to BallisticCoefficientCalculationActivity rather than another selection
     * step.
     */
    override fun getExpertModeActivityClass(): Class<*> = BallisticCoefficientCalculationActivity::class.java
}
