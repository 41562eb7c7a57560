/*
 * Binds a NavigationItem to a RecyclerView row that holds one button. The button shows the item's
 * text and is hidden when the item is not enabled.
 */
package com.pelberio.shared.ui.configuration.navigation.viewholder;

import android.view.View;
import android.widget.Button;

import at.solvonex.mobile.csslib.ui.recyclerview.BaseViewHolder;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.configuration.navigation.viewmodels.NavigationItem;

@Deprecated
@kotlin.Deprecated(message = "Use configuration navigation components in ui module")
public class ConfigNavigationButtonHolder extends BaseViewHolder<NavigationItem> {

    Button btnSaveSettings;

    public ConfigNavigationButtonHolder(View v) {
        super(v);
        // This may be null if the inflated layout has no view with this id, which is why onBind
        // checks it first.
        btnSaveSettings = v.findViewById(R.id.button);
    }

    @Override
    protected void onBind(NavigationItem configNavigationItem) {
        if (btnSaveSettings != null) {
            btnSaveSettings.setOnClickListener(this);
            btnSaveSettings.setText(configNavigationItem.getText());
            // Both branches set the visibility because holders are reused. A disabled item takes
            // the button out of the layout (GONE) rather than greying it out.
            if (configNavigationItem.isEnabled()) {
                btnSaveSettings.setVisibility(View.VISIBLE);
            } else {
                btnSaveSettings.setVisibility(View.GONE);
            }
        }
    }
}
