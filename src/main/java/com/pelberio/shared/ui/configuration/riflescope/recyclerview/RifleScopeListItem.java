/*
 * Holds one row of the rifle scope list: the scope, its title and its divider flag, which are
 * fixed at construction, plus a selection flag that changes when the user picks a row.
 */
package com.pelberio.shared.ui.configuration.riflescope.recyclerview;

import com.pelberio.shared.models.RifleScope;

public class RifleScopeListItem {
    private final String title;
    private final boolean showDivider;
    private final RifleScope rifleScope;
    /**
     * This is the only mutable field; when it is true, the view holder shows the check mark.
     */
    private boolean isSelected;

    public RifleScopeListItem(final RifleScope rifleScope, final String title, final boolean isSelected, final boolean showDivider) {
        this.title = title;
        this.rifleScope = rifleScope;
        this.isSelected = isSelected;
        this.showDivider = showDivider;
    }

    public String getTitle() {
        return title;
    }

    public RifleScope getRifleScope() {
        return rifleScope;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean shouldShowDivider() {
        return showDivider;
    }

}
