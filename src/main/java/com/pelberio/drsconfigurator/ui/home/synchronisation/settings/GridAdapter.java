/*
 * Registers, once when the class is initialised, a view holder factory for spinner grid items. The
 * factory is stored in the inherited viewHolderFactories map under the SPINNER type value and
 * pairs the spinner text layout with its view holder class.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.settings;

import com.pelberio.drsconfigurator.R;
import com.pelberio.drsconfigurator.ui.home.synchronisation.settings.spinner.TextSpinnerGridItemViewHolder;
import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.BaseGridAdapter;
import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.viewholder.GridItemViewHolderFactory;
import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.viewmodel.BaseGridItem;

public class GridAdapter<T extends BaseGridItem> extends BaseGridAdapter<BaseGridItem> {
    static {
        viewHolderFactories.put(GridItemTypes.SPINNER.getValue(), new GridItemViewHolderFactory<>(R.layout.grid_item_spinner_text, TextSpinnerGridItemViewHolder.class));
    }
}
