/*
 * Displays business items in a RecyclerView, with every row inflated from item_business. All row
 * content is set by the OnViewCallback passed in at construction, which receives the item view and
 * its position. Row clicks are forwarded to an optional OnItemClickListener together with the
 * matching item.
 */
package com.dalveren.react.sdk.debug.business;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.react.sdk.R;

import java.util.List;

public class ReactDebugAdapter extends RecyclerView.Adapter<ReactDebugAdapter.ViewHolder> {

    private List<BusinessItem> mBusinessItems;

    private OnViewCallback onViewCallback;

    private OnItemClickListener onItemClickListener;

    /**
     * The click is ignored when no listener is set.
     */
    private void dispatchItemClick(int position, View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position, mBusinessItems.get(position));
        }
    }


    public interface OnViewCallback {
        void onSetUpView(View itemView, int position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_business, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list.
        return mBusinessItems == null ? 0 : mBusinessItems.size();
    }

    public ReactDebugAdapter(List<BusinessItem> businessItems, OnViewCallback onViewCallback) {
        this.mBusinessItems = businessItems;
        this.onViewCallback = onViewCallback;
    }

    public interface OnItemClickListener {
        void onItemClick(int postition, BusinessItem item);
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Without a callback, rows stay as inflated.
        if (onViewCallback != null) {
            onViewCallback.onSetUpView(holder.itemView, position);
        }

        // The click handler keeps the position from bind time, which is used to look up the item.
        holder.itemView.setOnClickListener((v) -> {
            dispatchItemClick(position, v);
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
