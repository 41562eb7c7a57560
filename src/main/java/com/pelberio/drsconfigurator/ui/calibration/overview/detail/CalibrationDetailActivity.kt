/*
 * Hosts the calibration detail screen. On first creation it reads a serialized NavigationAction
 * from the launching intent and places a CalibrationDetailFragment built from it into the fragment
 * container.
 */
package com.pelberio.drsconfigurator.ui.calibration.overview.detail

import android.os.Bundle
import com.pelberio.drsconfigurator.R
import com.pelberio.drsconfigurator.application.cleanState.dispatching.NavigationAction
import com.pelberio.shared.ui.base.BaseActivity

class CalibrationDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragment_container)

        // This is skipped on recreation, so the restored fragment is kept instead of being
        // replaced by a fresh one.
        if (savedInstanceState == null) {
            // The !! and the cast require the launching intent to carry a NavigationAction under
            // EXTRA_DETAIL_NAVIGATION_ACTION. A missing extra throws here.
            val detailNavigationAction = intent.extras!!.getSerializable(EXTRA_DETAIL_NAVIGATION_ACTION) as NavigationAction
            val fragment = CalibrationDetailFragment.newInstance(detailNavigationAction)
            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.fragmentContainer, fragment)
                    .commit()
        }
    }

    override fun canRestoreInstanceState() = false

    companion object {
        const val EXTRA_DETAIL_NAVIGATION_ACTION = "CalibrationDetailActivity.EXTRA_DETAIL_NAVIGATION_ACTION"
    }
}
