/*
 * Shows cursor rows as list items, inflating each from the given layout and attaching a holder
 * that turns the current row into a prediction item and passes clicks to the listener. When a
 * footer view is set and the cursor has rows, the count grows by one and the last position shows
 * the footer. The listener must be set before views are created, because newView hands it to each
 * holder only at inflation.
 */
package at.solvonex.mobile.csslib.location.ui.placesautocomplete.list;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cursoradapter.widget.CursorAdapter;

import at.solvonex.mobile.csslib.location.ui.placesautocomplete.AutocompletePredictionItem;
import at.solvonex.mobile.csslib.ui.recyclerview.OnItemClickListener;

public class AutocompletePredictionAdapter extends CursorAdapter {

    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_FOOTER = 1;

    private int layoutResource, textBoxId;
    private OnItemClickListener<AutocompletePredictionItem> onListItemClickListener;
    /**
     * Kept from the constructor; getCount reads this field rather than the base adapter's cursor.
     */
    private Cursor cursor;
    private View footerView;

    public AutocompletePredictionAdapter(Context context, Cursor c, boolean autoRequery, int layoutResource, int textBoxId) {
        super(context, c, autoRequery);

        this.cursor = c;
        this.layoutResource = layoutResource;
        this.textBoxId = textBoxId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == VIEW_TYPE_FOOTER) {
            // The footer is returned as is, and super is skipped because the cursor has no row at
            // this position.
            return footerView;
        }
        return super.getView(position, convertView, parent);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Passing false uses the parent's layout params without attaching the view; the list
        // attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(this.layoutResource, parent, false);
        AutocompletePredictionItemViewHolder holder = new AutocompletePredictionItemViewHolder(view, this.textBoxId);
        holder.setOnItemClickListener(this.onListItemClickListener);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        Object tag = view.getTag();
        // Views without a holder tag are left unbound.
        if(tag instanceof  AutocompletePredictionItemViewHolder){
            AutocompletePredictionItemViewHolder viewHolder = (AutocompletePredictionItemViewHolder)tag;
            viewHolder.bind(AutocompletePredictionCursor.getItem(cursor));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 rows and a footer, getCount is 4, so position 3 meets 3 >= 3 and shows the
        // footer.
        return footerView != null && position >= getCount() - 1 ? VIEW_TYPE_FOOTER : super.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        // A second type keeps the footer out of row recycling.
        return footerView == null ? super.getViewTypeCount() : 2;
    }

    @Override
    public int getCount() {
        if (cursor == null) {
            return 0;
        }
        // An empty cursor gets no footer, so an empty result shows nothing.
        return footerView == null || cursor.getCount() == 0 ? cursor.getCount() : cursor.getCount() + 1;
    }

    public void setOnItemClickListener(OnItemClickListener<AutocompletePredictionItem> onListItemClickListener) {
        this.onListItemClickListener = onListItemClickListener;
    }


    public void setFooterView(View view) {
        this.footerView = view;
    }


}
