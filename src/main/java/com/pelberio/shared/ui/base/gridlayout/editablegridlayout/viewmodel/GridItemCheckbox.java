/*
 * Describes a checkbox grid item whose checked state is fixed at construction, since there is no
 * setter, together with an optional change listener.
 */
package com.pelberio.shared.ui.base.gridlayout.editablegridlayout.viewmodel;

import android.widget.CompoundButton.OnCheckedChangeListener;

import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.BaseGridItemTypes;

public class GridItemCheckbox extends BaseGridItem {

    private boolean isChecked;
    /**
     * Package-private, so classes in this package can read or replace it directly as well as
     * through the accessors.
     */
    OnCheckedChangeListener onCheckedChangeListener;

    public GridItemCheckbox(String title, boolean isEnabled, boolean isChecked) {
        // The listener stays null here until setOnCheckedChangeListener supplies one.
        this(title, isEnabled, isChecked, null);
    }

    public GridItemCheckbox(String title, boolean isEnabled, boolean isChecked, OnCheckedChangeListener onCheckedChangeListener) {
        super(BaseGridItemTypes.CHECKBOX, title, isEnabled);
        this.isChecked = isChecked;
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public OnCheckedChangeListener getOnCheckedChangeListener() {
        return onCheckedChangeListener;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }
}
