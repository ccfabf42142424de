/*
 * Reports to JavaScript, under the fixed name onStickyHeaderChanged, which row is now shown as the
 * sticky header. StickyHeaderContainer builds a new instance for each change; these events are not
 * pooled.
 */
package com.ixtefen.rnrecyclerview.library.scroll;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

public class StickyHeaderChangedEvent extends Event<StickyHeaderChangedEvent> {

    public int rowIndex;
    public String rowType;
    public String rowId;

    public StickyHeaderChangedEvent(int viewId,
                                    int rowIndex,
                                    String rowId,
                                    String rowType) {
        super.init(viewId);
        this.rowIndex = rowIndex;
        this.rowId = rowId;
        this.rowType = rowType;
    }

    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
        // Delivered to the view whose id was passed to the constructor.
        rctEventEmitter.receiveEvent(getViewTag(), getEventName(), serializeEventData());
    }

    public final WritableMap serializeEventData() {

        WritableMap params = Arguments.createMap();
        params.putInt("rowIndex", rowIndex);
        params.putString("rowType", rowType);
        // When no header is shown, StickyHelper passes row index -1 with an empty id and an empty
        // type, so all three keys are always present.
        params.putString("rowId", rowId);

        return params;
    }

    @Override
    public String getEventName() {
        return "onStickyHeaderChanged";
    }

}
