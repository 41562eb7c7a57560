/*
 * Adds the spinner grid item type, value 2, to the base grid item types.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.settings;

import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.BaseGridItemTypes;

public class GridItemTypes extends BaseGridItemTypes {
    public final static BaseGridItemTypes SPINNER = new BaseGridItemTypes(2);

    public GridItemTypes(int value) {
        super(value);
    }
}
