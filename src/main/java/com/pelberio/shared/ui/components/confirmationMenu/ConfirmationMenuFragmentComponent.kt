/*
 * Shows a confirm action in the options menu as a white item when confirming is allowed and a gray
 * one otherwise, and reports presses of the white item. enableConfirmSymbol stores the flag and
 * invalidates the menu. The framework then prepares the menu again, and the host must pass that
 * call on so the two items swap visibility.
 */
package com.pelberio.shared.ui.components.confirmationMenu

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import androidx.fragment.app.Fragment

import at.solvonex.mobile.csslib.mvvm.fragment.components.BaseFragmentComponent

import com.pelberio.shared.ui.R
import com.pelberio.shared.ui.extensions.hideKeyboard

/**
 * Fragment component used to display the actual confirmation menu.
 *
 * onPrepareOptionsMenu has to be called by the hosting fragment; onConfirmClick is invoked
 * when the user presses the enabled confirm button.
 */
class ConfirmationMenuFragmentComponent(private val viewProvider: ViewProvider) :
        BaseFragmentComponent() {

    private var menu: Menu? = null

    var onConfirmClick: (() -> Unit)? = null
    /**
     * Starts true, so the white item shows until enableConfirmSymbol(false) is called.
     */
    private var isConfirmEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Without this the fragment gets no options menu callbacks and the confirm items are never
        // inflated.
        viewProvider.getFragment().setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_confirm_activity, menu)
        this.menu = menu
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Does nothing unless both items are found in the given menu.
     */
    fun onPrepareOptionsMenu(menu: Menu?) {
        menu?.findItem(R.id.menuConfirmWhite)?.let { menuItemConfirmWhite ->
            menu.findItem(R.id.menuConfirmGray)?.let { menuItemConfirmGray ->
                if (isConfirmEnabled) {
                    menuItemConfirmWhite.isVisible = true
                    menuItemConfirmGray.isVisible = false
                } else {
                    menuItemConfirmWhite.isVisible = false
                    menuItemConfirmGray.isVisible = true
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the white item is handled here; a tap on the gray one goes to the base class, so a
        // disabled confirm never calls onConfirmClick.
        if (item.itemId == R.id.menuConfirmWhite) {
            onConfirmClick?.invoke()

            viewProvider.getFragment().activity?.let {
                it.hideKeyboard()
            }

            return true
        }

        return super.onOptionsItemSelected(item)
    }

    fun enableConfirmSymbol(enable: Boolean) {
        isConfirmEnabled = enable
        viewProvider.getFragment().activity?.invalidateOptionsMenu()
    }

    interface ViewProvider {
        fun getFragment(): Fragment
    }
}
