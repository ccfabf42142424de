/*
 * RecyclerView adapter that shows one row per RNPageWarp with its app name, page name and version,
 * and reports row taps to an optional click listener. Rows are inflated from
 * item_react_debug_page. An optional OnViewCallback sees each row before the adapter fills in its
 * texts.
 */
package com.dalveren.app.react;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.app.R;
import com.dalveren.app.ViewIds;

import java.util.List;

public class ReactDebugAdapter extends RecyclerView.Adapter<ReactDebugAdapter.ViewHolder> {
    /**
     * Kept as the reference that was passed in; the item count treats null as empty, but binding
     * expects a non-null list.
     */
    private List<RNPageWarp> rnPageWarps;
    private OnViewCallback onViewCallback;
    private OnItemClickListener onItemClickListener;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, RNPageWarp renderRPPage);
    }
    public interface OnViewCallback {
        public void onSetUpView(View view, int position);
    }

    public ReactDebugAdapter(List<RNPageWarp> rnPageWarps, OnViewCallback onViewCallback) {
        this.rnPageWarps = rnPageWarps;
        this.onViewCallback = onViewCallback;
    }

    /**
     * The listener receives the page at the tapped position; taps are dropped when no listener is
     * set.
     */
    private void dispatchItemClick(int position, View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position,  rnPageWarps.get(position));
        }
    }

    @Override
    public int getItemCount() {
            return rnPageWarps == null ? 0 : rnPageWarps.size();
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ReactDebugAdapter.ViewHolder holder, int position) {
        if (onViewCallback != null) {
            // Runs before the texts are set, so any text it writes to the two labels is
            // overwritten below.
            onViewCallback.onSetUpView(holder.itemView, position);
        }
        TextView titleTextView = holder.itemView.findViewById(ViewIds.tv_page_name);
        // For app "partner" and page "home", the label reads "partner: home".
        titleTextView.setText(rnPageWarps.get(position).getAppName() + ": " + rnPageWarps.get(position).getPageName());
        TextView versionTextView = holder.itemView.findViewById(ViewIds.tv_version);
        versionTextView.setText("Version: " + rnPageWarps.get(position).getAppVersion());
        // The position is captured at bind time and passed on when the row is tapped.
        holder.itemView.setOnClickListener(v -> {
            dispatchItemClick(position, v);
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_react_debug_page, parent, false);
        return  new ReactDebugAdapter.ViewHolder(view);
    }
}
