package com.pelberio.shared.ui.base.fragments;

/**
 * Detail screens of the configuration a navigation item leads to.
 */
public enum BaseFragmentType {
    RIFLE_SCOPE,
    SCOPE_HEIGHT,
    AMMUNITION,
    CONDITIONS,
    ZERO_RANGE
}
