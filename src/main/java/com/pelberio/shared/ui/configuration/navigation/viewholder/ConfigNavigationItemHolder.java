/*
 * Binds a NavigationItem to a list row with a title, an optional text line, a warning icon and a
 * divider. Each view is looked up once in the constructor and null-checked in onBind, so layouts
 * that leave some of them out still bind.
 */
package com.pelberio.shared.ui.configuration.navigation.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.solvonex.mobile.csslib.ui.recyclerview.BaseViewHolder;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.configuration.navigation.viewmodels.NavigationItem;

@Deprecated
@kotlin.Deprecated(message = "Use configuration navigation components in ui module")
public class ConfigNavigationItemHolder extends BaseViewHolder<NavigationItem> {
    TextView tvText;
    ImageView ivWarningIcon;
    View divider;
    TextView tvTitle;
    ImageView ivIcon;

    public ConfigNavigationItemHolder(View v) {
        super(v);
        ivWarningIcon = v.findViewById(R.id.ivWarningIcon);
        tvTitle = v.findViewById(R.id.tvTitle);
        tvText = v.findViewById(R.id.etValue);
        divider = v.findViewById(R.id.divider);
        ivIcon = v.findViewById(R.id.icon);
    }

    @Override
    protected void onBind(NavigationItem configNavigationItem) {
        // A null title clears the view rather than skipping it, so a reused row does not keep the
        // previous item's title.
        if (configNavigationItem.getTitle() != null && tvTitle != null) {
            tvTitle.setText(configNavigationItem.getTitle());
        } else if (tvTitle != null) {
            tvTitle.setText(null);
        }

        // Unlike the title, a null text also collapses the view with GONE, which shrinks the row
        // to the title alone.
        if (configNavigationItem.getText() != null && tvText != null) {
            tvText.setText(configNavigationItem.getText());
            tvText.setVisibility(View.VISIBLE);
        } else if (tvText != null) {
            tvText.setText(null);
            tvText.setVisibility(View.GONE);
        }

        if (ivWarningIcon != null) {
            // The warning icon appears only when the item reports its value as invalid.
            ivWarningIcon.setVisibility(configNavigationItem.isValueValid() ? View.GONE : View.VISIBLE);
        }

        if (divider != null) {
            divider.setVisibility(configNavigationItem.shouldShowDivider() ? View.VISIBLE : View.GONE);
        }
    }
}
