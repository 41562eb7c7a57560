/*
 * Hosts the calibration overview screen: it inflates a generic fragment container and places a new
 * CalibrationOverviewFragment in it on first creation only.
 */
package com.pelberio.drsconfigurator.ui.calibration.overview

import android.os.Bundle
import android.view.Menu

import com.pelberio.drsconfigurator.R
import com.pelberio.drsconfigurator.ui.base.BaseActivity

class CalibrationOverviewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragment_container)

        // This is skipped after recreation, because the fragment manager restores the existing
        // fragment and replacing it would discard the restored one.
        if (savedInstanceState == null) {
            CalibrationOverviewFragment.newInstance().apply {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, this)
                    .commit()
            }
        }
    }

    override fun canRestoreInstanceState(): Boolean = false

    /**
     * Clears every menu item before display, so this screen shows no options menu entries.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.clear()
        return true
    }
}
