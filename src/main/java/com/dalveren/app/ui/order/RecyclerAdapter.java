/*
 * Shows a list of items in a RecyclerView, optionally with one header row before them and one
 * footer row after them. Each position-based method checks for the header at position 0 and the
 * footer at the last position, and otherwise subtracts one when a header exists so the position
 * indexes items. onCreateViewHolder builds header and footer views from their providers for the
 * reserved view types -99 and -98, and builds item views through the subclass's createItemView.
 * bindItem hands the item to the row view and attaches click handlers that work out the position
 * again when the click happens.
 */
package com.dalveren.app.ui.order;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.app.ui.base.Consumer;
import com.dalveren.app.ui.base.RecyclerBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerAdapter<T> extends RecyclerBaseAdapter {

    public OnItemClickListener<T> listener;

    /**
     * setItems replaces this reference without copying it, and nothing here notifies the
     * RecyclerView of the change.
     */
    public List<T> items = new ArrayList<>();

    public interface OnItemClickListener<T> {

        void onItemClick(View view, T item, int position);

        void onItemLongClick(View view, T item);
    }

    @Override
    public int getItemCount() {
        // Example: three items with both a header and a footer give five rows: the header at 0,
        // the items at 1 to 3 and the footer at 4.
        return items.size() + (hasHeader() ? 1 : 0) + (hasFooter() ? 1 : 0);
    }

    // Header and footer rows use the fixed ids -99 and -98.
    @Override
    @Deprecated
    public long getItemId(int position) {
        if (!hasHeader() && !hasFooter()) {
            return getRealItemId(position);
        }

        if (hasHeader() && position == 0) {
            return -99L;
        }

        if (hasFooter() && position == getItemCount() - 1) {
            return -98L;
        }

        // Example: with a header, adapter position 2 maps to item index 1.
        return getRealItemId(hasHeader() ? position-1 : position);
    }

    // Header and footer rows use the view types -99 and -98.
    @Override
    public int getItemViewType(int position) {
        if (!hasHeader() && !hasFooter()) {
            return super.getItemViewType(position);
        }

        if (hasHeader() && position == 0) {
            return -99;
        }

        if (hasFooter() && position == getItemCount() - 1) {
            return -98;
        }

        // The shifted index is passed to super so that item view types line up with the items
        // list.
        return super.getItemViewType(hasHeader() ? position-1 : position);
    }

    /**
     * Position here is an index into items with the header already removed; the row view must
     * implement Consumer.
     */
    public final void bindItem(final RecyclerView.ViewHolder holder, int position) {
        ((Consumer) holder.itemView).accept(items.get(position));
        // Handlers are attached only if a listener exists at bind time, and the inner check runs
        // again in case it is cleared later.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is read when the click happens rather than captured at bind
                        // time, because rows can move after binding, and NO_POSITION is ignored.
                        int position = holder.getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            if (hasHeader()) {
                                position--;
                            }
                            // This bounds check stops a stale position from indexing outside
                            // items.
                            if (position >= 0 && position < items.size()) {
                                listener.onItemClick(holder.itemView, items.get(position), position);
                            }
                        }
                    }
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        int position = holder.getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            if (hasHeader()) {
                                position--;
                            }
                            if (position >= 0 && position < items.size()) {
                                listener.onItemLongClick(holder.itemView, items.get(position));
                            }
                        }
                    }
                    // The long click is always consumed, even when no listener call is made.
                    return true;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!hasHeader() && !hasFooter()) {
            // Rows whose view does not implement Consumer are left unbound.
            if (holder.itemView instanceof Consumer) {
                bindItem(holder, position);
            }
        } else {
            if (hasHeader() && position == 0) {
                return;
            }

            if (hasFooter() && position == getItemCount() - 1) {
                return;
            }

            if (hasHeader()) {
                position--;
            }

            if (holder.itemView instanceof Consumer) {
                bindItem(holder, position);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case -99:
                // Anonymous subclasses are needed because RecyclerView.ViewHolder is abstract.
                return new RecyclerView.ViewHolder(headerProvider.get()) {
                };
            case -98:
                return new RecyclerView.ViewHolder(footerProvider.get()) {
                };
            default:
                return new RecyclerView.ViewHolder(createItemView(parent)) {};
        }
    }

    public abstract View createItemView(ViewGroup parent);

    public void setListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    public void setItems(@NonNull List<T> items) {
        this.items = items;
    }

    public long getRealItemId(int position) {
        // By default every item returns NO_ID, and subclasses override this to give each item its
        // own id.
        return RecyclerView.NO_ID;
    }
}
