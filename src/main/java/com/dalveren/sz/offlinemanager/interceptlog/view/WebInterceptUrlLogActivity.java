/*
 * Shows stored web intercept log entries for one group in a scrolling list, with a button that
 * wipes the stored log. onCreate reads the "group" intent extra, loads that group's entries from
 * WebInterceptDbManager into interceptLogs, and gives that same list to LogAdapter. The adapter
 * and the activity share one list, so clearing through the adapter also empties the activity's
 * copy. LogViewHolder finds and colours the four text views of each row once, and the adapter
 * fills them in every time it binds a row.
 */
package com.dalveren.sz.offlinemanager.interceptlog.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.sz.offlinemanager.R;
import com.dalveren.sz.offlinemanager.interceptlog.db.SSZWebInterceptModel;
import com.dalveren.sz.offlinemanager.interceptlog.db.WebInterceptDbManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WebInterceptUrlLogActivity extends AppCompatActivity {


    /**
     * Shared by every adapter through getTimeFormat, so every row formats the entry time the same
     * way, for example "2024-01-05 09:03:07", with Locale.CHINA fixed instead of the device
     * locale.
     */
    public final static DateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    /**
     * The adapter holds this exact list object, not a copy, so any change made here or through the
     * adapter is seen by both.
     */
    public final List<SSZWebInterceptModel> interceptLogs = new ArrayList<>();

    public static DateFormat getTimeFormat() {
        return timeFormat;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_intercept_url_log);
       RecyclerView recyclerView = findViewById(R.id.recycler_view);
       recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The group is taken as given; it is not checked for null before it is handed to
        // getLogsByGroup.
        String group = getIntent().getStringExtra("group");
        interceptLogs.addAll(WebInterceptDbManager.getInstance().getLogsByGroup(group));
        recyclerView.addItemDecoration(
                new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
       // A new adapter is built on every onCreate, so a recreated activity reloads the entries
       // from the database.
       LogAdapter adapter = new LogAdapter(interceptLogs);
       recyclerView.setAdapter(adapter);
       // Only clearAll exists on the manager here, so the button deletes stored entries of all
       // groups, not only the group being shown, and then empties the visible list.
       findViewById(R.id.clear_button).setOnClickListener(v -> {
           WebInterceptDbManager.getInstance().clearAll();
           adapter.clear();
       });
    }

    /**
     * Renders one row per entry, and the row count is always the current size of the shared list.
     */
    public static class LogAdapter extends RecyclerView.Adapter<LogViewHolder> {

        public final List<SSZWebInterceptModel> logs;

        public LogAdapter(List<SSZWebInterceptModel> logs) {
            this.logs = logs;
        }

        /**
         * Empties the shared list and then redraws the whole list, because the removed positions
         * are not tracked one by one.
         */
        public void clear() {
            logs.clear();
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return logs.size();
        }

        @Override
        public void onBindViewHolder(@NonNull LogViewHolder holder, int position) {
            // Each getter is read again from the entry at this position, so a row shows the
            // entry's current values each time it is rebound.
            LogViewHolder.getTimeView(holder).setText(getTimeFormat().format(logs.get(position).time));
            LogViewHolder.getUrlView(holder).setText(logs.get(position).url);
            LogViewHolder.getReasonView(holder).setText(logs.get(position).reason);
            // A fixed label is put before the raw duration value, which is shown as is, with no
            // unit or formatting added.
            LogViewHolder.getDurationView(holder).setText("拦截耗时: " + logs.get(position).duration);
        }

        @NonNull
        @Override
        public LogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_web_intercept_url_log, parent, false);
            return new LogViewHolder(view);
        }
    }

    /**
     * Holds the four row views so binding does not look them up again each time a recycled row is
     * reused.
     */
    public static class LogViewHolder extends RecyclerView.ViewHolder {

        public final TextView timeView;
        public final TextView urlView;
        public final TextView reasonView;
        public final TextView durationView;

        /**
         * The colours are set once here, not in onBindViewHolder, because they are the same for
         * every row and a view keeps them when its holder is reused.
         */
        public LogViewHolder(@NonNull View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.time_text);
            timeView.setTextColor(Color.BLUE);
            urlView = itemView.findViewById(R.id.url_text);
            reasonView = itemView.findViewById(R.id.reason_text);
            reasonView.setTextColor(Color.RED);
            durationView = itemView.findViewById(R.id.duration_text);
            durationView.setTextColor(Color.BLUE);
        }

        public static TextView getTimeView(LogViewHolder holder) {
            return holder.timeView;
        }

        public static TextView getUrlView(LogViewHolder holder) {
            return holder.urlView;
        }

        public static TextView getReasonView(LogViewHolder holder) {
            return holder.reasonView;
        }

        public static TextView getDurationView(LogViewHolder holder) {
            return holder.durationView;
        }
    }
}
