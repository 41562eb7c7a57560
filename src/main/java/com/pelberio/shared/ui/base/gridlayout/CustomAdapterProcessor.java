package com.pelberio.shared.ui.base.gridlayout;

import android.view.View;

import at.solvonex.mobile.csslib.ui.recyclerview.BaseAdapter;

import java.util.List;

public interface CustomAdapterProcessor {

    /**
     * @param forceRefresh Remove all existing views, before adding views from the adapter
     */
    void setAdapter(BaseAdapter dataAdapter, boolean forceRefresh);

    void addItemViews(List<View> views);

}
