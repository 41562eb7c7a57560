/*
 * View holder for text spinner grid rows that adds no behaviour of its own; it only binds the
 * shared spinner holder to TextSpinnerGridItem and TextSpinnerListItem.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.settings.spinner;

import android.view.View;

import com.pelberio.drsconfigurator.ui.home.synchronisation.settings.spinner.listitems.TextSpinnerListItem;
import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.spinner.GridItemSpinnerViewHolder;

public class TextSpinnerGridItemViewHolder extends GridItemSpinnerViewHolder<TextSpinnerGridItem<TextSpinnerListItem>, TextSpinnerListItem> {
    public TextSpinnerGridItemViewHolder(final View itemView) {
        super(itemView);
    }
}
