/*
 * Holds request codes for activity results, here the one for selecting ammunition.
 */
package com.pelberio.shared.ui;

public class ActivityRequestCodes {

    public static final int SELECT_AMMUNITION = 10000;

}
