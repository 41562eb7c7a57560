/*
 * Base for spinner list items carrying a display text that is fixed once in the constructor;
 * subclasses add everything else.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.settings.spinner.listitems;

import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.spinner.SpinnerListItem;

public abstract class TextSpinnerListItem extends SpinnerListItem {

    private final String text;

    public TextSpinnerListItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
