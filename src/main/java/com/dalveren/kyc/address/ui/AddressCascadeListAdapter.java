/*
 * Shows a list of strings as tappable rows in a RecyclerView. setCascadeItems swaps in a new
 * CascadeItems list and redraws every row. Each bound row shows one string, and a tap on a row
 * reports its view and position to the registered OnItemClickListener.
 */
package com.dalveren.kyc.address.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.kyc.databinding.RecycleItemAddressCascadeBinding;
import com.dalveren.log.LogUtil;

import java.util.List;

public class AddressCascadeListAdapter extends RecyclerView.Adapter<AddressCascadeListAdapter.AddressCascadeViewHolder> {
    @Nullable
    public CascadeItems cascadeItems;
    public OnItemClickListener itemClickListener;

    @Override
    public int getItemCount() {
        return cascadeItems == null || cascadeItems.items == null ? 0 : cascadeItems.items.size();
    }

    /**
     * Clicks are dropped while no listener is set; the listener gets the row's itemView, which is
     * the view the click handler is attached to.
     */
    private void dispatchItemClick(AddressCascadeViewHolder holder, int position, View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(holder.itemView, position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AddressCascadeViewHolder viewHolder, int i) {
        // Only called for positions below getItemCount, which is zero while cascadeItems is null,
        // so the list is non-null here.
        String value = cascadeItems.items.get(i);
        LogUtil.debug("KYC_AddressCascadeListAdapter", "onBindViewHolder:" + value);
        viewHolder.bind(value);
        // The handler is replaced on every bind, so a recycled row reports the position it was
        // last bound to.
        viewHolder.itemView.setOnClickListener(v -> dispatchItemClick(viewHolder, i, v));
    }

    @NonNull
    @Override
    public AddressCascadeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        RecycleItemAddressCascadeBinding itemBinding = RecycleItemAddressCascadeBinding.inflate(inflater, parent, false);
        return new AddressCascadeViewHolder(itemBinding);
    }

    public void setCascadeItems(@NonNull CascadeItems items) {
        cascadeItems = items;
        // Every row is rebound, with no per-item change tracking.
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static class AddressCascadeViewHolder extends RecyclerView.ViewHolder {
        public final RecycleItemAddressCascadeBinding binding;

        public AddressCascadeViewHolder(@NonNull RecycleItemAddressCascadeBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        public void bind(String value) {
            binding.cascadeText.setText(value);
        }
    }

    public static class CascadeItems {
        /**
         * Holds the list that was passed in, not a copy, and the enclosing adapter reads it
         * directly.
         */
        private final List<String> items;

        public CascadeItems(@NonNull List<String> items) {
            this.items = items;
        }
    }
}
