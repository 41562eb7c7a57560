/*
 * Shows a BallisticCoefficientCalculationFragment in the shared fragment container layout, adding
 * it only when there is no saved state. canRestoreInstanceState answers false to BaseActivity.
 */
package com.pelberio.drsconfigurator.ui.calibration.ammunition.ballisticCoefficientCalculation

import android.os.Bundle

import com.pelberio.drsconfigurator.R
import com.pelberio.drsconfigurator.ui.base.BaseActivity

class BallisticCoefficientCalculationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragment_container)

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, BallisticCoefficientCalculationFragment())
                .commit()
        }
    }

    override fun canRestoreInstanceState(): Boolean = false
}
