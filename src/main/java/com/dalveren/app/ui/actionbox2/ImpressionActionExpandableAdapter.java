package com.dalveren.app.ui.actionbox2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.model.ExpandableWrapper;
import com.dalveren.app.data.viewmodel.ActionContentInfo;
import com.dalveren.app.tracking.impression.RecyclerViewImpressionObserver;
import com.dalveren.app.tracking.impression.TrackingImpressionItem;
import com.dalveren.app.ui.actionbox2.view.head.ActionBoxHeaderContract;
import com.dalveren.app.ui.base.RecyclerBaseAdapter;

import kotlin.jvm.functions.Function1;

/**
 * This adds impression tracking. Row attach and detach are reported to the observer, and header
 * trackers are started and stopped.
 */
public class ImpressionActionExpandableAdapter
        extends ActionExpandableAdapter {

    public RecyclerViewImpressionObserver impressionObserver;

    public ImpressionActionExpandableAdapter(@NonNull RecyclerViewImpressionObserver observer) {
        this.impressionObserver = observer;
        this.impressionObserver.setItemProvider(new Function1<Integer, TrackingImpressionItem>() {
            @Override
            public TrackingImpressionItem invoke(Integer index) {
                // A null or out-of-range index yields null, so nothing is reported for that
                // position.
                if(index == null
                        || mFlatItemList.isEmpty()
                        || index < 0
                        || index >= mFlatItemList.size()) {
                    return null;
                }
                ExpandableWrapper<ActionContentInfo, ActionContentInfo> item = mFlatItemList.get(index);
                if (item.isParent()) {
                    ActionContentInfo actionContentInfo = item.getParent();
                    // Parent rows with id -98 or -99 report no impression.
                    if (actionContentInfo != null && (actionContentInfo.getId() == -98 || actionContentInfo.getId() == -99)) {
                        return null;
                    }
                }
                // Every tracked ActionContentInfo must be a TrackingImpressionItem, or this cast
                // throws.
                return (TrackingImpressionItem) (item.isParent() ? item.getParent() : item.getChild());
            }
        });
    }

    @Override
    public void onAdapterItemAction(RecyclerBaseAdapter.ViewProvider footerAdapter) {
        super.onAdapterItemAction(footerAdapter);

        // The position offset is 1 while a footer is set and 0 otherwise.
        if (impressionObserver != null)
            this.impressionObserver.setPositionOffset(footerAdapter == null ? 0 : 1);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The adapter position may be NO_POSITION (-1), which the item provider turns into null.
        if (impressionObserver != null)
            impressionObserver.recordImpressionTime(holder.getAdapterPosition());

        View view = holder.itemView;
        if (view instanceof ActionBoxHeaderContract) {
            ((ActionBoxHeaderContract) view).getTracker().resume();
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (impressionObserver != null)
            impressionObserver.flushImpression(holder.getAdapterPosition());

        View view = holder.itemView;
        if (view instanceof ActionBoxHeaderContract) {
            ((ActionBoxHeaderContract) view).getTracker().pause();
        }
    }
}
