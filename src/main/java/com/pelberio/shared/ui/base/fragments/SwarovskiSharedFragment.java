/*
 * Abstract AndroidX Fragment subclass that declares no members of its own.
 */
package com.pelberio.shared.ui.base.fragments;

import androidx.fragment.app.Fragment;

public abstract class SwarovskiSharedFragment extends Fragment {
}
