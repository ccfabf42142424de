/*
 * Activity adapter that feeds an impression observer: rows report their position when attached and
 * detached, and the observer reads entries back through an item provider set on binding. Until
 * bindImpressionObserver runs, attach and detach do only the base adapter work.
 */
package com.dalveren.app.ui.home.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.app.tracking.impression.RecyclerViewImpressionObserver;
import com.dalveren.app.tracking.impression.TrackingImpressionItem;
import com.dalveren.app.ui.base.ItemViewFactory;

import kotlin.jvm.functions.Function1;

public class ImpressionActivityAdapter extends ActivityAdapter {

    public RecyclerViewImpressionObserver impressionObserver;

    public ImpressionActivityAdapter(ItemViewFactory itemViewFactory) {
        super(itemViewFactory);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (this.impressionObserver != null) {
            // getAdapterPosition can be -1 (NO_POSITION) for a row without a current position; the
            // item provider returns null for it.
            this.impressionObserver.recordImpressionTime(holder.getAdapterPosition());
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (this.impressionObserver != null) {
            this.impressionObserver.flushImpression(holder.getAdapterPosition());
        }
    }

    public void bindImpressionObserver(@NonNull RecyclerViewImpressionObserver impressionObserver) {
        this.impressionObserver = impressionObserver;
        this.impressionObserver.setItemProvider(new Function1<Integer, TrackingImpressionItem>() {

            @Override
            public TrackingImpressionItem invoke(Integer integer) {
                // Null, negative or out-of-range indexes, or a missing list, yield null; otherwise
                // the entry is cast to TrackingImpressionItem, so entries must implement it. With
                // three items, index 2 yields the third entry and index 3 yields null.
                return (integer == null || ImpressionActivityAdapter.this.getItems() == null || integer < 0 || ImpressionActivityAdapter.this.getItems().size() <= integer || ImpressionActivityAdapter.this.getItems().size() <= integer) ? null : (TrackingImpressionItem) ImpressionActivityAdapter.this.getItems().get(integer);
            }
        });
    }
}
