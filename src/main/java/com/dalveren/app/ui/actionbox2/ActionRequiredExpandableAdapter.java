package com.dalveren.app.ui.actionbox2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.dalveren.app.R;
import com.dalveren.app.data.viewmodel.ActionContentInfo;
import com.dalveren.app.ui.actionbox.actionrequired.ActionRequiredItemView;
import com.dalveren.app.ui.actionbox.actionrequired.ActionRequiredItemView_;
import com.dalveren.app.ui.actionbox2.item.ActionItemView;
import com.dalveren.app.ui.actionbox2.item.ActionItemView_;
import com.dalveren.app.ui.base.Consumer;
import com.dalveren.app.ui.base.RecyclerBaseAdapter;
import com.dalveren.app.ui.base.RecyclerItemListener;
import com.dalveren.app.ui.order.RecyclerAdapter;
import com.dalveren.app.util.ListUtils;

/**
 * Both parents and children are ActionContentInfo. An optional header and footer are served as
 * parent rows with reserved view types.
 */
public class ActionRequiredExpandableAdapter
        extends
        ExpandableRecyclerAdapter
                <ActionContentInfo,
                        ActionContentInfo,
                        ParentViewHolder,
                        ActionRequiredExpandableAdapter.ChildHolder>
        implements RecyclerItemListener {

    public RecyclerBaseAdapter.ViewProvider footerAdapter;
    public RecyclerBaseAdapter.ViewProvider headerAdapter;
    public ItemClickListener clickListener;
    public RecyclerAdapter.OnItemClickListener<ActionContentInfo> longClickListener;

    protected ActionRequiredExpandableAdapter() {
        // The base starts with a null parent list.
        super(null);
    }

    @Override
    public void onBindChildViewHolder(
            @NonNull ChildHolder childHolder,
            int groupPosition,
            int childPosition,
            @NonNull ActionContentInfo childData) {
        childHolder.actionItemView.accept(childData);
        // The last child of its group hides the dot and every other child shows it. In a group of
        // 3 children, only childPosition 2 hides it.
        if (childPosition == getParentList().get(groupPosition).getChildList().size() - 1) {
            childHolder.actionItemView.hideDot();
        } else {
            childHolder.actionItemView.showDot();
        }
    }

    @Override
    public void onBindParentViewHolder(
            @NonNull ParentViewHolder parentViewHolder,
            int i,
            @NonNull ActionContentInfo parentData) {
        View view = parentViewHolder.itemView;
        // Only views that implement Consumer receive the parent data. Other views are left
        // untouched.
        if (view instanceof Consumer) {
            ((Consumer) view).accept(parentData);
        }
    }

    @NonNull
    @Override
    public ChildHolder onCreateChildViewHolder(@NonNull ViewGroup parent, int i) {
        return new ChildHolder(ActionItemView_.create(parent.getContext()));
    }

    @Override
    public void onAdapterItemAction(RecyclerBaseAdapter.ViewProvider footerAdapter) {
        this.footerAdapter = footerAdapter;
    }

    @Override
    public int getParentViewType(int position) {
        // The header is position 0 and the footer is the last position. They get the reserved
        // types -1 and -2, which onCreateParentViewHolder maps back.
        if (hasHeader() && position == 0) {
            return RecyclerView.INVALID_TYPE;
        }
        if (hasFooter() && position == getParentList().size() - 1) {
            return RecyclerView.INVALID_TYPE - 1;
        }
        return super.getParentViewType(position);
    }

    public final boolean hasHeader() {
        return headerAdapter != null;
    }

    public final boolean hasFooter() {
        return footerAdapter != null;
    }

    @NonNull
    @Override
    public ParentViewHolder onCreateParentViewHolder(@NonNull ViewGroup parent, int viewType) {
        // if viewType is header
        if (viewType == RecyclerView.INVALID_TYPE) {
            // This type is only produced while headerAdapter is non-null.
            return new ParentViewHolder(headerAdapter.get());
            // if viewType is footer
        } else if (viewType == RecyclerView.INVALID_TYPE - 1) {
            return new ParentViewHolder(footerAdapter.get());
        } else {
            return new ParentHolder(ActionRequiredItemView_.build(parent.getContext()));
        }
    }

    @Override
    public void parentExpandedFromViewHolder(int position) {
        // Positions outside the flat list return before reaching super.
        if (position < 0 || position >= mFlatItemList.size()) {
            return;
        }
        super.parentExpandedFromViewHolder(position);
    }

    @Override
    public boolean isParentViewType(int viewType) {
        // Every view type except 1 counts as a parent, including the header and footer types -1
        // and -2.
        return viewType != 1;
    }

    public final void onItemClick(View view, int position) {
        // RecyclerView reports NO_POSITION when the holder is no longer bound to an adapter
        // position.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Plain row clicks, from both parents and children, are delivered to
        // longClickListener.onItemClick and not to clickListener.
        ActionContentInfo item = mFlatItemList.get(position).isParent()
                ? mFlatItemList.get(position).getParent()
                : mFlatItemList.get(position).getChild();
        if (longClickListener != null) {
            longClickListener.onItemClick(view, item, position);
        }
    }

    /**
     * This fires when the arrow of a parent that has no children is tapped.
     */
    public interface ItemClickListener {

        void onItemClick(ActionRequiredItemView actionRequiredItemView,
                ActionContentInfo actionItem);
    }

    /**
     * Tapping the row never toggles expansion. Only the arrow toggles it, or reports to
     * clickListener when the item has no children.
     */
    public class ParentHolder extends ParentViewHolder<ActionContentInfo, ActionContentInfo> {

        public ImageView arrowView;
        public View dividerView;

        public ParentHolder(@NonNull View itemView) {
            super(itemView);

            // The item layout must contain both ids. A missing arrowView makes the listener setup
            // below throw.
            arrowView = itemView.findViewById(R.id.arrowView);
            dividerView = itemView.findViewById(R.id.divider);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActionRequiredExpandableAdapter.this
                            .onItemClick(v,
                                    getAdapterPosition());
                }
            });

            arrowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    ActionContentInfo info = ActionRequiredExpandableAdapter.this.mFlatItemList
                            .get(adapterPosition).getParent();
                    // An item with children toggles and returns here, so clickListener is only
                    // reached when the child list is empty.
                    if (!ListUtils.isEmpty(info.getChildList())) {
                        if (ParentHolder.this.isExpanded()) {
                            ParentHolder.this.collapseView();
                        } else {
                            ParentHolder.this.expandView();
                        }
                        return;

                    }
                    if (clickListener != null) {
                        // The cast holds because onCreateParentViewHolder builds parent rows from
                        // ActionRequiredItemView_.
                        clickListener.onItemClick((ActionRequiredItemView) itemView, info);
                    }
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if(longClickListener != null) {
                        int position = getAdapterPosition();
                        if(position != RecyclerView.NO_POSITION) {
                            longClickListener.onItemLongClick(v, ActionRequiredExpandableAdapter.this.mFlatItemList.get(position).getParent());
                        }
                    }
                    // The long press is always consumed, even when there is no listener or no
                    // position.
                    return true;
                }
            });
        }

        @Override
        public void onExpansionToggled(boolean expanded) {
            super.onExpansionToggled(expanded);

            updateArrow(!expanded);
        }

        @Override
        public void setExpanded(boolean expanded) {
            super.setExpanded(expanded);

            updateArrow(expanded);
        }

        /**
         * The arrow points up when expanded and down when collapsed. The divider is hidden in both
         * states.
         */
        public final void updateArrow(boolean expanded) {
            if (expanded) {
                arrowView.setImageResource(R.drawable.ic_arrow_up_v3);
                dividerView.setVisibility(View.GONE);
            } else {
                arrowView.setImageResource(R.drawable.ic_arrow_down_v3);
                dividerView.setVisibility(View.GONE);
            }
        }

        @Override
        public boolean shouldItemViewClickToggleExpansion() {
            // Returning false leaves the arrow as the only expansion toggle.
            return false;
        }
    }

    public class ChildHolder extends ChildViewHolder<ActionContentInfo> {

        public ActionItemView actionItemView;

        public ChildHolder(@NonNull ActionItemView itemView) {
            super(itemView);
            this.actionItemView = itemView;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Child clicks take the same onItemClick path as parent rows.
                    ActionRequiredExpandableAdapter.this.onItemClick(v, ChildHolder.this.getAdapterPosition());
                }
            });
        }
    }
}
