/*
 * Binds text items to an Android spinner in two forms: the closed spinner view and the rows of its
 * drop-down list. Each view method reuses a recycled view when one is passed in and otherwise
 * inflates its own layout. Both then call setContent, which puts the item's text into the
 * spinnerItemText view, so both layouts must contain that id.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.settings.spinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelberio.drsconfigurator.R;
import com.pelberio.drsconfigurator.ui.home.synchronisation.settings.spinner.listitems.TextSpinnerListItem;
import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.spinner.SpinnerListAdapter;

public class TextSpinnerListAdapter extends SpinnerListAdapter<TextSpinnerListItem> {
    public TextSpinnerListAdapter(Context context, int resId, int textViewResourceId) {
        super(context, resId, textViewResourceId);
    }

    @Override
    public View getDropDownView(int position, final View convertView, final ViewGroup parent) {
        // Inflating with attachToRoot false leaves adding the row to the list's parent to the list
        // itself.
        View view = (convertView == null)
                ? LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_item_text_dropdown, parent, false)
                : convertView;

        // Hides the divider for the first row (position 0) and shows it on every later row.
        super.setDividerVisibilityOnGetDropDownView(position != 0, view);
        setContent(view, position);

        return view;
    }

    @Override
    public View getView(int position, final View convertView, final ViewGroup parent) {
        View view = (convertView == null)
                ? LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_item_text, parent, false)
                : convertView;

        setContent(view, position);

        return view;
    }

    private void setContent(View view, int position) {
        // The position comes from the spinner, so it is taken to index an existing item.
        TextSpinnerListItem item = getItem(position);
        final TextView spinnerItemTextView = view.findViewById(R.id.spinnerItemText);
        spinnerItemTextView.setText(item.getText());
    }
}
