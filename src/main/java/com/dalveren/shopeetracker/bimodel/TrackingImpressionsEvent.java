package com.dalveren.shopeetracker.bimodel;

/**
 * An impression event of one page.
 */
public class TrackingImpressionsEvent extends TrackingEvent {
    public String pageId;
    public TrackingImpressions impressions;

    public TrackingImpressionsEvent() {
        super("impression");
    }
}
