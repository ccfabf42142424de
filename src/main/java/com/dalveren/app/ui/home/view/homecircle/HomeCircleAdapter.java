/*
 * Binds home entry items to grid cells: an image loaded with Glide, a title, and a tips label that
 * is shown only when there is text. The adapter keeps its own list, which setData replaces without
 * notifying; HomeCircleRecyclerView sends the notification afterwards. Each cell's click goes
 * through ClickDebouncer to the optional listener, together with the position and item captured at
 * bind time.
 */
package com.dalveren.app.ui.home.view.homecircle;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalveren.home.HomeIds;
import com.dalveren.home.HomeLayouts;
import com.dalveren.home.HomeResources;
import com.dalveren.utils.ClickDebouncer;

import java.util.LinkedList;
import java.util.List;

import mis_partner.AppParam;

public class HomeCircleAdapter extends RecyclerView.Adapter<HomeCircleAdapter.ItemViewHolder> {

    /**
     * getItems hands out this live list, so changes made through it bypass any notification.
     */
    public final List<AppParam.InfoObject> items = new LinkedList<>();

    @Nullable
    public HomeCircleRecyclerView.OnItemClickListener onItemClickListener = null;

    private void notifyItemClicked(int index, AppParam.InfoObject object, View view) {
        // The listener is read once into a local; when none is set, clicks do nothing.
        HomeCircleRecyclerView.OnItemClickListener listener = this.onItemClickListener;
        if (listener != null) {
            listener.onItemClick(index, object);
        }
    }

    public List<AppParam.InfoObject> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        final AppParam.InfoObject info = items.get(position);
        // A null entry is left unbound, so the recycled holder keeps whatever it showed last.
        if (info == null) {
            return;
        }

        // A new listener replaces the old one on every bind, so a recycled holder reports its
        // latest position and item.
        holder.itemView.setOnClickListener(new ClickDebouncer(view -> notifyItemClicked(position, info, view)));

        // With no image URL, no load starts and any earlier load and image are cleared.
        if (!TextUtils.isEmpty(info.getImageUrl())) {
            Glide.with(holder.imageView)
                    .load(info.getImageUrl())
                    .error(HomeResources.PLACEHOLDER)
                    .into(holder.imageView);
        } else {
            Glide.with(holder.imageView).clear(holder.imageView);
            holder.imageView.setImageDrawable(null);
        }

        holder.titleView.setText((info.getShowName()));

        // INVISIBLE still takes up layout space, so a cell has the same height whether or not it
        // shows tips.
        if (TextUtils.isEmpty(info.getTips())) {
            holder.tipsView.setVisibility(View.INVISIBLE);
        } else {
            holder.tipsView.setVisibility(View.VISIBLE);
            holder.tipsView.setText(info.getTips());
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches item views itself.
        final View view = inflater.inflate(HomeLayouts.HOME_CIRCLE_ITEM, parent, false);
        return new ItemViewHolder(view);
    }

    public void setOnItemClickListener(@Nullable HomeCircleRecyclerView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * A null list is ignored and the old items stay; an empty list clears everything.
     */
    public void setData(List<AppParam.InfoObject> data) {
        if (data == null) {
            return;
        }

        items.clear();
        items.addAll(data);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleView;
        public TextView tipsView;

        /**
         * The three child views are looked up once per holder and reused on every bind.
         */
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(HomeIds.IMAGE);
            titleView = itemView.findViewById(HomeIds.TITLE);
            tipsView = itemView.findViewById(HomeIds.TIPS);
        }
    }

}
