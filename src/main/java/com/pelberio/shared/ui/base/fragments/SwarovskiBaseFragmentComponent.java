/*
 * Empty subclass of BaseFragmentComponent with no fields or behaviour of its own.
 */
package com.pelberio.shared.ui.base.fragments;

import at.solvonex.mobile.csslib.mvvm.fragment.components.BaseFragmentComponent;

public class SwarovskiBaseFragmentComponent extends BaseFragmentComponent {
}
