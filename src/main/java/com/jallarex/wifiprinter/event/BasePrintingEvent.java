/*
 * Base for printing events that adds the possible outcomes of a print request; subclasses pass in
 * their own type code.
 */
package com.jallarex.wifiprinter.event;

public class BasePrintingEvent extends BaseEvent {

    public BasePrintingEvent(int type) {
        super(type);
    }

    public enum PrintRequestStatus {
        REQUEST_SUCCEEDED,
        REQUEST_FAILED,
        REQUEST_TIME_OUT
    }
}
