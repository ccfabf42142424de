/*
 * Debug screen that lists per-event counts from EventCounter, inbound first and then outbound,
 * each group under a header row. onCreate sets the layout, connects the list to the adapter and
 * the buttons to their actions, then loads the data. Refresh reloads the counts, and the open-page
 * button hands this activity to ProviderTrackRegistry.addTestTrack.
 */
package com.dalveren.sz.track.test;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.dalveren.sz.track.TrackIdRes;
import com.dalveren.sz.track.ResIds;
import com.dalveren.tracking.api.ProviderTrackRegistry;
import com.dalveren.tracking.persistence.EventCounter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TrackInfoActivity extends Activity {

    /**
     * The adapter wraps this same list, so it must be changed in place, not reassigned, for the
     * ListView to see updates.
     */
    public List<TrackInfoItem> items = new ArrayList<>();
    public TrackInfoAdapter adapter = new TrackInfoAdapter(items);

    private void onRefreshClick(View view) {
        reloadTrackInfo();
    }

    private void onOpenPageClick(View view) {
        openTrackingPage();
    }

    /**
     * Turns each count entry into a view type 2 row, which the adapter draws with its entry
     * layout; row order follows the map's iteration order.
     */
    public final List<TrackInfoItem> buildItems(Map<String, Integer> items) {
        List<TrackInfoItem> list = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : items.entrySet()) {
            list.add(new TrackInfoItem(2, entry.getKey(), entry.getValue().intValue()));
        }
        return list;
    }

    public final void bindViews() {
        ((ListView) findViewById(TrackIdRes.trackInfoList)).setAdapter(adapter);
        findViewById(TrackIdRes.refreshButton).setOnClickListener(view -> onRefreshClick(view));
        findViewById(TrackIdRes.openPageButton).setOnClickListener(view -> onOpenPageClick(view));
        findViewById(TrackIdRes.spareButton).setOnClickListener(view -> {
        });
        findViewById(TrackIdRes.extraButton).setOnClickListener(view -> {
        });
    }

    public final void openTrackingPage() {
        ProviderTrackRegistry.addTestTrack(this);
    }

    public final void reloadTrackInfo() {
        // Clearing first keeps a refresh from duplicating rows. Header rows use view type 0 with a
        // null third value, and notifyDataSetChanged makes the list redraw.
        items.clear();
        items.add(new TrackInfoItem(0, "入库数据", null));
        items.addAll(buildItems(EventCounter.getInstance().getInboundCounts(this)));
        items.add(new TrackInfoItem(0, "出库数据", null));
        items.addAll(buildItems(EventCounter.getInstance().getOutboundCounts(this)));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResIds.activityTrackInfo);
        bindViews();
        reloadTrackInfo();
    }
}
