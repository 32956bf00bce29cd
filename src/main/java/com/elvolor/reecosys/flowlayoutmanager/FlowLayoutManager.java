package com.elvolor.reecosys.flowlayoutmanager;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays items out in rows like words in a paragraph, from the left: a row ends when the next item
 * would not fit. Scrolls vertically. Every item is measured on each layout, which suits
 * the short chip lists it is used for; only the rows in view stay attached.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    // Item frames (margins included) in content coordinates, from the last layout
    private List<Rect> frames = new ArrayList<>();
    private int contentHeight;
    private int scrollOffset;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        frames.clear();
        contentHeight = 0;
        if (state.getItemCount() == 0) {
            scrollOffset = 0;
            return;
        }
        // An unspecified width (wrap_content in a horizontal scroller) means one endless row.
        int lineWidth = getWidthMode() == View.MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : getWidth() - getPaddingLeft() - getPaddingRight();
        int lineStart = 0;
        int x = 0;
        int lineHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int width = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
            recycler.recycleView(view);
            if (i > lineStart && x + width > lineWidth) {
                contentHeight += lineHeight;
                lineStart = i;
                x = 0;
                lineHeight = 0;
            }
            frames.add(new Rect(x, contentHeight, x + width, contentHeight + height));
            x += width;
            lineHeight = Math.max(lineHeight, height);
        }
        contentHeight += lineHeight;
        scrollOffset = Math.max(0, Math.min(scrollOffset, contentHeight - visibleHeight()));
        fill(recycler);
    }

    /**
     * In an unspecified height (inside a ScrollView while measuring) every row counts as visible,
     * so a wrap_content list there grows to its full height.
     */
    private int visibleHeight() {
        if (getHeightMode() == View.MeasureSpec.UNSPECIFIED) {
            return Integer.MAX_VALUE;
        }
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    // Attaches the items whose frames meet the visible band and recycles the rest.
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int top = scrollOffset;
        long bottom = (long) scrollOffset + visibleHeight();
        for (int i = 0; i < frames.size(); i++) {
            Rect frame = frames.get(i);
            if (frame.bottom <= top || frame.top >= bottom) {
                continue;
            }
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            layoutDecoratedWithMargins(view, getPaddingLeft() + frame.left, getPaddingTop() + frame.top - scrollOffset,
                    getPaddingLeft() + frame.right, getPaddingTop() + frame.bottom - scrollOffset);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = Math.max(-scrollOffset, Math.min(dy, contentHeight - visibleHeight() - scrollOffset));
        if (scrolled == 0 || getChildCount() == 0) {
            return 0;
        }
        scrollOffset += scrolled;
        fill(recycler);
        return scrolled;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return scrollOffset;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return Math.min(visibleHeight(), contentHeight);
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return contentHeight;
    }
}
