package com.dalveren.app.ui.actionbox2;

import android.view.View;
import android.view.ViewGroup;

import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.bignerdranch.expandablerecyclerview.model.ExpandableWrapper;
import com.dalveren.app.data.viewmodel.ActionContentInfo;
import com.dalveren.app.ui.actionbox.actionrequired.ActionRequiredItemView_;
import com.dalveren.app.ui.actionbox2.item.ActionItemView_;
import com.dalveren.app.ui.actionbox2.item.ActionParentViewHolder;
import com.dalveren.app.ui.base.RecyclerBaseExpandableAdapter;

/**
 * Both parent and child rows hold ActionContentInfo. Parent rows are built from
 * ActionRequiredItemView_ and child rows from ActionItemView_.
 */
public class ActionExpandableAdapter
        extends RecyclerBaseExpandableAdapter<ActionContentInfo, ActionContentInfo> {

    @Override
    public View createChildView(ViewGroup parent) {
        return ActionItemView_.create(parent.getContext());
    }

    @Override
    public ParentViewHolder createParentViewHolder(
            ViewGroup parent,
            RecyclerBaseExpandableAdapter.ParentExpandListener<ActionContentInfo> listener) {
        return new ActionParentViewHolder(
                ActionRequiredItemView_.build(parent.getContext()),
                listener);
    }

    @Override
    public void bindParentView(ParentViewHolder parentHolder, ActionContentInfo data) {
        ActionParentViewHolder holder = (ActionParentViewHolder) parentHolder;
        // Each bind resets the expansion to the data's initial flag.
        holder.setExpanded(data.isInitiallyExpanded());
    }

    @Override
    public ActionContentInfo createPlaceholderItem(long id) {
        // Only the id is set on a placeholder.
        ActionContentInfo info = new ActionContentInfo();
        info.setId(id);
        return info;
    }

    @Override
    public long getItemId(int position) {
        ExpandableWrapper<ActionContentInfo, ActionContentInfo> item = mFlatItemList
                .get(position);
        if (item.isParent()) {
            return item.getParent().getId();
        } else {
            // Child ids are negated so a child never shares a stable id with a parent of the same
            // id. For example, id 42 gives 42 as a parent and -42 as a child.
            return item.getChild().getId() * -1;
        }
    }
}
