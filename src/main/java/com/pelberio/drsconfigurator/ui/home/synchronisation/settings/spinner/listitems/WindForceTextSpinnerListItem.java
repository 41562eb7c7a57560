/*
 * Spinner list entry holding a WindForce beside the label text kept by the base item, so a chosen
 * entry yields its wind force.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.settings.spinner.listitems;

import com.pelberio.drsconfigurator.models.configuration.settings.WindForce;

public class WindForceTextSpinnerListItem extends TextSpinnerListItem {

    private WindForce windForce;

    public WindForceTextSpinnerListItem(String text, WindForce windForce) {
        super(text);
        this.windForce = windForce;
    }

    public WindForce getWindForce() {
        return windForce;
    }
}
