/*
 * Reports a batch of impressions as a UserActionV2 log. reportImpressions wraps the list in
 * TrackingImpressions with a prefixed target type, places that in a TrackingImpressionsEvent with
 * the page id, and logs it. Callers must set pageId, targetPrefix and enabled on the public fields
 * first.
 */
package com.dalveren.app.tracking;

import com.dalveren.shopeetracker.bimodel.TrackingImpression;
import com.dalveren.shopeetracker.bimodel.TrackingImpressions;
import com.dalveren.shopeetracker.bimodel.TrackingImpressionsEvent;
import com.dalveren.shopeetracker.model.UserActionV2;

import java.util.List;

public class ImpressionTracker {
  public String pageId;
  public String targetPrefix;
  public boolean enabled;

  public final String buildTargetType(String targetType) {
    // For prefix "home" and type "banner" this gives "home.banner"; an unset prefix yields
    // "null.banner".
    return targetPrefix + "." + targetType;
  }

  public void reportImpressions(String targetType, List<TrackingImpression> impressions) {
    if (!enabled || impressions == null || impressions.isEmpty() || targetType == null || targetType.isEmpty()) {
      return;
    }

    TrackingImpressions trackingImpressions = new TrackingImpressions();
    trackingImpressions.impressions = impressions;
    trackingImpressions.targetType = buildTargetType(targetType);

    TrackingImpressionsEvent impressionsEvent = new TrackingImpressionsEvent();
    impressionsEvent.impressions = trackingImpressions;
    impressionsEvent.pageId = pageId;

    UserActionV2 action = UserActionV2.create(impressionsEvent);
    action.log();
  }
}
