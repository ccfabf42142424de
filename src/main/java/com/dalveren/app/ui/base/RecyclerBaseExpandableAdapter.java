/*
 * Expandable list adapter over ExpandableRecyclerAdapter that can show an optional header and
 * footer as extra parent rows. setItems copies the parents and adds subclass-made placeholder
 * parents at the start and end. getParentViewType maps those slots to view types -99 and -98,
 * onCreateParentViewHolder wraps the provider views for them, and onBindParentViewHolder skips
 * them. Real parents and children are built and bound by the subclass hooks, and clicks go to the
 * ItemClickListener. Item views that implement Consumer are also handed their item.
 */
package com.dalveren.app.ui.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.bignerdranch.expandablerecyclerview.model.ExpandableWrapper;
import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerBaseExpandableAdapter<P extends Parent<C>, C> extends ExpandableRecyclerAdapter<P, C, ParentViewHolder, ChildViewHolder> implements RecyclerItemListener {
    public RecyclerBaseAdapter.ViewProvider footerProvider;
    public RecyclerBaseAdapter.ViewProvider headerProvider;
    public ParentExpandListener<P> parentExpandListener;
    public ItemClickListener<P, C> itemListener;

    public interface ParentExpandListener<P> {
        void onExpandStateChanged(P parent, boolean expanded, int position);
    }

    public interface ItemClickListener<P, C> {
        void onParentLongClick(View view, P parent);

        void onChildLongClick(View view, C child);

        void onChildClick(View view, C child, int parentPosition, int childPosition, int adapterPosition);

        void onParentClick(View view, P parent, int parentPosition, int adapterPosition);
    }

    public RecyclerBaseExpandableAdapter() {
        super(new ArrayList<>());
    }

    /**
     * Listeners are attached only if itemListener is set at bind time, so a listener set later
     * takes effect on the next bind. The parent and child positions are fixed at bind time, while
     * the adapter position is read at click time.
     */
    public final void bindChildClicks(final RecyclerView.ViewHolder viewHolder, final C child, final int parentPosition, final int childPosition) {
        if (this.itemListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (RecyclerBaseExpandableAdapter.this.itemListener != null) {
                        RecyclerBaseExpandableAdapter.this.itemListener.onChildClick(viewHolder.itemView, child, parentPosition, childPosition, viewHolder.getAdapterPosition());
                    }
                }
            });
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Returns true even without a listener, so the long press is always consumed.
                    if (RecyclerBaseExpandableAdapter.this.itemListener == null) {
                        return true;
                    }
                    RecyclerBaseExpandableAdapter.this.itemListener.onChildLongClick(viewHolder.itemView, child);
                    return true;
                }
            });
        }
    }

    public final void bindParentClicks(final RecyclerView.ViewHolder viewHolder, final P parent, final int parentPosition) {
        if (this.itemListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (RecyclerBaseExpandableAdapter.this.itemListener != null) {
                        RecyclerBaseExpandableAdapter.this.itemListener.onParentClick(viewHolder.itemView, parent, parentPosition, viewHolder.getAdapterPosition());
                    }
                }
            });
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (RecyclerBaseExpandableAdapter.this.itemListener == null) {
                        return true;
                    }
                    RecyclerBaseExpandableAdapter.this.itemListener.onParentLongClick(viewHolder.itemView, parent);
                    return true;
                }
            });
        }
    }

    @Nullable
    public ExpandableWrapper<P, C> getListItem(int position) {
        // Returns null for an empty flat list or a position outside it, instead of throwing.
        if (this.mFlatItemList.isEmpty() || position < 0 || position >= this.mFlatItemList.size()) {
            return null;
        }
        return this.mFlatItemList.get(position);
    }

    // Empty when nothing but the header and footer placeholders is shown
    public boolean isEmpty() {
        // getItemCount counts flat rows, including expanded children. With a header, a footer and
        // 2 rows, 2 minus 2 is 0, so the list counts as empty.
        int count = hasFooter() ? 1 : 0;
        if (hasHeader()) {
            count++;
        }
        return getItemCount() - count == 0;
    }

    public abstract void bindParentView(ParentViewHolder parentViewHolder, P parent);

    public abstract View createChildView(ViewGroup viewGroup);

    /**
     * setItems calls this with id -99 for the header slot and -98 for the footer slot.
     */
    public abstract P createPlaceholderItem(long id);

    public abstract ParentViewHolder createParentViewHolder(ViewGroup viewGroup, ParentExpandListener<P> parentExpandListener);

    public boolean hasFooter() {
        return this.footerProvider != null;
    }

    public boolean hasHeader() {
        return this.headerProvider != null;
    }

    public void setHeaderProvider(RecyclerBaseAdapter.ViewProvider viewProvider) {
        this.headerProvider = viewProvider;
    }

    public void setItemListener(ItemClickListener<P, C> itemClickListener) {
        this.itemListener = itemClickListener;
    }

    // Header and footer are represented by placeholder parents with ids -99 and -98
    public void setItems(List<P> list) {
        // Copies the list so the caller's list is not changed. The header and footer providers
        // must be set before this call, because their placeholders are inserted only here.
        ArrayList arrayList = new ArrayList(list);
        if (hasHeader()) {
            arrayList.add(0, createPlaceholderItem(-99L));
        }
        if (hasFooter()) {
            arrayList.add(createPlaceholderItem(-98L));
        }
        setParentList(arrayList, true);
    }

    public void setParentExpandListener(ParentExpandListener<P> parentExpandListener) {
        this.parentExpandListener = parentExpandListener;
    }

    /**
     * Sets the footer. Call it before setItems so the footer slot is added.
     */
    @Override
    public void onAdapterItemAction(RecyclerBaseAdapter.ViewProvider viewProvider) {
        this.footerProvider = viewProvider;
    }

    @Override
    public int getParentViewType(int position) {
        // Positions here are parent indexes. With a header, 3 items and a footer the list has 5
        // parents: 0 gives -99, 4 gives -98, and 2 is shifted to 1 before the parent class
        // decides.
        if (!hasHeader() && !hasFooter()) {
            return super.getParentViewType(position);
        }
        if (hasHeader() && position == 0) {
            return -99;
        }
        if (hasFooter() && position == getParentList().size() - 1) {
            return -98;
        }
        if (hasHeader()) {
            position--;
        }
        return super.getParentViewType(position);
    }

    @Override
    @NonNull
    public ChildViewHolder onCreateChildViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ChildViewHolder<>(createChildView(viewGroup));
    }

    @Override
    @NonNull
    public ParentViewHolder onCreateParentViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Types -99 and -98 wrap the view from the matching provider, which must be non-null
        // whenever those types appear. All other types go to the subclass.
        if (viewType != -99) {
            return viewType != -98 ? createParentViewHolder(viewGroup, this.parentExpandListener) : new ParentViewHolder(this.footerProvider.get()) {
            };
        }
        return new ParentViewHolder(this.headerProvider.get()) {
        };
    }

    @Override
    public void parentExpandedFromViewHolder(int position) {
        // Positions outside the bounds of mFlatItemList are ignored rather than passed on.
        if (position >= 0 && position < this.mFlatItemList.size()) {
            super.parentExpandedFromViewHolder(position);
        }
    }

    @Override
    public boolean isParentViewType(int viewType) {
        // Every view type except 1 counts as a parent, so the placeholder types and any subclass
        // parent types are handled as parents.
        return viewType != 1;
    }

    @Override
    public void onBindChildViewHolder(@NonNull ChildViewHolder childViewHolder, int parentPosition, int childPosition, @NonNull C child) {
        // Click listeners are set before item views that implement Consumer receive the child.
        bindChildClicks(childViewHolder, child, parentPosition, childPosition);
        View view = childViewHolder.itemView;
        if (view instanceof Consumer) {
            ((Consumer) view).accept(child);
        }
    }

    @Override
    public void onBindParentViewHolder(@NonNull ParentViewHolder parentViewHolder, int parentPosition, @NonNull P parent) {
        if (hasHeader() || hasFooter()) {
            // Index 0 with a header and the last index with a footer are placeholder slots.
            // Nothing is bound to them, so their views keep what the providers built.
            if ((!hasHeader() || parentPosition != 0) && (!hasFooter() || parentPosition != getParentList().size() - 1)) {
                hasHeader();
                bindParentView(parentViewHolder, parent);
                bindParentClicks(parentViewHolder, parent, parentPosition);
                View view = parentViewHolder.itemView;
                if (view instanceof Consumer) {
                    ((Consumer) view).accept(parent);
                    return;
                }
                return;
            }
            return;
        }
        // Without a header or footer every parent is bound in order: view content, then clicks,
        // then Consumer delivery.
        bindParentView(parentViewHolder, parent);
        bindParentClicks(parentViewHolder, parent, parentPosition);
        View view2 = parentViewHolder.itemView;
        if (view2 instanceof Consumer) {
            ((Consumer) view2).accept(parent);
        }
    }
}
