/*
 * Calculation models keying ballistic coefficient lookups; `defaultValue` returns G1.
 */
package com.pelberio.shared.domain.models.configuration

import kotlin.jvm.JvmStatic

enum class CalculationModel {
    G1,
    G7,
    ;

    companion object {
        @JvmStatic
        fun defaultValue() = G1
    }
}
