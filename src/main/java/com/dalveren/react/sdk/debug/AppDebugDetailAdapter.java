/*
 * Lists the page names of one AppRecord, one row per entry of getPages(), with each name shown in
 * tv_content. An optional OnViewCallback runs first on every bind so a host can adjust the row. An
 * optional OnItemClickListener receives the position, the record and the page string when a row is
 * tapped. Both are null-checked where they are used, so either may be left unset.
 */
package com.dalveren.react.sdk.debug;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.react.sdk.R;
import com.dalveren.react.sdk.packagemanager.app.AppRecord;

public class AppDebugDetailAdapter extends RecyclerView.Adapter<AppDebugDetailAdapter.ViewHolder> {

    private AppRecord appRecord;
    private OnViewCallback onViewCallback;
    private OnItemClickListener onItemClickListener;

    public AppDebugDetailAdapter(AppRecord appRecord, OnViewCallback callback) {
        this.appRecord = appRecord;
        this.onViewCallback = callback;
    }

    @Override
    public int getItemCount() {
        // A null record gives zero rows, which also keeps onBindViewHolder from dereferencing it.
        return appRecord == null? 0 : appRecord.getPages().size();
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if (onViewCallback != null) {
            // Runs before the title is set, so any text the callback puts in tv_content is
            // overwritten by the page name.
            onViewCallback.onSetUpView(holder.itemView, position);
        }
        TextView title = holder.itemView.findViewById(R.id.tv_content);
        title.setText(appRecord.getPages().get(position));
        // The lambda captures the position at bind time; each bind of a recycled view replaces the
        // previous listener.
        holder.itemView.setOnClickListener(v -> notifyItemClick(position, v));
    }

    /**
     * on item click
     * @param position item position
     * @param itemView clicked view
     */
    private void notifyItemClick(int position, View itemView) {
        if (onItemClickListener != null) {
            // Looks the page up again at click time, so the listener reads whatever the record's
            // list holds at that index now.
            onItemClickListener.onItemClick(position, appRecord, appRecord.getPages().get(position));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface OnViewCallback {
        void onSetUpView(View itemView, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, AppRecord record, String currentPage);
    }
}
