package com.dalveren.shopeetracker.bimodel;

/**
 * One impressed item: its data as a JSON string.
 */
public class TrackingImpression {
    public String targetData;
}
