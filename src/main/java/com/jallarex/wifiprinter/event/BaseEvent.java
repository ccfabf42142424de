/*
 * Base for events on the bus; the integer type is what PrintEventBus.observeType filters on.
 */
package com.jallarex.wifiprinter.event;

public class BaseEvent {
    public final int type;

    public BaseEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
