/*
 * Shows a list of MenuItem rows, each with an icon and a title from the tooltip_menu_item layout.
 * A tap on a row's container is passed to an optional ItemClickListener. The rows come from
 * BaseRecyclerAdapter's getDataList, which may be null and then gives zero rows.
 */
package com.dalveren.sz.mediasdk.ui.view.edit.tooltip.sticker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.ui.adapter.BaseRecyclerAdapter;

public class ToolTipMenuAdapter extends BaseRecyclerAdapter<MenuItem> {

    public ItemClickListener listener;

    public interface ItemClickListener {
        void onItemClick(MenuItem item, int position);
    }

    public ToolTipMenuAdapter(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public MenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(
                LayoutRes.tooltip_menu_item, parent, false);
        return new MenuHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MenuHolder menuHolder = (MenuHolder)holder;
        MenuItem item = getDataList().get(position);
        menuHolder.titleView.setText(item.getTitle());
        menuHolder.iconView.setImageResource(item.getIconRes());
        // A new click listener is set on every bind, replacing the one from the holder's previous
        // row. It captures the item and position as they were at this bind.
        menuHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read when the tap happens, so setListener can be called
                // after binding and still take effect. With no listener set, taps do nothing.
                if(listener != null){
                    listener.onItemClick(item,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return getDataList()==null ? 0 : getDataList().size();
    }

    /**
     * Looks up the icon, title and container views once per inflated row, so binding does not
     * search the row again.
     */
    public class MenuHolder extends RecyclerView.ViewHolder{
        public ImageView iconView;
        public TextView titleView;
        public LinearLayout container;

        public MenuHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(ViewIds.iv_icon);
            titleView = itemView.findViewById(ViewIds.tv_title);
            container = itemView.findViewById(ViewIds.ll_container);
        }
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
