/*
 * Shows filter tools in a RecyclerView as rows with an icon and a title, and reports taps. The
 * static buildTools builds the tool list in the fixed order crop, brightness, contrast,
 * saturation, blur, rotate, and skips each tool whose flag is true; the result is handed to the
 * public constructor. onCreateViewHolder inflates edit_tool_item, and MViewHolder looks up the
 * icon, title and container views once. onBindViewHolder fills those views from items and wires a
 * tap on the container to dispatchClick, which forwards the position and the whole list to the
 * listener.
 */
package com.dalveren.app.ui.image.editor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtefen.imageeditor.filter.FilterType;
import com.dalveren.app.AppStrings;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.R;
import com.dalveren.app.ViewIds;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.ui.image.editor.item.data.FilterItem;

import java.util.ArrayList;
import java.util.List;

public class RecyclerEditToolAdapter extends RecyclerView.Adapter<RecyclerEditToolAdapter.MViewHolder> {

    /**
     * Here T is List<FilterItem>, so a listener receives the full list and must index it with the
     * position to find the tapped tool.
     */
    public interface ItemClickListener<T> {
        void onItemClick(int position, View itemView, T item);
    }

    /**
     * The constructor keeps the caller's list as given, so the rows always come from the caller's
     * own list object.
     */
    public List<FilterItem> items;
    /**
     * May stay null; taps are then ignored because dispatchClick checks for null.
     */
    public ItemClickListener<List<FilterItem>> clickListener;

    /**
     * Private, so outside code can only build the adapter with a list.
     */
    private RecyclerEditToolAdapter() {
    }

    /**
     * The listener is read when the tap happens, so a listener set after binding still receives
     * clicks.
     */
    private void dispatchClick(int position, View view) {
        if (clickListener != null) {
            clickListener.onItemClick(position, view, items);
        }
    }

    // Each flag that is true leaves its tool out of the list
    public static List<FilterItem> buildTools(boolean brightness, boolean contrast,
            boolean saturation, boolean blur, boolean rotate, boolean crop) {
        // For example, buildTools(false, false, false, true, true, false) skips blur and rotate
        // and returns crop, brightness, contrast and saturation, four items; passing all true
        // returns an empty list.
        List<FilterItem> list = new ArrayList<>();
        if (!crop) {
            // Crop and rotate take their titles from string resources through the application
            // object, while the other four use fixed English titles.
            FilterItem filterItem = new FilterItem
                    .FilterItemBuilder()
                    .index(R.drawable.crop)
                    .filterType(FilterType.CROP)
                    .title(ShopeeApplication.get().getString(AppStrings.crop))
                    .selected(false)
                    .build();
            list.add(filterItem);
        }
        if (!brightness) {
            FilterItem filterItem = new FilterItem
                    .FilterItemBuilder()
                    .index(R.drawable.brightness)
                    .filterType(FilterType.BRIGHTNESS)
                    .title("Brightness")
                    .selected(true)
                    .build();
            list.add(filterItem);
        }
        if (!contrast) {
            FilterItem filterItem = new FilterItem
                    .FilterItemBuilder()
                    .index(R.drawable.contrast)
                    .filterType(FilterType.CONTRAST)
                    .title("Contrast")
                    .selected(true)
                    .build();
            list.add(filterItem);
        }
        if (!saturation) {
            FilterItem filterItem = new FilterItem
                    .FilterItemBuilder()
                    .index(R.drawable.saturation)
                    .filterType(FilterType.SATURATION)
                    .title("Saturation")
                    .selected(true)
                    .build();
            list.add(filterItem);
        }
        if (!blur) {
            FilterItem filterItem = new FilterItem
                    .FilterItemBuilder()
                    .index(R.drawable.blur)
                    .filterType(FilterType.FOCUS_BLUR)
                    .title("Blur")
                    .selected(false)
                    .build();
            list.add(filterItem);
        }
        if (!rotate) {
            // Like the rotation entry in the default provider, this item sets no filter type and
            // calls visible(true).
            FilterItem filterItem = new FilterItem
                    .FilterItemBuilder()
                    .index(R.drawable.rotate)
                    .title(ShopeeApplication.get().getString(AppStrings.rotate))
                    .visible(true)
                    .selected(false)
                    .build();
            list.add(filterItem);
        }
        return list;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {

        // The item's index holds a drawable resource id, which is why it goes straight to
        // setImageResource.
        holder.icon.setImageResource(items.get(position).getIndex());
        holder.title.setText(items.get(position).getTitle());

        // The lambda keeps the position given at this bind, and every rebind of the holder
        // replaces the listener.
        holder.container.setOnClickListener(v -> dispatchClick(position, v));
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // No parent is passed and attachToRoot is false, because RecyclerView attaches the
        // returned view itself.
        return new MViewHolder(layoutInflater.inflate(LayoutIds.edit_tool_item, null, false));
    }


    /**
     * Caches the three child views by id so that binding does not call findViewById again.
     */
    public static class MViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView title;
        public RelativeLayout container;

        public MViewHolder(@NonNull View itemView) {
            super(itemView);

            icon = itemView.findViewById(ViewIds.icon);
            title = itemView.findViewById(ViewIds.title);
            container = itemView.findViewById(ViewIds.container);
        }
    }

    /**
     * Required before binding, since getItemCount and onBindViewHolder both read items.
     */
    public RecyclerEditToolAdapter(List<FilterItem> items) {
        this.items = items;
    }

    /**
     * Can be swapped or cleared with null at any time, because dispatchClick reads the field on
     * each tap.
     */
    public void setClickListener(ItemClickListener<List<FilterItem>> clickListener) {
        this.clickListener = clickListener;
    }

}
