/*
 * Shows beauty entities as named icons and lets the user toggle one of them as selected.
 * selectedPosition is the shared state. Clicks set or clear it, updateScale writes a new scale
 * into the entity at that position, and binding reads it to highlight a row. After each click the
 * listeners are told of the new selection and the whole list is redrawn.
 */
package com.dalveren.sz.mediasdk.beauty;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.mediautils.utils.log.MediaSdkLog;
import com.dalveren.sz.mediasdk.ui.adapter.BaseRecyclerAdapter;
import com.dalveren.sz.mediasdk.ui.view.roundedimageview.RoundedImageView;

import java.util.List;

public class SSZBeautyAdapter extends BaseRecyclerAdapter<SSZBeautyEntity> {

    /**
     * Integer.MIN_VALUE means nothing is selected. The field is public, so other code can change
     * it directly.
     */
    public int selectedPosition = Integer.MIN_VALUE;
    public SSZBeautyCallbacks.OnItemClickListener clickListener;
    public SSZBeautyCallbacks.OnItemSelectListener selectChecker;

    public SSZBeautyAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public void setClickListener(SSZBeautyCallbacks.OnItemClickListener listener) {
        clickListener = listener;
    }

    public void setSelectChecker(SSZBeautyCallbacks.OnItemSelectListener checker) {
        selectChecker = checker;
    }

    /**
     * Does nothing when no item is selected. The selected entity is changed in place, and set()
     * puts the same object back. No notify call is made, so rows are not redrawn. The bound check
     * compares only against the list size.
     */
    public void updateScale(int scale) {
        if (selectedPosition == Integer.MIN_VALUE) {
            return;
        }
        List<SSZBeautyEntity> items = getDataList();
        if (items != null && items.size() > selectedPosition) {
            final SSZBeautyEntity updated = items.get(selectedPosition);
            MediaSdkLog.log("SSZBeautyAdapter", "updateBeautyEntity: last scale - " + updated.scale);
            updated.scale = scale;
            MediaSdkLog.log("SSZBeautyAdapter", "updateBeautyEntity: new scale - " + scale);
            dataList.set(selectedPosition, updated);
        }
    }

    /**
     * Sets every entity's scale back to its defaultScale and then redraws all rows. getDataList()
     * is iterated without a null check, so the list must already be set.
     */
    public void restoreDefaultScales() {
        List<SSZBeautyEntity> updated = getDataList();
        for (int i = 0; i < updated.size(); i++) {
            SSZBeautyEntity se = updated.get(i);
            se.scale = se.defaultScale;
            dataList.set(i, se);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final SSZBeautyEntity item = dataList.get(position);
        if (viewHolder instanceof BeautyViewHolder) {
            BeautyViewHolder holder = (BeautyViewHolder) viewHolder;
            holder.label.setText(item.name);
            holder.image.setImageDrawable(context.getResources().getDrawable(item.iconRes));
            // clickListener is called first and has no null check, so it must be set before any
            // row can be clicked. The handler then toggles the selection. It passes selectChecker
            // the item's scale, its mapped value, its default scale and the new selectedPosition,
            // which is Integer.MIN_VALUE when the selection was cleared.
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClick(item.type);
                    // If row 2 is selected, clicking row 2 clears the selection, while clicking
                    // row 4 makes 4 the selection.
                    if (selectedPosition != position) {
                        selectedPosition = position;
                    } else {
                        selectedPosition = Integer.MIN_VALUE;
                    }

                    if (selectChecker != null) {
                        selectChecker.onItemSelected(item.scale, mapIndexToValue(position), item.defaultScale, selectedPosition);
                        selectChecker.onSelectedPositionChanged(selectedPosition);
                    }

                    notifyDataSetChanged();
                }
            });
            // A row is highlighted only when its position matches and the checker says that
            // position can be selected. Without a checker the selected state is not touched here.
            if (selectChecker != null) {
                holder.container.setSelected(position == selectedPosition && selectChecker.isItemSelectable(position));
            }

            // Disabled items are drawn at half opacity, with image alpha 128 of 255 and label
            // alpha 0.5. Their click handler is still attached.
            if (item.isEnabled()) {
                holder.image.setImageAlpha(255);
                holder.label.setAlpha(1.0f);
            } else {
                holder.image.setImageAlpha(128);
                holder.label.setAlpha(0.5f);
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_beauty, parent, false);
        return new BeautyViewHolder(view);
    }

    public static class BeautyViewHolder extends RecyclerView.ViewHolder {
        public TextView label;
        public RoundedImageView image;
        public ConstraintLayout container;

        public BeautyViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(ViewIds.tv_name);
            image = itemView.findViewById(ViewIds.iv_image);
            container = itemView.findViewById(ViewIds.cl_container);
        }
    }

    // Maps a list position to its 1-based value; positions outside 0..4 map to 0
    public static int mapIndexToValue(int index) {
        switch (index) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            default:
                return 0;
        }
    }

    /**
     * Position 2 gives 3, and no selection (Integer.MIN_VALUE) gives 0.
     */
    public int getMappedSelectedValue() {
        return mapIndexToValue(selectedPosition);
    }
}
