/*
 * Each GalleryItemInfo is wrapped in a fresh GalleryData at bind time, and taps and checkbox
 * changes go to caller-set listeners. The SelectionChecker decides both which paths show as
 * checked and whether a check is accepted. Without a checker nothing shows checked and
 * getFilteredData returns an empty list.
 */
package com.dalveren.app.ui.gallery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.app.data.viewmodel.GalleryItemInfo;
import com.dalveren.app.util.GalleryDataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid adapter for gallery items. The tag (the source key) picks which GalleryDataUtils.isSupported
 * rules apply, and items the filter rejects are shown disabled.
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {

    /**
     * Passed to the cell factory to pick the cell variant; fixed for the adapter's lifetime.
     */
    public final boolean isMultiple;
    /**
     * setItems stores the given list itself, not a copy, and does not notify observers.
     */
    public List<GalleryItemInfo> items = new ArrayList<>();
    public SelectionChecker selectionChecker;
    public ItemClickListener itemClickListener;
    public String tag;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public GalleryItemView view;

        public ViewHolder(GalleryItemView itemView) {
            super(itemView);
            this.view = itemView;
        }
    }

    public GalleryAdapter(boolean isMultiple, String tag) {
        this.isMultiple = isMultiple;
        this.tag = tag;
    }

    @Override
    public GalleryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GalleryItemView itemView = InflatedGalleryItemView.build(parent.getContext(), isMultiple);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final GalleryItemInfo info = items.get(position);
        // The cell's checked flag is the checker's isPathSelectable result, and it is disabled
        // exactly when the tag-based support check fails.
        final GalleryData data =
            GalleryData.fromItemInfo(info, isPathSelectable(info.getPath()),
                !GalleryDataUtils.isSupported(info, tag));

        holder.view.accept(data);
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is -1 while the holder is not bound to a position, such as
                // during removal; taps then are dropped.
                if (itemClickListener != null && holder.getAdapterPosition() != -1) {
                    itemClickListener.onItemClick(getFilteredData(), holder.getAdapterPosition(), data);
                }
            }
        });
        holder.view.setCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (selectionChecker != null) {
                    // Set before asking the checker so the bound data reflects the new state if
                    // the change is accepted.
                    data.isChecked = isChecked;
                    if (!selectionChecker.onItemCheckedChange(info, isChecked)) {
                        // Selection was rejected: uncheck without re-triggering this listener
                        data.isChecked = false;
                        holder.view.setCheckedChangeListener(null);
                        holder.view.checkBox.setChecked(false);
                        holder.view.setCheckedChangeListener(this);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the item's hashCode, so two items with equal hashes get the same id.
        return items.get(position).hashCode();
    }

    /**
     * Builds a new list on each call, keeping only items that are both selectable and supported.
     * For example, 5 items with 2 unsupported and all selectable give 3 entries. Each kept entry
     * is checked (its selectability was just confirmed) and never disabled.
     */
    public final List<GalleryData> getFilteredData() {
        List<GalleryData> toReturn = new ArrayList<>();
        for (GalleryItemInfo item : items) {
            boolean passesfilter = GalleryDataUtils.isSupported(item, tag);
            if (isPathSelectable(item.getPath()) && passesfilter) {
                toReturn.add(GalleryData.fromItemInfo(item, isPathSelectable(item.getPath()), false));
            }
        }
        return toReturn;
    }

    public GalleryItemInfo getItem(int index) {
        return items.get(index);
    }

    public void setItems(List<GalleryItemInfo> infos) {
        items = infos;
    }

    public void setSelectionChecker(SelectionChecker selectionChecker) {
        this.selectionChecker = selectionChecker;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * With no checker set, no path counts as selectable, which also leaves every cell unchecked.
     */
    public final boolean isPathSelectable(String path) {
        if (selectionChecker != null) {
            return selectionChecker.isPathSelectable(path);
        }
        return false;
    }

    public interface ItemClickListener {
        void onItemClick(List<GalleryData> items, int position, GalleryData item);
    }

    public interface SelectionChecker {
        boolean isPathSelectable(String path);

        /**
         * Returning false rejects the change, and the bind-time listener then unchecks the box
         * without re-entering itself.
         */
        boolean onItemCheckedChange(GalleryItemInfo item, boolean newSelectionState);
    }

}
