/*
 * Lays out views from a RecyclerView adapter or a plain list as children of a GridLayout, creating
 * and binding every item at once with no recycling. setAdapter and addItemViews each hand addViews
 * a function from position to view. addViews resizes the row count to fit the held plus new views
 * and places each new view after the existing ones, row by row when the orientation is horizontal
 * and column by column otherwise. Margins and orientation are read once from XML attributes in the
 * constructor.
 */
package com.pelberio.shared.ui.base.gridlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;

import at.solvonex.mobile.csslib.ui.recyclerview.BaseAdapter;

import com.pelberio.shared.R;
import com.pelberio.shared.helper.functional.SafeFunction;

import java.util.List;

public class CustomGridLayout extends androidx.gridlayout.widget.GridLayout implements CustomGridAdapterProcessor {

    /**
     * Read as plain ints and set as the left and right margins of every added child.
     */
    private int columnPaddingLeft = 0;
    private int columnPaddingRight = 0;

    /**
     * Only a value equal to GridLayout.HORIZONTAL fills row by row; any other value fills column
     * by column.
     */
    private int orientation = 0;

    public CustomGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.CustomGridLayout);
        columnPaddingLeft = styledAttributes.getInt(R.styleable.CustomGridLayout_columnPaddingLeft, 0);
        columnPaddingRight = styledAttributes.getInt(R.styleable.CustomGridLayout_columnPaddingRight, 0);

        orientation = styledAttributes.getInt(R.styleable.CustomGridLayout_customGridOrientation, 0);
        styledAttributes.recycle();
    }

    @Override
    public void setAdapter(BaseAdapter dataAdapter, boolean clearOut) {
        // Without clearing, new views are appended after the current children rather than
        // replacing them.
        if (clearOut) {
            removeAllViews();
        }
        if (dataAdapter != null) {
            // create and bind all childViews from holders
            addViews(dataAdapter.getItemCount(), position -> {
                // The grid itself is passed as the holder's parent, so item layouts inflate
                // against it.
                RecyclerView.ViewHolder holder = dataAdapter.createViewHolder(this, dataAdapter.getItemViewType(position));
                dataAdapter.bindViewHolder(holder, position);
                return holder.itemView;
            });
        }
    }

    @Override
    public void addItemViews(List<View> viewList) {
        addViews(viewList.size(), viewList::get);
    }

    private void addViews(int itemCount, SafeFunction<Integer, View> viewFunction) {
        // calculate the number of rows, rounding up for a partly filled last row; the views held already count too
        final int childCount = getChildCount();
        int columnCount = getColumnCount();
        // Needs a positive column count, since it divides by it; e.g. 4 held plus 3 new in 3
        // columns gives 7/3 + 1 = 3 rows.
        int rowCount = (childCount + itemCount) / columnCount + ((childCount + itemCount) % columnCount == 0 ? 0 : 1);
        setRowCount(rowCount);

        int row = -1;
        int col = 0;

        // number of items after which the grid wraps, depending on the orientation
        final int arraySize = orientation == GridLayout.HORIZONTAL ? columnCount : rowCount;

        // new views follow the views held already
        if (childCount > 0) {
            // With 4 held views in 3 columns, row = 3/3 = 1 and col = 4%3 = 1, so the first new
            // view lands at row 1, column 1 without bumping the row.
            row = (childCount - 1) / arraySize;
            col = childCount % arraySize;
        }

        // loop through items and add them to spaces on grid
        for (int n = 0; n < itemCount; n++) {
            View childView = viewFunction.apply(n);
            // Wraps the position so that reaching arraySize starts a new line and increments row.
            col = col % arraySize;

            if (col == 0) {
                row++;
            }

            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            // In the vertical case row and col swap roles, so the wrap counter becomes the column
            // index.
            params.columnSpec = GridLayout.spec(orientation == GridLayout.HORIZONTAL ? col : row, 1, 1f);
            params.rowSpec = GridLayout.spec(orientation == GridLayout.HORIZONTAL ? row : col, 1, 1f);
            // A zero width with the weight 1f from the specs makes the columns share the width
            // equally.
            params.width = 0;
            params.setMargins(columnPaddingLeft, 0, columnPaddingRight, 0);
            childView.setLayoutParams(params);
            addView(childView);
            col++;
        }
    }
}
