/*
 * Displays bundle rows from a list it holds by reference. It inflates item_bundle for each row but
 * leaves all binding to the OnViewCallback, so without a callback the rows stay as inflated. The
 * host owns both the list and the row content, and changes to items appear after
 * notifyItemChanged.
 */
package com.dalveren.react.sdk.debug.bundle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.react.sdk.R;

import java.util.List;

public class ReactDebugBundleListAdapter extends RecyclerView.Adapter<ReactDebugBundleListAdapter.ViewHolder> {

    private List<BundleItem> bundleItems;
    private OnViewCallback onViewCallback;

    public ReactDebugBundleListAdapter(List<BundleItem> bundleItems, OnViewCallback callback) {
        this.bundleItems = bundleItems;
        this.onViewCallback = callback;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return bundleItems == null? 0 : bundleItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if (onViewCallback != null) {
            onViewCallback.onSetUpView(holder.itemView, position);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bundle, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives the row view and its position; the host reads the item at that position from its
     * own list.
     */
    public interface OnViewCallback {
        void onSetUpView(View itemView, int position);
    }
}
