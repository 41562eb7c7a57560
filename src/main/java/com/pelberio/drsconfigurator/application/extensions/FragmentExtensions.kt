/*
 * Wraps FragmentManager transactions that show, hide, add or replace fragments, each committed
 * with state loss allowed so it can run after state is saved.
 */
package com.pelberio.drsconfigurator.application.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun FragmentManager.showFragment(show: Boolean, tag: String) {
    // An unknown tag makes the call a no-op.
    val fragment = findFragmentByTag(tag) ?: return
    beginTransaction().apply {
        if (show) {
            show(fragment)
            fragment.userVisibleHint = true
        } else {
            hide(fragment)
            fragment.userVisibleHint = false
        }
    }.commitAllowingStateLoss()

    // Lets the host activity rebuild its options menu after the visibility change.
    fragment.activity?.invalidateOptionsMenu()
}

fun FragmentManager.addFragment(fragment: Fragment, containerResId: Int, tag: String) {
    beginTransaction()
        .add(containerResId, fragment, tag)
        .commitAllowingStateLoss()
    // Runs the commit at once, so the fragment is attached when this returns.
    executePendingTransactions()
}

fun FragmentManager.replaceFragment(fragment: Fragment, containerResId: Int, tag: String? = null) {
    beginTransaction()
        .replace(containerResId, fragment, tag)
        .commitAllowingStateLoss()
    executePendingTransactions()
}
