/*
 * The voice effects of the bottom pop window as a horizontal list of icon and name; one item is
 * selected at a time, and tapping another selects it and tells the ItemSelectListener.
 */
package com.dalveren.sz.mediasdk.vioceeffect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.sz.mediasdk.databinding.MediaSdkItemBottomPopWindowBinding;

import java.util.ArrayList;
import java.util.List;

public class VoiceEffectAdapter extends RecyclerView.Adapter<VoiceEffectAdapter.ViewHolder> {
    private final Context context;
    private final List<SSZMediaBottomPopWindowEntity> items = new ArrayList<>();
    private ItemSelectListener itemSelectListener;

    public VoiceEffectAdapter(Context context) {
        this.context = context;
    }

    public void setData(ArrayList<SSZMediaBottomPopWindowEntity> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setItemSelectListener(ItemSelectListener listener) {
        this.itemSelectListener = listener;
    }

    /** The type of the selected item; 0 when none is selected. */
    public int getLastSelectedType() {
        for (SSZMediaBottomPopWindowEntity item : items) {
            if (item.isSelect()) {
                return item.getType();
            }
        }
        return 0;
    }

    /** The position of the item of that type; -1 when the list has none. */
    public int getPositionOfType(int type) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getType() == type) {
                return i;
            }
        }
        return -1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(MediaSdkItemBottomPopWindowBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SSZMediaBottomPopWindowEntity item = items.get(position);
        holder.binding.itemImage.setImageResource(item.getIconRes());
        holder.binding.itemText.setText(item.getName());
        holder.binding.getRoot().setSelected(item.isSelect());
        holder.binding.itemView.setSelected(item.isSelect());
        holder.binding.getRoot().setOnClickListener(v -> select(holder.getAdapterPosition()));
    }

    private void select(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        SSZMediaBottomPopWindowEntity picked = items.get(position);
        for (SSZMediaBottomPopWindowEntity item : items) {
            item.setSelect(item == picked);
        }
        notifyDataSetChanged();
        if (itemSelectListener != null) {
            itemSelectListener.onItemSelected(picked, position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final MediaSdkItemBottomPopWindowBinding binding;

        ViewHolder(MediaSdkItemBottomPopWindowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
