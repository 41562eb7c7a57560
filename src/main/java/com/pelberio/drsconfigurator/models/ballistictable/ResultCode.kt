/*
 * Two-valued outcome flag that separates a success from a failure.
 */
package com.pelberio.drsconfigurator.models.ballistictable

enum class ResultCode {
    OK,
    ERROR
}
