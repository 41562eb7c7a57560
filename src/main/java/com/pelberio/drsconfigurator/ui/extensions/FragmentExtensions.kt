/*
 * Declares FragmentExtensions, an empty class with no members or body.
 */
package com.pelberio.drsconfigurator.ui.extensions

class FragmentExtensions
