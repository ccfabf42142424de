package com.dalveren.shopeetracker.bimodel;

import java.util.List;

/**
 * The impressions of one target type.
 */
public class TrackingImpressions {
    public String targetType;
    public List<TrackingImpression> impressions;
}
