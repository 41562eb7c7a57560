/*
 * Carries the integer view type of a configuration navigation row. The constants name five setting
 * rows and the save button, and ConfigNavigationAdapter maps each value to a layout and holder.
 */
package com.pelberio.shared.ui.configuration.navigation;

@Deprecated
@kotlin.Deprecated(message = "Use configuration navigation components in ui module")
public class BaseTypedViewModel {

    protected final int type;

    public static final int TYPE_NAVIGATION_ITEM_RIFLE_SCOPE = 0;
    public static final int TYPE_NAVIGATION_ITEM_SCOPE_HEIGHT = 1;
    public static final int TYPE_NAVIGATION_ITEM_AMMUNITION = 2;
    public static final int TYPE_NAVIGATION_ITEM_EXTERNAL_CONDITIONS = 3;
    public static final int TYPE_NAVIGATION_ITEM_ZERO_RANGE = 4;
    public static final int TYPE_NAVIGATION_BUTTON = 5;

    public BaseTypedViewModel(final int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
