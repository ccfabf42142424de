/*
 * Renders a strategy's guide items in a RecyclerView, using each item's type as the view type: 1
 * is a title, 2 a text step and 3 an image loaded by Glide from the item's text. The item list is
 * taken from the strategy once, in the constructor, and each view type has its own holder that
 * caches its one view.
 */
package com.dalveren.app.tools.noti.guide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.tools.noti.strategy.NotiStrategy;
import com.ixbevo.merchant.biz_notification.LayoutIds;
import com.ixbevo.merchant.biz_notification.NotiViewIds;

import java.util.List;

public class NotiGuideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<NotiStrategy.GuideItem> items;

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(NotiViewIds.NOTI_TITLE_VIEW);
        }
    }

    public static class TextViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public TextViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(NotiViewIds.NOTI_TEXT_VIEW);
        }
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(NotiViewIds.NOTI_IMAGE_VIEW);
        }
    }

    public NotiGuideAdapter(NotiStrategy strategy, Context context) {
        this.context = context;
        // Items are read once; a strategy replaced later in the activity does not change the rows.
        this.items = strategy.getItems();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NotiStrategy.GuideItem item = items.get(position);
        // Binds only when the item type and holder class agree. An unknown type gets a title
        // holder from onCreateViewHolder and stays unbound, so type 4, for example, shows an empty
        // title row.
        if (item.getType() == 1 && holder instanceof TitleViewHolder) {
            TitleViewHolder viewHolder = (TitleViewHolder)holder;
            viewHolder.titleView.setText(item.getText());
        } else if (item.getType() == 2 && holder instanceof TextViewHolder) {
            TextViewHolder viewHolder = (TextViewHolder)holder;
            viewHolder.textView.setText(item.getText());
        } else if (item.getType() == 3 && holder instanceof ImageViewHolder) {
            ImageViewHolder viewHolder = (ImageViewHolder)holder;
            // Glide is keyed to the adapter's context, the activity passed in, so the load follows
            // that activity's lifecycle.
            Glide.with(context).load(item.getText()).into(viewHolder.imageView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // Rows are inflated from the application context; the parent supplies layout params
            // only and the view is not attached here.
            return new TitleViewHolder(LayoutInflater.from(ShopeeApplication.get()).inflate(LayoutIds.NOTI_GUIDE_TITLE_ITEM, parent, false));
        } else if (viewType == 2) {
            return new TextViewHolder(LayoutInflater.from(ShopeeApplication.get()).inflate(LayoutIds.NOTI_GUIDE_TEXT_ITEM, parent, false));
        } else if (viewType == 3) {
            return new ImageViewHolder(LayoutInflater.from(ShopeeApplication.get()).inflate(LayoutIds.NOTI_GUIDE_IMAGE_ITEM, parent, false));
        }
        // Fallback for any view type other than 1 to 3.
        return new TitleViewHolder(LayoutInflater.from(ShopeeApplication.get()).inflate(LayoutIds.NOTI_GUIDE_TITLE_ITEM, parent, false));
    }
}
