/*
 * Binds a rifle scope item to its row, showing the title, a check-mark icon only on the selected
 * item and a divider only where the item asks for one.
 */
package com.pelberio.shared.ui.configuration.riflescope.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.solvonex.mobile.csslib.ui.recyclerview.BaseViewHolder;

import com.pelberio.shared.R;

public class RifleScopeViewHolder extends BaseViewHolder<RifleScopeListItem> {

    private TextView txtTitle;
    private View divider;
    private ImageView ivIcon;

    public RifleScopeViewHolder(final View itemView) {
        super(itemView);
        txtTitle = itemView.findViewById(R.id.tvTitle);
        divider = itemView.findViewById(R.id.divider);
        ivIcon = itemView.findViewById(R.id.icon);
    }

    @Override
    protected void onBind(final RifleScopeListItem item) {
        if (txtTitle != null) {
            txtTitle.setText(item.getTitle());
        }
        ivIcon.setImageResource(R.mipmap.confirm);
        // GONE rather than INVISIBLE, so a hidden icon or divider takes up no space in the row.
        ivIcon.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        divider.setVisibility(item.shouldShowDivider() ? View.VISIBLE : View.GONE);
    }
}
