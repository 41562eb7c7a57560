/*
 * Requires every implementing reticle item to expose a read-only integer imageResId.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.reticle

interface ReticleViewItem {
    val imageResId: Int
}
