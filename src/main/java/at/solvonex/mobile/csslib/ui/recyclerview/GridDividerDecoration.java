/*
 * Insets every grid item by the same margin on all sides. After the children are drawn, it paints
 * a divider drawable under and to the right of each attached child. The divider comes from the
 * theme's listDivider or is passed in, and both drawing passes need it to be non-null.
 */
package at.solvonex.mobile.csslib.ui.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridDividerDecoration extends RecyclerView.ItemDecoration {
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable mDivider;

    private int mInsets;

    private GridDividerDecoration(int inset) {
        mInsets = inset;
    }

    /**
     * The theme's default list divider will be used
     */
    public GridDividerDecoration(Context context, int inset) {
        this(inset);
        // The TypedArray is recycled once the drawable is read. getDrawable yields null if the
        // theme lacks the attribute.
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        mDivider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
    }

    /**
     * Custom divider will be used
     */
    public GridDividerDecoration(Drawable divider, int inset) {
        this(inset);
        mDivider = divider;
    }

    public GridDividerDecoration(Context context) {
        this(context, 0);
    }

    public GridDividerDecoration(Drawable divider) {
        this(divider, 0);
    }


    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawVertical(c, parent);
        drawHorizontal(c, parent);
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Draws a line under the child, one divider width wider to reach the corner. For
            // example, left 0, right 100, bottom 200, margin 0 and a 2x2 divider give bounds (0,
            // 200, 102, 202).
            final int left = child.getLeft();
            final int right = child.getRight() + mDivider.getIntrinsicWidth();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getTop();
            final int bottom = child.getBottom() + mDivider.getIntrinsicHeight();
            // Places the line inset pixels past the child's right edge plus margin, which is
            // mid-gap when margins are zero. For example, right 100, inset 8 and width 2 give left
            // 108 and right 110.
            final int left = child.getRight() + params.rightMargin + mInsets;
            final int right = left + mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Both neighbours are inset, so inset 8 leaves 16 between items and 8 at the edges.
        outRect.set(mInsets, mInsets, mInsets, mInsets);
    }
}
