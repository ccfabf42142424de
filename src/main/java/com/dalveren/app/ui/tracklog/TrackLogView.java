package com.dalveren.app.ui.tracklog;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalveren.app.util.ComponentProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the tracking events kept by the user's track logger. The switch turns recording on and
 * off, a pull reloads the list, and a tap opens the event's details.
 */
public class TrackLogView extends FrameLayout {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public SwitchCompat switchView;
    public TrackLogger trackTrakLogger;

    private final LogAdapter adapter = new LogAdapter();

    public TrackLogView(Context context) {
        super(context);
        ((TrackLogComponent2) ((ComponentProvider<?>) context).getComponent()).injectTrackLogView(this);
    }

    /**
     * Runs once the layout's views are bound.
     */
    public void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        switchView.setChecked(trackTrakLogger.isEnabled());
        switchView.setOnCheckedChangeListener((button, checked) -> trackTrakLogger.setEnabled(checked));
        swipeRefreshLayout.setOnRefreshListener(() -> {
            reload();
            swipeRefreshLayout.setRefreshing(false);
        });
        reload();
    }

    public void reload() {
        adapter.setLogs(trackTrakLogger.getLogs());
    }

    private static final class LogHolder extends RecyclerView.ViewHolder {
        LogHolder(TextView view) {
            super(view);
        }
    }

    private final class LogAdapter extends RecyclerView.Adapter<LogHolder> {
        private final List<String> logs = new ArrayList<>();

        void setLogs(List<String> newLogs) {
            logs.clear();
            logs.addAll(newLogs);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public LogHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            text.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = Math.round(12 * parent.getResources().getDisplayMetrics().density);
            text.setPadding(padding, padding, padding, padding);
            text.setMaxLines(3);
            return new LogHolder(text);
        }

        @Override
        public void onBindViewHolder(@NonNull LogHolder holder, int position) {
            String json = logs.get(position);
            TrackLogEvent event = com.dalveren.app.web.WebRegister.GSON.fromJson(json, TrackLogEvent.class);
            ((TextView) holder.itemView).setText(event != null && event.eventName != null ? event.eventName : json);
            holder.itemView.setOnClickListener(v -> TrackBadgeDetailActivity_.builder(getContext())
                    .setBadgeData(json)
                    .start());
        }

        @Override
        public int getItemCount() {
            return logs.size();
        }
    }
}
