/*
 * Keeps a pinned copy of the current header row above a RecyclerView as the list scrolls. On each
 * scroll it finds which header belongs at the top and tells the listener when that changes. It
 * then either collapses the sticky view or fills it with an adapter view holder, created once per
 * view type and cached, and bound to the header row. stickyPosition and stickyViewType keep the
 * last choice between calls.
 */
package com.ixtefen.rnrecyclerview.library.sticky2;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtefen.rnrecyclerview.library.recycler.ReactRecyclerAdapter;
import com.ixtefen.rnrecyclerview.library.recycler.ReactRecyclerData;
import com.ixtefen.rnrecyclerview.library.recycler.ReactRecyclerViewHolder;
import com.ixtefen.rnrecyclerview.library.sticky.StickyHeaderView;

import java.util.HashMap;

public class StickyHelper extends RecyclerView.OnScrollListener {

    public final LinearLayoutManager layoutManager;

    public final ReactRecyclerAdapter adapter;

    public final StickyHeaderListener listener;
    public StickyHeaderView stickyView;
    /**
     * One holder per view type, kept for reuse so that switching between header types does not
     * create new views each time.
     */
    public HashMap<Integer, ReactRecyclerViewHolder> holders;

    public int stickyPosition = -1;
    public int stickyViewType = -1;

    /**
     * Rows whose top lies above this y offset, in pixels, count as scrolled under the header.
     */
    public int headerOffset = 0;

    public StickyHelper(
            RecyclerView recyclerView,
            StickyHeaderView stickyView,
            StickyHeaderListener listener,
            int headerOffset
    ) {
        this.stickyView = stickyView;

        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        adapter = (ReactRecyclerAdapter) recyclerView.getAdapter();
        this.listener = listener;

        holders = new HashMap<>();


        this.headerOffset = headerOffset;

    }

    public final int findHeaderPosition(int itemPosition) {
        return this.adapter.getHeaderIndex(itemPosition);
    }

    //shrink the view and make it invisible to hide it
    public final void hideStickyView() {
        // The view stays in the layout, 2 px tall, invisible and disabled, so showStickyView
        // restores its height, visibility, focusability and enabled state.
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);
        layoutParams.gravity = Gravity.TOP;
        stickyView.setLayoutParams(layoutParams);
        stickyView.setFocusable(false);
        stickyView.setFocusableInTouchMode(false);
        stickyView.setEnabled(false);
        stickyView.setVisibility(View.INVISIBLE);
    }

    public final void showStickyView() {
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.stickyView.getRowHeight());
        layoutParams.gravity = Gravity.TOP;
        stickyView.setLayoutParams(layoutParams);
        stickyView.setFocusable(true);
        stickyView.setFocusableInTouchMode(true);
        stickyView.setEnabled(true);
        stickyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {

        final int firstPosition = layoutManager.findFirstVisibleItemPosition();
        final View firstItemView = recyclerView.getChildAt(0);

        if (firstItemView == null) {
            return;
        }

        //go look for the next header from top of screen
        int currentItemTop = firstItemView.getTop();
        int currentPosition = -1;
        int index = 0;
        int currentWorkingPosition = firstPosition;

        // Walks the attached children from the top while each child's top is above headerOffset,
        // taking the header of each such row; the last one wins. Example: with headerOffset 0 and
        // child tops of -20 and 40, only the first child counts, so the header of firstPosition is
        // chosen. If the first top is already at or below the offset, currentPosition stays -1 and
        // the header is hidden.
        while (currentItemTop < headerOffset) {
            currentPosition = findHeaderPosition(currentWorkingPosition);
            //go through rows that are in view

            index++;
            if (index < recyclerView.getChildCount()) {
                final View next = recyclerView.getChildAt(index);
                currentItemTop = next.getTop();
                currentWorkingPosition++;
            } else {
                break;
            }
        }

        // If the header is unchanged, a real scroll stops here; a call with dy 0 continues and
        // rebinds.
        if (currentPosition == stickyPosition && dy != 0) {
            return;
        }

        // An out-of-range header index is treated as no header.
        if(currentPosition >= adapter.getItemCount()) {
            currentPosition = -1;
        }

        if (currentPosition != stickyPosition && listener != null) {
            if (currentPosition == -1) {
                listener.notifyStickyHeaderChanged(currentPosition, "", "");
            } else {
                final ReactRecyclerData data = adapter.getItem(currentPosition);
                listener.notifyStickyHeaderChanged(currentPosition, data.id, data.typeString);
            }
        }

        if (currentPosition == -1) {
            hideStickyView();
        } else {
            final int type = adapter.getItemViewType(currentPosition);
            // Only a change of view type swaps the child view; otherwise the same holder stays in
            // place.
            if (type != stickyViewType) {
                stickyView.removeAllViews();
                stickyViewType = type;
                if (!this.holders.containsKey(type)) {
                    final ReactRecyclerViewHolder viewHolder = this.adapter.onCreateViewHolder(recyclerView, type);
                    stickyView.addView(viewHolder.itemView);
                    holders.put(type, viewHolder);
                } else {
                    stickyView.addView(holders.get(type).itemView);
                }
            }

            // Binding runs on every pass that reaches this point, so the sticky copy shows the
            // current header's data.
            adapter.onBindViewHolder(holders.get(type), currentPosition);

            showStickyView();
        }
        stickyPosition = currentPosition;
    }

}
