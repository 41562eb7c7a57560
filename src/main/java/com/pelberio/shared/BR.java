/*
 * Data binding variable ids for the shared layouts; each constant names one bindable variable, and
 * _all, 0, stands for every property.
 */
package com.pelberio.shared;

public class BR {
    public static final int _all = 0;
    public static final int firstButtonClick = 1;
    public static final int firstButtonText = 2;
    public static final int image = 3;
    public static final int isFirstButtonChecked = 4;
    public static final int item = 5;
    public static final int model = 6;
    public static final int secondButtonClick = 7;
    public static final int secondButtonText = 8;
    public static final int viewItem = 9;
    public static final int viewModel = 10;
}
