package at.solvonex.mobile.csslib.rx

/**
 * Helpful class for all tasks which emit nothing.
 */
object Empty
