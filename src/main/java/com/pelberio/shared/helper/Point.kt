/*
 * Immutable pair of integer x and y coordinates with value equality.
 */
package com.pelberio.shared.helper

data class Point(val x: Int, val y: Int)
