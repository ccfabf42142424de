/*
 * Adapts a list of items to a RecyclerView, with an optional header row at adapter position 0 and
 * an optional footer row at the last position, both provided by the base adapter. Every
 * position-based method first checks for those two rows. When a header exists, it then subtracts
 * one from the position to get the data index. A ViewTypeDelegate picks the view type for each
 * data row and creates its view. Views that implement Bindable receive their item on bind, and
 * Recyclable views are told when they are recycled. Click and attach listeners are optional and
 * checked for null before each call.
 */
package com.dalveren.chat.sdk.ui.chatroom.sdk.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerTypeAdapter<T> extends RecyclerBaseAdapter {
    public final ViewTypeDelegate<T> typeDelegate;
    public List<T> items;
    public OnItemClickListener<T> itemClickListener;

    @Nullable
    public ViewHolderAttachListener attachListener; //to call specific function when some holder attached or detached to window

    public RecyclerTypeAdapter(ViewTypeDelegate<T> typeDelegate) {
        this.typeDelegate = typeDelegate;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // Counts one extra row each for the header and the footer; for example, five items with
        // both gives seven rows.
        return items.size() + (hasHeader() ? 1 : 0) + (hasFooter() ? 1 : 0);
    }

    /**
     * The header returns Long.MAX_VALUE and the footer Long.MIN_VALUE, so they never match each
     * other. Data rows use getDataItemId on the shifted index, which returns -1 here unless
     * overridden, so by default every data row shares that id.
     */
    @Deprecated
    @Override
    public long getItemId(int position) {
        if (!hasHeader() && !hasFooter()) {
            return getDataItemId(position);
        } else {
            if (hasHeader() && position == 0) {
                return Long.MAX_VALUE;
            } else if (hasFooter() && position == getItemCount() - 1) {
                return Long.MIN_VALUE;
            } else {
                return getDataItemId(hasHeader() ? position - 1 : position);
            }
        }
    }

    /**
     * -99 and -98 mark the header and footer and are matched in onCreateViewHolder, so the
     * delegate must not return either value for a data row. Example: with a header, adapter
     * position 3 asks the delegate about data index 2.
     */
    @Override
    public int getItemViewType(int position) {
        if (!hasHeader() && !hasFooter()) {
            // Without header or footer this goes through getItem, which yields null instead of
            // throwing when the position is outside the list.
            return typeDelegate.getViewType(getItem(position), position);
        } else {
            if (hasHeader() && position == 0) {
                return -99;
            } else if (hasFooter() && position == getItemCount() - 1) {
                return -98;
            } else {
                position = hasHeader() ? position - 1 : position;
                return typeDelegate.getViewType(getDataItem(position), position);
            }
        }
    }

    /**
     * Takes an adapter position and returns null for the header, the footer or any index outside
     * the list, so callers must handle null.
     */
    @Nullable
    public T getItem(int position) {
        if (!hasHeader() && !hasFooter()) {
            return position >= 0 && position < this.items.size() ? this.items.get(position) : null;
        } else {
            if (hasHeader() && position == 0) {
                return null;
            } else if (hasFooter() && position == getItemCount() - 1) {
                return null;
            } else {
                position = hasHeader() ? position - 1 : position;
                return position >= 0 && position < this.items.size() ? this.items.get(position) : null;
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int pos) {
        if (!hasHeader() && !hasFooter()) {
            if (h.itemView instanceof Bindable) {
                ((Bindable<T>) h.itemView).bind(this.items.get(pos));
                if (itemClickListener != null) {
                    h.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (itemClickListener != null) {
                                // The position is read at click time rather than captured at bind,
                                // so it stays correct after items move. NO_POSITION means the
                                // holder is no longer in the adapter, and the click is dropped.
                                int adapterPosition = h.getAdapterPosition();
                                if (adapterPosition != RecyclerView.NO_POSITION) {
                                    adapterPosition = hasHeader() ? adapterPosition - 1 : adapterPosition;
                                    itemClickListener.onItemClick(h.itemView, items.get(adapterPosition), adapterPosition);
                                }
                            }
                        }
                    });
                }
            }
        } else if (!(hasHeader() && pos == 0) && !(hasFooter() && pos == (getItemCount() - 1))) {
            // Converts the adapter position to a data index before the list is read.
            pos = hasHeader() ? pos - 1 : pos;
            if (h.itemView instanceof Bindable) {
                ((Bindable<T>) h.itemView).bind(this.items.get(pos));
                if (itemClickListener != null) {
                    h.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (itemClickListener != null) {
                                int adapterPosition = h.getAdapterPosition();
                                if (adapterPosition != RecyclerView.NO_POSITION) {
                                    adapterPosition = hasHeader() ? adapterPosition - 1 : adapterPosition;
                                    itemClickListener.onItemClick(h.itemView, items.get(adapterPosition), adapterPosition);
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so each branch creates an empty anonymous subclass; header and
        // footer views come from the base adapter's factories on every call.
        return viewType == -99 ? new RecyclerView.ViewHolder(getHeaderView().invoke()) {
        } : viewType == -98 ? new RecyclerView.ViewHolder(getFooterView().invoke()) {
        } : new RecyclerView.ViewHolder(typeDelegate.createView(parent.getContext(), viewType)) {
        };
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (attachListener != null) {
            attachListener.onViewAttached(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (attachListener != null) {
            attachListener.onViewDetached(holder);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // After the base handling, views that implement Recyclable get their onRecycled call.
        if (holder.itemView instanceof Recyclable) {
            ((Recyclable) holder.itemView).onRecycled();
        }
    }

    /**
     * Indexes the list directly with a data index, with no header shift or bounds check, so an
     * out-of-range index throws.
     */
    public T getDataItem(int position) {
        return items.get(position);
    }

    public long getDataItemId(int position) {
        return -1;
    }

    public ViewTypeDelegate<T> getTypeDelegate() {
        return this.typeDelegate;
    }

    /**
     * Stores the given list itself, without copying it or sending change notifications, so the
     * caller must notify the adapter after replacing or editing it.
     */
    public void setItems(List<T> list) {
        this.items = list;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.itemClickListener = listener;
    }

    public void setAttachListener(@NonNull ViewHolderAttachListener attachListener) {
        this.attachListener = attachListener;
    }

    public List<T> getItems() {
        return this.items;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View v, T item, int pos);
    }

    public interface ViewHolderAttachListener {
        void onViewAttached(@NonNull RecyclerView.ViewHolder viewHolder);

        void onViewDetached(@NonNull RecyclerView.ViewHolder viewHolder);
    }
}
