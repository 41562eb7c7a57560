/*
 * Callback contract that reports a chosen rifle scope by its Int id.
 */
package com.pelberio.shared.ui.configuration.riflescope

interface OnRifleScopeSelectedListener {
    fun onRifleScopeSelected(rifleScopeId:Int)
}
