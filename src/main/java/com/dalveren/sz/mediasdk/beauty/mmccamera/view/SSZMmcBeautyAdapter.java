/*
 * Shows beauty items with single selection and an "affected" mark. refreshItemStates looks up the
 * related beauty types for the given ids in the VideoResourceManager resource config and marks
 * each item whose type is among them. A click either unselects the current item through
 * onUnselect, or selects the clicked item if it is selectable and calls its onItemClick.
 * selectedItem and selectedPosition are kept in step by the click handler. Every state change
 * redraws through notifyChangedOnMain, which posts to the UI thread.
 */
package com.dalveren.sz.mediasdk.beauty.mmccamera.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtefen.android.appkit.thread.ThreadManager;
import com.dalveren.sz.mediacamera.video.resource.VideoResourceManager;
import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.beauty.mmccamera.SSZMmcBeautyResources;
import com.dalveren.sz.mediasdk.beauty.mmccamera.beautyitem.SSZMmcBeautyItem;
import com.dalveren.sz.mediasdk.mediautils.utils.DisplayUtils;
import com.dalveren.sz.mediasdk.ui.adapter.BaseRecyclerAdapter;
import com.dalveren.sz.mediasdk.ui.view.roundedimageview.RoundedImageView;

import java.util.HashSet;

public class SSZMmcBeautyAdapter extends BaseRecyclerAdapter<SSZMmcBeautyItem> {

    /**
     * -1 means no item is selected. It is changed together with selectedItem.
     */
    public int selectedPosition = -1;
    public SSZMmcBeautyItem selectedItem;

    public SSZMmcBeautyAdapter(Context context) {
        super(context);
    }

    /**
     * Reads at most count ids, capped at ids.length, so count 5 with 3 ids reads 3. A count of 0
     * or less reads none and clears every mark. The related types are merged into one set, and
     * null sets are skipped. Items whose type is not in that set are cleared, so each call
     * replaces the earlier marks instead of adding to them.
     */
    public void refreshItemStates(int count, int[] ids) {
        HashSet<Integer> ret = new HashSet<>();
        if (ids.length < count) {
            count = ids.length;
        }
        for (int i = 0; i < count; i++) {
            HashSet<Integer> items = VideoResourceManager.getInstance().getResourceConfig().getRelatedTypes(ids[i]);
            if (items != null) {
                ret.addAll(items);
            }
        }
        for (SSZMmcBeautyItem item : getDataList()) {
            if (ret.contains(item.getBeautyType())) {
                item.markAffected();
            } else {
                item.clearAffected();
            }
        }
        notifyChangedOnMain();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof MmcViewHolder) {
            MmcViewHolder holder = (MmcViewHolder) viewHolder;
            final SSZMmcBeautyItem beautyItem = dataList.get(position);
            holder.iconView.setImageDrawable(context.getResources().getDrawable(SSZMmcBeautyResources.getIconRes(beautyItem.getBeautyType())));
            holder.labelView.setText(SSZMmcBeautyResources.getName(beautyItem.getBeautyType()));
            // A row is highlighted only when its position matches and the item is selectable.
            holder.itemView.setSelected(position == selectedPosition && beautyItem.isSelectable());

            // 设置效果栏显示状态
            boolean isEnable = beautyItem.isEnable;
            holder.iconView.setEnabled(isEnable);

            // Makes the selected row's label bold.
            updateTypeface(holder.labelView, position, beautyItem);

            // Compares by identity with selectedItem, so clicking the selected item again
            // unselects it. Clicking a non-selectable item still calls onItemClick but keeps the
            // current selection. When a different item is selected, the old one gets no onUnselect
            // call.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedItem == beautyItem) {
                        selectedItem.onUnselect();
                        selectedItem = null;
                        selectedPosition = -1;
                    } else {
                        if (beautyItem.isSelectable()) {
                            selectedItem = beautyItem;
                            selectedPosition = position;
                        }
                        beautyItem.onItemClick();
                    }

                    notifyChangedOnMain();
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_mmc_beauty, parent, false);
        return new MmcViewHolder(view);
    }

    public static class MmcViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView imageView;
        public ImageView iconView;
        public TextView labelView;
        public RelativeLayout itemContainer;

        public MmcViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each row is a square whose side is the screen width minus the 14dp margin and five
            // 8dp paddings, divided by 5.5. At 3x density a 1080px screen gives (1080 - 42 - 120)
            // / 5.5 = 166.9, which is cast to 166px.
            int width = DisplayUtils.getScreenWidth(itemView.getContext());
            int margin = DisplayUtils.dpToPx(itemView.getContext(), 14); //recyclerview 左右和的
            int paddingRight = DisplayUtils.dpToPx(itemView.getContext(), 8); //recyclerview padding的
            int visibleCount = 5;
            float blurIconWidth = (width - margin - (paddingRight * visibleCount)) / (visibleCount + 0.5f);
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams((int) blurIconWidth, (int) blurIconWidth);

            itemContainer = itemView.findViewById(ViewIds.rl_container);
            itemContainer.setLayoutParams(params);

            imageView = itemView.findViewById(ViewIds.iv_image);
            iconView = itemView.findViewById(ViewIds.iv_icon);
            labelView = itemView.findViewById(ViewIds.tv_name);
        }
    }

    /**
     * Clears only the affected marks. selectedItem and selectedPosition are left as they are.
     */
    public void deselectAll() {
        for (SSZMmcBeautyItem item : getDataList()) {
            item.clearAffected();
        }
        notifyChangedOnMain();
    }

    /**
     * Returns early for non-selectable items after setting their typeface to normal.
     */
    public final void updateTypeface(TextView textView, int position, SSZMmcBeautyItem beautyItem) {
        if (!beautyItem.isSelectable()) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            return;
        }
        if (position == selectedPosition) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    private void notifyChanged() {
        notifyDataSetChanged();
    }

    /**
     * Posts the redraw through ThreadManager to the UI thread, so refreshItemStates and
     * deselectAll can be called from other threads.
     */
    public void notifyChangedOnMain() {
        ThreadManager.getInstance().runOnUiThread(this::notifyChanged);
    }

    public SSZMmcBeautyItem getSelectedItem() {
        return selectedItem;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }
}
