/*
 * Holds the fields shared by every grid item: a type, a title and an enabled flag, all set once in
 * the constructor.
 */
package com.pelberio.shared.ui.base.gridlayout.editablegridlayout.viewmodel;

import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.BaseGridItemTypes;

public abstract class BaseGridItem {

    private BaseGridItemTypes viewModelType;
    protected String title;
    protected boolean isEnabled;

    public BaseGridItem(BaseGridItemTypes type, String title, boolean isEnabled) {
        viewModelType = type;
        this.title = title;
        this.isEnabled = isEnabled;
    }

    /**
     * Returns the type's integer value, not the enum itself.
     */
    public int getType() {
        return viewModelType.getValue();
    }

    public String getTitle() {
        return title;
    }

    public boolean isEnabled() {
        return isEnabled;
    }
}
