/*
 * Resolves a string resource ID through a ResourceProvider, as an extension on Int.
 */
package com.pelberio.shared.ui.extensions

import androidx.annotation.StringRes
import com.pelberio.shared.ui.resource.ResourceProvider

fun @receiver:StringRes Int.asResourceString(resourceProvider: ResourceProvider): String =
    resourceProvider.getString(this)
