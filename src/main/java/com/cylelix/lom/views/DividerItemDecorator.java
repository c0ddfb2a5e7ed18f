package com.cylelix.lom.views;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spacing around the items of a list: spacing pixels between two items and, when
 * includeEdges is set, also before the first item, after the last one and along both sides of
 * the list.
 */
public class DividerItemDecorator extends RecyclerView.ItemDecoration {

    private int spacing;
    private boolean horizontal;
    private boolean includeEdges;

    /**
     * @param spacing      in pixels
     * @param horizontal   true for a list that scrolls horizontally
     * @param includeEdges true to put the spacing on the outer edges of the list too
     */
    public DividerItemDecorator(Context context, int spacing, boolean horizontal, boolean includeEdges) {
        this.spacing = spacing;
        this.horizontal = horizontal;
        this.includeEdges = includeEdges;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        boolean first = position == 0;
        boolean last = position == state.getItemCount() - 1;

        // Each item carries the space before it; the last one also carries the space after it.
        int before = first ? (includeEdges ? spacing : 0) : spacing;
        int after = last && includeEdges ? spacing : 0;
        int side = includeEdges ? spacing : 0;

        if (horizontal) {
            outRect.set(before, side, after, side);
        } else {
            outRect.set(side, before, side, after);
        }
    }
}
