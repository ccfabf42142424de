/*
 * Holds an expandable group row where only the arrow, not the whole row, toggles expansion. A
 * click on the arrow tags it with the group id and swaps it for the child list view. The click
 * then tells the optional listener the new state and expands or collapses the group. Every
 * setExpanded and onExpansionToggled call runs updateArrowState, which picks the arrow image and
 * usually restores the arrow. The exception is the tagged group while it still has no children.
 */
package com.dalveren.app.ui.actionbox2.item;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.dalveren.app.ResourceIds;
import com.dalveren.app.ViewIds;
import com.dalveren.app.data.viewmodel.ActionContentInfo;
import com.dalveren.app.ui.base.RecyclerBaseExpandableAdapter;
import com.dalveren.app.util.ListUtils;

public class ActionParentViewHolder extends ParentViewHolder<ActionContentInfo, ActionContentInfo> {
    public ImageView arrowView;
    public View childListView;
    /**
     * May be null; the click handler checks for this before calling it.
     */
    public final RecyclerBaseExpandableAdapter.ParentExpandListener<ActionContentInfo> listener;

    public ActionParentViewHolder(@NonNull View itemView, RecyclerBaseExpandableAdapter.ParentExpandListener<ActionContentInfo> listener) {
        super(itemView);
        this.listener = listener;
        // findViewById returns null when the id is missing from itemView, and a null arrow makes
        // the setOnClickListener call below throw.
        arrowView = itemView.findViewById(ViewIds.actionParentArrow);
        childListView = itemView.findViewById(ViewIds.actionParentChildList);
        arrowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remember which group was toggled
                arrowView.setTag(getParent().getGroupId());
                arrowView.setVisibility(View.GONE);
                childListView.setVisibility(View.VISIBLE);
                if (listener != null) {
                    // The listener gets the negation of isExpanded() as read here, before the toggle below
                    // runs.
                    listener.onExpandStateChanged(getParent(), !isExpanded(), getAdapterPosition());
                }

                // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the holder has no
                // bound position. Toggling is then skipped, even though the listener above has
                // already been called.
                if (getAdapterPosition() != -1) {
                    if (isExpanded()) {
                        collapseView();
                    } else {
                        expandView();
                    }
                }
            }
        });
    }

    @Override
    public boolean shouldItemViewClickToggleExpansion() {
        // Returning false makes the library ignore taps on the row itself, so expansion is driven
        // from the arrow's click handler.
        return false;
    }

    @Override
    public void onExpansionToggled(boolean expanded) {
        super.onExpansionToggled(expanded);
        // This passes the negated flag to updateArrowState, while setExpanded passes it unchanged.
        updateArrowState(!expanded);
    }

    @Override
    public void setExpanded(boolean expanded) {
        super.setExpanded(expanded);
        updateArrowState(expanded);
    }

    /**
     * Visibility is changed only when getParent() is non-null. The arrow image is set either way.
     */
    public final void updateArrowState(boolean isExpanded) {
        if (getParent() != null) {
            ActionContentInfo folderInfo = getParent();
            // For the toggled group, keep the child list view until children are available
            if (arrowView.getTag() == null
                    || folderInfo.getGroupId() != (Long) arrowView.getTag()) {
                childListView.setVisibility(View.GONE);
                arrowView.setVisibility(View.VISIBLE);
            } else if (!ListUtils.isEmpty(getParent().getChildList())) {
                childListView.setVisibility(View.GONE);
                arrowView.setVisibility(View.VISIBLE);
            }
        }

        // The image follows the argument rather than isExpanded(), so each caller decides which
        // state is drawn.
        if (isExpanded) {
            arrowView.setImageResource(ResourceIds.arrowExpanded);
        } else {
            arrowView.setImageResource(ResourceIds.arrowCollapsed);
        }
    }
}
