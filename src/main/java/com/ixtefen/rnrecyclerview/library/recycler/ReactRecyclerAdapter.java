/*
 * RecyclerView adapter over a list of ReactRecyclerData, where each item's type selects a view
 * from the shared ViewPool. onCreateViewHolder acquires a pooled view by type name and wraps it in
 * a ReactRecyclerItemContainer. The bind path notifies the pool, clears stale images when a view
 * moves to another row, and hands the item to the RecyclableItemView. The list is replaced whole
 * through setItems, which ReactDiffTask calls before dispatching its diff.
 */
package com.ixtefen.rnrecyclerview.library.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtefen.rnrecyclerview.library.util.ViewPool;
import com.ixtefen.rnrecyclerview.library.util.ViewTypeResolver;
import com.ixtefen.rnrecyclerview.library.view.RecyclableItemView;

import java.util.ArrayList;
import java.util.List;

public class ReactRecyclerAdapter extends RecyclerView.Adapter<ReactRecyclerViewHolder> {
    public final ViewPool viewPool;
    public final ViewTypeResolver viewTypeResolver;
    /**
     * Held by reference, not copied, and setItems replaces it without any notify call, so callers
     * dispatch changes themselves.
     */
    public List<ReactRecyclerData> items;

    public ReactRecyclerAdapter(ViewPool viewPool, ViewTypeResolver viewTypeResolver) {
        this.viewPool = viewPool;
        this.viewTypeResolver = viewTypeResolver;
        this.items = new ArrayList<>();
    }

    /**
     * Returns the header index of the item at the given position,
     * or -1 if the position is out of range or the item has no header
     */
    public int getHeaderIndex(int position) {
        if (position < 0 || position >= items.size()) {
            return -1;
        }

        // headerIndex defaults to -1 in ReactRecyclerData, which is how an item without a header
        // yields -1.
        return items.get(position).headerIndex;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This int is mapped back to a type name by viewTypeResolver in onCreateViewHolder.
        return items.get(position).type;
    }

    /**
     * Get item at specific position
     */
    public ReactRecyclerData getItem(int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull ReactRecyclerViewHolder holder, int position) {
        bindItem(holder, position, items.get(position).state);
    }

    @Override
    public void onBindViewHolder(@NonNull ReactRecyclerViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            // No payload means a full bind using the stored state.
            onBindViewHolder(holder, position);
        } else {
            // Only the first payload is read; ListDiffCallback supplies the new state string, and
            // a payload of any other type would throw ClassCastException.
            String state = (String) payloads.get(0);

            bindItem(holder, position, state);
        }
    }

    public final void bindItem(@NonNull ReactRecyclerViewHolder holder, int position, String state) {
        View rowView = holder.rowView;

        // Rows that are not a RecyclableItemView are left unbound.
        if (rowView instanceof RecyclableItemView) {
            RecyclableItemView recyclableItemView = ((RecyclableItemView) rowView);

            // Give viewpool 1st hand to know the item will be binded
            viewPool.onBindView(recyclableItemView.getViewType(), recyclableItemView);

            // For example, a view last bound to row 4 that is now bound to row 9 has its tagged
            // images reset before binding.
            if (recyclableItemView.getInnerRowId() != position) {
                // The view is reused for another row; clear its stale images
                holder.clearImages();
            }

            recyclableItemView.bind(position, items.get(position));
        }
    }

    @Override
    public ReactRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = viewPool.acquireView(viewTypeResolver.getTypeName(viewType));
        // Each holder gets a new container, with the pooled view as its only child; that child is
        // kept as rowView for binding.
        ViewGroup containerView = new ReactRecyclerItemContainer(parent.getContext(), this);
        containerView.addView(view);

        return new ReactRecyclerViewHolder(containerView, view);
    }


    public void setItems(List<ReactRecyclerData> items) {
        this.items = items;
    }
}
