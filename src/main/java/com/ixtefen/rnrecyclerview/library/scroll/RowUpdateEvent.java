/*
 * Sends a row's index, id, type and a state string to JavaScript as the onUpdateView event. Like
 * the scroll event, it is pooled: obtain reuses a spare instance or allocates one, and setValues
 * overwrites every field and the view id. dispatch serializes the four fields, and onDispose puts
 * the instance back for the next obtain.
 */
package com.ixtefen.rnrecyclerview.library.scroll;

import androidx.core.util.Pools;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

public class RowUpdateEvent extends Event<RowUpdateEvent> {

    /**
     * Keeps at most 8 spare events; when acquire returns null because the pool is empty, obtain
     * allocates a new one.
     */
    public static final Pools.SynchronizedPool<RowUpdateEvent> pool =
            new Pools.SynchronizedPool<>(8);

    public int rowIndex;
    public String state;
    public String rowType;
    public String rowId;


    public static RowUpdateEvent obtain(
            int viewId,
            int rowIndex,
            String rowId,
            String rowType,
            String state) {

        RowUpdateEvent event = pool.acquire();
        if (event == null) {
            event = new RowUpdateEvent();
        }
        event.setValues(viewId, rowIndex, rowId, rowType, state);
        return event;
    }

    public final void setValues(
            int viewId,
            int rowIndex,
            String rowId,
            String rowType,
            String state) {
        // init must run on each reuse so that the event carries the new view id instead of the one
        // from its previous use.
        super.init(viewId);
        this.rowIndex = rowIndex;
        this.rowId = rowId;
        this.rowType = rowType;
        this.state = state;
    }

    public RowUpdateEvent() {
    }

    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
        rctEventEmitter.receiveEvent(getViewTag(), getEventName(), serializeEventData());
    }

    public final WritableMap serializeEventData() {

        WritableMap params = Arguments.createMap();

        params.putInt("rowIndex", rowIndex);
        params.putString("rowType", rowType);
        params.putString("rowId", rowId);
        params.putString("state", state);

        return params;
    }

    @Override
    public void onDispose() {
        pool.release(this);
    }

    @Override
    public String getEventName() {
        return "onUpdateView";
    }


}
