/*
 * Spinner list entry pairing a label, held by the base item, with the PointWidth value it
 * represents, so a selection maps back to that value.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.settings.spinner.listitems;

import com.pelberio.drsconfigurator.models.configuration.settings.PointWidth;

public class PointWidthTextSpinnerListItem extends TextSpinnerListItem {

    private PointWidth pointWidth;

    public PointWidthTextSpinnerListItem(String text, PointWidth pointWidth) {
        super(text);
        this.pointWidth = pointWidth;
    }

    public PointWidth getPointWidth() {
        return pointWidth;
    }
}
