/*
 * Reports item views to an ImpressionObserver as they are bound. Each bind cancels any pending
 * impression for the reused view and schedules one for the new position, and recycling cancels it.
 * Nothing is tracked while impressionObserver is null.
 */
package com.dalveren.app.ui.base;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.app.tracking.ImpressionObserver;

public class ImpressionAdapter<T> extends RecyclerTypeAdapter<T> {
    public ImpressionObserver impressionObserver;

    protected ImpressionAdapter() {
        super(null);
    }

    public final void trackImpression(RecyclerView.ViewHolder viewHolder, int position) {
        ImpressionObserver impressionObserver = this.impressionObserver;
        // A null observer, holder or item view makes this a no-op.
        if (impressionObserver == null || viewHolder == null || viewHolder.itemView == null) {
            return;
        }
        impressionObserver.scheduleImpression(viewHolder.itemView, position);
    }

    public final void untrackImpression(RecyclerView.ViewHolder viewHolder) {
        ImpressionObserver impressionObserver = this.impressionObserver;
        if (impressionObserver == null || viewHolder == null || viewHolder.itemView == null) {
            return;
        }
        impressionObserver.cancelImpression(viewHolder.itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Cancelling first keeps a reused view from reporting the position it showed before.
        untrackImpression(viewHolder);
        super.onBindViewHolder(viewHolder, position);
        trackImpression(viewHolder, position);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);
        untrackImpression(viewHolder);
    }
}
