/*
 * Spinner grid item whose list entries carry display text; it fixes the grid item type to SPINNER
 * and hands title, enabled flag and adapter to the shared base class.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.settings.spinner;

import com.pelberio.drsconfigurator.ui.home.synchronisation.settings.GridItemTypes;
import com.pelberio.drsconfigurator.ui.home.synchronisation.settings.spinner.listitems.TextSpinnerListItem;
import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.spinner.SpinnerGridItem;
import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.spinner.SpinnerListAdapter;

public class TextSpinnerGridItem<ListItemType extends TextSpinnerListItem> extends SpinnerGridItem<ListItemType> {
    public TextSpinnerGridItem(final String title, final boolean enabled, final SpinnerListAdapter<ListItemType> textItemSpinnerListAdapter) {
        // Because the type constant is set here, callers cannot give a text spinner another grid
        // type.
        super(GridItemTypes.SPINNER, title, enabled, textItemSpinnerListAdapter);
    }
}
