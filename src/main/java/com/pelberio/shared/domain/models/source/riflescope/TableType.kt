/*
 * Lists scope table types by their stored integer code.
 */
package com.pelberio.shared.domain.models.source.riflescope

enum class TableType(val value: Int) {
    Standard(0),
    X5(1),
    StandardWithoutBT(2),
    StandardMIL(3),
    Z8(4),
    X5Metric(5);

    /**
     * Both X5 and X5Metric count as X5.
     */
    fun isX5() = value == X5.value || value == X5Metric.value
}
