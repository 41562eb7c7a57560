/*
 * Base spinner adapter that serves items from its own list rather than ArrayAdapter's storage and
 * offers helpers to show or hide a row's divider.
 */
package com.pelberio.shared.ui.base.gridlayout.editablegridlayout.spinner;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;

import com.pelberio.shared.R;

import java.util.ArrayList;

public abstract class SpinnerListAdapter<ListItem> extends ArrayAdapter<ListItem> implements SpinnerAdapter {

    /**
     * Only stored and returned here; how it is used is left to subclasses or callers.
     */
    private int selectedPosition;

    protected ArrayList<ListItem> items;

    public SpinnerListAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    /**
     * Reads the items field, so setItems must have been called with a non-null list before the
     * spinner asks for a count.
     */
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ListItem getItem(int i) {
        return items.get(i);
    }

    /**
     * Replaces the list reference only; observers are not notified.
     */
    public void setItems(ArrayList<ListItem> items) {
        this.items = items;
    }

    protected void setDividerVisibilityOnGetDropDownView(boolean showDivider, View view) {
        int dividerVisibility = showDivider ? View.VISIBLE : View.GONE;
        view.findViewById(R.id.divider).setVisibility(dividerVisibility);
    }

    /**
     * The closed spinner view always hides its divider; the view must contain R.id.divider.
     */
    protected void setDividerVisibilityOnGetView(View view) {
        int dividerVisibility = View.GONE;
        view.findViewById(R.id.divider).setVisibility(dividerVisibility);
    }
}
