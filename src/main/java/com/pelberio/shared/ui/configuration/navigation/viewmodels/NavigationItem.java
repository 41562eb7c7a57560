/*
 * Holds the display data for one row of a navigation list: a view type passed to the base view
 * model, plus title, text, validity and divider flags and the screen type the row leads to. Every
 * field is fixed at construction except the enabled flag, which setIsEnabled can change later.
 */
package com.pelberio.shared.ui.configuration.navigation.viewmodels;

import com.pelberio.shared.ui.base.fragments.BaseFragmentType;
import com.pelberio.shared.ui.configuration.navigation.BaseTypedViewModel;

@Deprecated
@kotlin.Deprecated(message = "Use configuration navigation components in ui module")
public class NavigationItem extends BaseTypedViewModel {

    private final String title;
    private final String text;
    private final boolean showDivider;
    private final boolean isValueValid;
    private boolean isEnabled;
    private final BaseFragmentType fragmentType;

    /**
     * Full row; isEnabled is not assigned here, so it starts false until setIsEnabled is called.
     */
    public NavigationItem(int type,
                          String title,
                          String text,
                          boolean isValueValid,
                          boolean showDivider,
                          BaseFragmentType fragmentType) {
        super(type);
        this.title = title;
        this.text = text;
        this.isValueValid = isValueValid;
        this.showDivider = showDivider;
        this.fragmentType = fragmentType;
    }

    /**
     * Text-only row: title and fragment type are stored as null and both flags as false, so
     * getTitle and getFragmentType return null for such items.
     */
    public NavigationItem(int type, String text, boolean isEnabled) {
        super(type);
        this.text = text;
        this.title = null;
        this.showDivider = false;
        this.isValueValid = false;
        this.fragmentType = null;
        this.isEnabled = isEnabled;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public boolean isValueValid() {
        return isValueValid;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public boolean shouldShowDivider() {
        return showDivider;
    }

    public BaseFragmentType getFragmentType() {
        return fragmentType;
    }
}
