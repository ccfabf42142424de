package com.dalveren.sz.printer.report;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtefen.receiptprintservice.util.Logger;

/**
 * Logs which rows of a printer list are on screen: once on track(), and after each scroll while
 * exposure tracking is started.
 */
public final class ListExposureTracker {

    private static final String TAG = "ListExposureTracker";

    private static final RecyclerView.OnScrollListener SCROLL = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                track(recyclerView);
            }
        }
    };

    private ListExposureTracker() {
    }

    public static void startExposure(RecyclerView recyclerView) {
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(SCROLL);
            recyclerView.addOnScrollListener(SCROLL);
        }
    }

    public static void stopExposure(RecyclerView recyclerView) {
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(SCROLL);
        }
    }

    public static void track(RecyclerView recyclerView) {
        if (recyclerView == null || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        Logger.d(TAG, "visible rows " + lm.findFirstVisibleItemPosition() + "-" + lm.findLastVisibleItemPosition());
    }
}
