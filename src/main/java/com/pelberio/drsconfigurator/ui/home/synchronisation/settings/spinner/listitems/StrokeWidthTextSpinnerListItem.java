/*
 * Spinner list entry that carries a StrokeWidth next to its label text, letting the chosen entry
 * be turned back into the matching stroke width setting.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.settings.spinner.listitems;

import com.pelberio.drsconfigurator.models.configuration.settings.StrokeWidth;

public class StrokeWidthTextSpinnerListItem extends TextSpinnerListItem {

    private StrokeWidth strokeWidth;

    public StrokeWidthTextSpinnerListItem(String text, StrokeWidth strokeWidth) {
        super(text);
        this.strokeWidth = strokeWidth;
    }

    public StrokeWidth getStrokeWidth() {
        return strokeWidth;
    }
}
