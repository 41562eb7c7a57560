/*
 * Makes the fragment's toolbar the activity's support action bar and relays toolbar input to a
 * ToolbarViewModelComponent. Home-button and menu clicks go to the view model. The view model's
 * back-pressed stream calls the activity's onBackPressed, and its visibility stream shows or hides
 * menu items. Visibility updates reach the options menu through the menu field, which
 * onCreateOptionsMenu sets before it subscribes. Subscriptions are registered with
 * addLifecycleSubscription.
 */
package com.pelberio.shared.ui.toolbar

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.util.Pair
import androidx.fragment.app.Fragment

import at.solvonex.mobile.csslib.log.Log
import at.solvonex.mobile.csslib.mvvm.fragment.components.BaseFragmentComponent
import at.solvonex.mobile.csslib.mvvm.fragment.components.ViewModelComponentProvider

import com.pelberio.shared.ui.resource.ResourceProvider

/**
 * A menuResourceId of -1, the default, means no menu. Any non-negative value enables and inflates
 * an options menu.
 */
@Deprecated("Use toolbar fragment component from ui module in an UDF manner.")
class ToolbarFragmentComponent @JvmOverloads constructor(
    private val viewProvider: ViewProvider,
    private val viewModelComponentProvider: ViewModelComponentProvider<ToolbarViewModelComponent>,
    private val showBackButton: Boolean,
    @StringRes private val toolbarTitleResourceId: Int,
    private val menuResourceId: Int = -1
) : BaseFragmentComponent() {

    /**
     * Null until onCreateOptionsMenu runs. Visibility changes are dropped while it is null.
     */
    private var menu: Menu? = null

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home id is the up arrow, shown when showBackButton is true.
        if (item.itemId == android.R.id.home) {
            viewModelComponentProvider.viewModelComponent.onBackButtonClick()
            // Runs after the view model has been told. Once onViewCreated has subscribed, that
            // notification also reaches navigateBack, so a home click triggers both.
            onBackPressed?.let { it() }
        } else {
            viewModelComponentProvider.viewModelComponent.onMenuItemClick(item.itemId)
        }
        // Every item is reported as handled, even ids that do not belong to this menu.
        return true
    }

    var onBackPressed: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Without a menu resource the fragment never asks for an options menu.
        if (menuResourceId >= 0) {
            viewProvider.fragment.setHasOptionsMenu(true)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModelComponent = viewModelComponentProvider.viewModelComponent
        val appCompatActivity = viewProvider.appCompatActivity
        // Must come before reading supportActionBar, which otherwise may not refer to this
        // toolbar.
        appCompatActivity.setSupportActionBar(viewProvider.toolbar)
        val actionBar = appCompatActivity.supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(showBackButton)
            actionBar.title = viewProvider.resourceProvider.getString(toolbarTitleResourceId)
        }
        // Every back-pressed emission calls the activity's onBackPressed. An error is logged and
        // ends the subscription.
        addLifecycleSubscription(
            viewModelComponent.backPressedStream
                .subscribe(
                    { navigateBack() },
                    { throwable -> Log.e(this, "Back pressed stream stopped.", throwable) }
                )
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.menu = menu
        // Each time the menu is created, a fresh subscription is added. The replaying stream
        // re-sends every earlier visibility change in order, so the new menu ends up in the latest
        // state for each id.
        if (menuResourceId >= 0) {
            inflater.inflate(menuResourceId, menu)
            val viewModelComponent = viewModelComponentProvider.viewModelComponent
            addLifecycleSubscription(
                viewModelComponent.menuItemIdAndVisibilityStream
                    .subscribe(
                        { pair -> setMenuItemVisibility(pair) },
                        { throwable ->
                            Log.e(
                                this,
                                "Menu item visibility stream stopped.",
                                throwable
                            )
                        })
            )
        }
    }

    /**
     * Replaces the title set from toolbarTitleResourceId. Does nothing if there is no action bar.
     */
    fun showTitle(title: String) {
        val actionBar = viewProvider.appCompatActivity.supportActionBar
        actionBar?.let {
            it.title = title
        }
    }

    private fun navigateBack() {
        viewProvider.appCompatActivity.onBackPressed()
    }

    private fun setMenuItemVisibility(idAndVisibility: Pair<Int, Boolean>) {
        menu?.let {
            // Ids missing from the menu are ignored. A null in either pair slot throws.
            it.findItem(idAndVisibility.first!!)?.let { menuItem ->
                menuItem.isVisible = idAndVisibility.second!!
            }
        }
    }

    interface ViewProvider {
        val fragment: Fragment
        val appCompatActivity: AppCompatActivity
        val resourceProvider: ResourceProvider
        val toolbar: Toolbar
    }
}
