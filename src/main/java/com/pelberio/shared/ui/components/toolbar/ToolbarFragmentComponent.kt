/*
 * Installs a fragment's toolbar as the activity's support action bar and routes its menu events.
 * ViewProvider supplies the fragment, activity, toolbar and strings. onCreate enables the options
 * menu, onViewCreated sets the up arrow and title, and onCreateOptionsMenu inflates the menu. The
 * up button, and on a BaseActivity the back press, go through onBackPressed. Other items go to
 * onMenuItemClick.
 */
package com.pelberio.shared.ui.components.toolbar

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import at.solvonex.mobile.csslib.mvvm.fragment.components.BaseFragmentComponent
import at.solvonex.mobile.csslib.utils.SafeCallable
import com.pelberio.shared.ui.base.BaseActivity
import com.pelberio.shared.ui.resource.ResourceProvider

/**
 * menuResourceId defaults to -1, which the checks against zero treat as having no menu.
 */
class ToolbarFragmentComponent @JvmOverloads constructor(private val viewProvider: ViewProvider,
                               private val showBackButton: Boolean,
                               private val toolbarTitleResourceId: Int,
                               private val menuResourceId: Int = -1) : BaseFragmentComponent() {

    private var menu: Menu? = null

    /**
     * Setting this registers an interceptor only when the activity is a BaseActivity. The
     * interceptor calls the lambda assigned at that moment and returns false when it is null.
     */
    var onBackPressed: (() -> Boolean)? = null
        set(value) {
            (viewProvider.getAppCompatActivity() as? BaseActivity)?.setOnBackPressedInterceptor(object : SafeCallable<Boolean> {
                override fun call(): Boolean {
                    return value?.invoke() ?: false
                }
            })
            field = value
        }

    var onMenuItemClick: ((Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        if (menuResourceId >= 0) {
            viewProvider.getFragment().setHasOptionsMenu(true)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = viewProvider.getAppCompatActivity()

        activity.setSupportActionBar(viewProvider.getToolbar())
        val actionBar = activity.supportActionBar
        actionBar?.apply {
            setDisplayHomeAsUpEnabled(showBackButton)
            title = viewProvider.getResourceProvider().getString(toolbarTitleResourceId)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is stored for setMenuItemVisibility, which does nothing until this method has
        // run.
        this.menu = menu
        if (menuResourceId >= 0) {
            inflater.inflate(menuResourceId, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Navigates back unless the callback exists and returns true, so both a null callback
            // and a false result go back.
            if (onBackPressed?.invoke() != true) {
                navigateBack()
            }
        } else {
            onMenuItemClick?.invoke(item.itemId)
        }
        // Every item, including ids nobody handles, is reported as consumed.
        return true
    }

    fun showTitle(title: String) {
        viewProvider.getAppCompatActivity().supportActionBar?.title = title
    }

    fun navigateBack() {
        viewProvider.getAppCompatActivity().onBackPressed()
    }

    fun setMenuItemVisibility(idAndVisibility: Pair<Int, Boolean>) {
        // A null id or visibility throws at !!, and an id not found in the menu is ignored.
        menu?.findItem(idAndVisibility.first!!)?.isVisible = idAndVisibility.second!!
    }

    interface ViewProvider {
        fun getFragment(): Fragment
        fun getAppCompatActivity(): AppCompatActivity
        fun getToolbar(): Toolbar
        fun getResourceProvider(): ResourceProvider
    }
}
