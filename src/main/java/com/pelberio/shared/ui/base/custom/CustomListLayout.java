/*
 * A vertical LinearLayout that renders every item of a RecyclerView-style adapter at once as child
 * views, with no recycling or scrolling. setAdapter creates and binds one view holder per position
 * and appends its itemView, while addItemViews appends views built elsewhere. Both only append, so
 * existing children stay unless setAdapter is called with clearOut true.
 */
package com.pelberio.shared.ui.base.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import at.solvonex.mobile.csslib.ui.recyclerview.BaseAdapter;

import com.pelberio.shared.ui.base.gridlayout.CustomAdapterProcessor;

import java.util.List;

public class CustomListLayout extends LinearLayout implements CustomAdapterProcessor {

    public CustomListLayout(Context context) {
        super(context);
        init();
    }

    public CustomListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    public void setAdapter(BaseAdapter dataAdapter, boolean clearOut) {
        if (clearOut) {
            removeAllViews();
        }

        if (dataAdapter != null) {
            int items = dataAdapter.getItemCount();
            for (int i = 0; i < items; i++) {
                // Each position gets its own holder, created for that position's view type, so a
                // list of n items inflates n views and none are reused.
                RecyclerView.ViewHolder holder = dataAdapter.createViewHolder(this, dataAdapter.getItemViewType(i));
                dataAdapter.bindViewHolder(holder, i);
                addView(holder.itemView);
            }
        }
    }

    @Override
    public void addItemViews(List<View> views) {
        for (View v : views) {
            addView(v);
        }
    }
}
