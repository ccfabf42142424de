/*
 * RecyclerView adapter over a list of items, with an optional header at position 0 and an optional
 * footer at the last position. hasHeader, hasFooter and the two view providers are inherited. Each
 * method converts an adapter position to an item index by subtracting one when a header exists.
 * Item views come from itemViewFactory. Only views implementing Consumer get their item and click
 * handling; the rest are shown unbound.
 */
package com.dalveren.app.ui.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerTypeAdapter<T> extends RecyclerBaseAdapter {

    public final ItemViewFactory<T> itemViewFactory;
    public OnItemClickListener<T> onItemClickListener;

    public List<T> items;

    public RecyclerTypeAdapter(ItemViewFactory<T> itemViewFactory) {
        this.itemViewFactory = itemViewFactory;
        this.items = new ArrayList<>();
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View v, T data, int position);
    }

    @Override
    public int getItemCount() {
        // For example, 3 items with a header and a footer give 5 positions.
        return items.size() + (hasHeader() ? 1 : 0) + (hasFooter() ? 1 : 0);
    }

    @Override
    @Deprecated
    public long getItemId(int position) {
        if (!hasHeader() && !hasFooter()) {
            return getItemIdForPosition(position);
        }

        // Header and footer take the ids at both ends of the long range.
        if (hasHeader() && position == 0) {
            return Long.MAX_VALUE;
        }

        if (hasFooter() && position == getItemCount() - 1) {
            return Long.MIN_VALUE;
        }
        // With a header, position 2 asks for the id of item index 1.
        return getItemIdForPosition(hasHeader() ? position - 1 : position);
    }

    public long getItemIdForPosition(int position) {
        // Every item gets NO_ID unless a subclass overrides this.
        return RecyclerView.NO_ID;
    }

    @Override
    public int getItemViewType(int position) {
        if (!hasHeader() && !hasFooter()) {
            return itemViewFactory.getItemViewType(getItemOrNull(position), position);
        }
        if (hasHeader() && position == 0) {
            // The values -99 and -98 mark header and footer; onCreateViewHolder maps them back, so
            // factory view types must avoid these two values.
            return -99;
        }
        if (hasFooter() && position == getItemCount() - 1) {
            return -98;
        }
        if (hasHeader()) {
            position--;
        }
        // The factory receives the item index, not the adapter position.
        return itemViewFactory.getItemViewType(getItem(position), position);
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Nullable
    public T getItemOrNull(int position) {
        // Header and footer positions return null; any other position outside the list throws from
        // List.get.
        if (!hasHeader() && !hasFooter()) {
            return items.get(position);
        }
        if (hasHeader() && position == 0) {
            return null;
        }
        if (hasFooter() && position == getItemCount() - 1) {
            return null;
        }
        if (hasHeader()) {
            position--;
        }
        return items.get(position);
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        // Stores the caller's list as-is and does not notify the RecyclerView, so the caller must
        // request a refresh.
        this.items = items;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (hasHeader() || hasFooter()) {
            if ((hasHeader() && position == 0) || (hasFooter() && position == getItemCount() - 1)) {
                return;
            }
            if (hasHeader()) {
                position--;
            }
        }
        // Only item views implementing Consumer receive their data and click handling.
        if (holder.itemView instanceof Consumer) {
            Consumer<T> item = (Consumer<T>) holder.itemView;
            // position has already been shifted past the header here.
            item.accept(items.get(position));
            if (onItemClickListener != null) {
                // The listener is attached only if one is set at bind time; a listener assigned
                // later reaches only views bound after that.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            // The position is read again at click time, because items may have
                            // moved since the bind.
                            int position = holder.getAdapterPosition();
                            if (position != RecyclerView.NO_POSITION) {
                                if (hasHeader()) {
                                    position--;
                                }
                                onItemClickListener
                                        .onItemClick(holder.itemView, items.get(position), position);
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == -99) {
            return new RecyclerView.ViewHolder(headerProvider.get()) {
            };
        }
        if (viewType == -98) {
            return new RecyclerView.ViewHolder(footerProvider.get()) {
            };
        }
        return new RecyclerView.ViewHolder(
                itemViewFactory.createView(
                        parent.getContext(),
                        viewType)) {
        };
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Views implementing RecyclableView release their state when their holder is recycled.
        if (holder.itemView instanceof RecyclableView) {
            ((RecyclableView) holder.itemView).recycle();
        }
    }
}
