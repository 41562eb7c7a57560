/*
 * Spinner list entry that keeps its label in the base item and the DisplayDuration it stands for
 * here, so a picked entry maps back to a setting.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.settings.spinner.listitems;

import com.pelberio.drsconfigurator.models.configuration.settings.DisplayDuration;

public class DisplayDurationTextSpinnerListItem extends TextSpinnerListItem {
    private DisplayDuration displayDuration;

    public DisplayDurationTextSpinnerListItem(String text, DisplayDuration displayDuration) {
        super(text);
        this.displayDuration = displayDuration;
    }

    public DisplayDuration getDisplayDuration() {
        return displayDuration;
    }
}
