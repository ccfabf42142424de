/*
 * Carries a list's scroll offset and visible-row information to JavaScript as a pooled React
 * Native event. Callers take an instance from obtain or obtainFull, which reuse a shared pool
 * before allocating a new one. setValues fills the instance, dispatch serializes it through
 * serializeEventData and hands it to the emitter, and onDispose returns it to the pool. Because
 * instances are recycled, every field is rewritten on each obtain, and no instance should be kept
 * after dispatch.
 */
package com.ixtefen.rnrecyclerview.library.scroll;

import androidx.core.util.Pools;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.PixelUtil;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

public class ScrollEvent extends Event<ScrollEvent> {

    /**
     * Shared across threads and holds at most 20 spare events; an instance released when the pool
     * is full is not kept.
     */
    public static final Pools.SynchronizedPool<ScrollEvent> pool =
            new Pools.SynchronizedPool<>(20);
    public String eventName;
    public int deltaY;
    /**
     * Integer.MIN_VALUE here marks an event without scroll data, so serializeEventData leaves out
     * offsetY and dY.
     */
    public int offsetY;
    public String dataSourceId;
    public int firstRowIndex;
    public int firstVisiblePercentage;
    public int lastRowIndex;
    public int lastVisiblePercentage;
    public ScrollEvent() {
    }

    public static ScrollEvent obtain(
            int viewId,
            String eventName,
            int dY,
            int offsetY) {

        ScrollEvent event = pool.acquire();
        if (event == null) {
            event = new ScrollEvent();
        }
        // A null dataSourceId means serializeEventData sends no visible-row block, so the -99 row
        // values never leave this object.
        event.setValues(viewId, eventName, dY, offsetY, null, -99, -99, -99, -99);
        return event;
    }

    public static ScrollEvent obtainFull(
            int viewId,
            String eventName,
            int dY,
            int offsetY,
            String dataSourceId,
            int firstRowIndex,
            int firstVisiblePercentage,
            int lastRowIndex,
            int lastVisiblePercentage) {

        ScrollEvent event = pool.acquire();
        if (event == null) {
            event = new ScrollEvent();
        }
        event.setValues(
                viewId, eventName, dY, offsetY, dataSourceId, firstRowIndex, firstVisiblePercentage, lastRowIndex, lastVisiblePercentage);
        return event;
    }

    public final void setValues(
            int viewId,
            String eventName,
            int dY,
            int offsetY,
            String dataSourceId,
            int firstRowIndex,
            int firstVisiblePercentage,
            int lastRowIndex,
            int lastVisiblePercentage) {
        super.init(viewId);
        this.eventName = eventName;
        this.deltaY = dY;
        this.offsetY = offsetY;
        this.dataSourceId = dataSourceId;
        this.firstRowIndex = firstRowIndex;
        this.firstVisiblePercentage = firstVisiblePercentage;
        this.lastRowIndex = lastRowIndex;
        this.lastVisiblePercentage = lastVisiblePercentage;
    }

    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {

        rctEventEmitter.receiveEvent(getViewTag(), getEventName(), serializeEventData());
    }

    @Override
    public String getEventName() {
        return this.eventName;
    }

    @Override
    public void onDispose() {
        // Runs once the dispatcher has finished with the event; after this, obtain may hand the
        // same object out again with new values.
        pool.release(this);
    }

    public final WritableMap serializeEventData() {

        WritableMap eventData = Arguments.createMap();

        // Example: offsetY 300 px and deltaY 10 px on a density-2 screen serialize as offsetY
        // 150.0 and dY 5.0 in DIP.
        boolean isScrollEvent = offsetY != Integer.MIN_VALUE;

        if (isScrollEvent) {
            eventData.putDouble("offsetY", PixelUtil.toDIPFromPixel(offsetY));
            eventData.putDouble("dY", PixelUtil.toDIPFromPixel(deltaY));
        }

        // The row block depends only on dataSourceId being set, so the row indices and percentages
        // are sent exactly as stored.
        if (dataSourceId != null) {
            eventData.putString("dataSourceId", dataSourceId);
            WritableMap firstVisibleRow = Arguments.createMap();

            firstVisibleRow.putInt("rowIndex", firstRowIndex);
            firstVisibleRow.putInt("visiblePercentage", firstVisiblePercentage);
            eventData.putMap("firstVisible", firstVisibleRow);

            WritableMap LastVisibleRow = Arguments.createMap();
            LastVisibleRow.putInt("rowIndex", lastRowIndex);
            LastVisibleRow.putDouble("visiblePercentage", lastVisiblePercentage);
            eventData.putMap("lastVisible", LastVisibleRow);
        }
        return eventData;
    }
}
