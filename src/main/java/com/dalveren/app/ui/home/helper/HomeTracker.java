/*
 * Static helpers that send home page tracking events through the activity's page tracker, all
 * under the page type "partner_app_homepage". Each helper does nothing when the activity or its
 * tracker is null, so callers need no checks. Click helpers send a JSON payload, or the tracker's
 * empty data, with a target and section name; view helpers send impressions or a page view.
 */
package com.dalveren.app.ui.home.helper;

import com.google.gson.JsonObject;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.tracking.trackingv3.model.Info;
import com.dalveren.app.tracking.trackingv3.model.ViewCommon;
import com.dalveren.app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeTracker {
    /**
     * Banner type 1 maps to "slim_banner" and 3 to "normal_banner"; any other type is sent with an
     * empty target name.
     */
    public static void trackBannerClick(BaseActivity ctx, int type, String bannerUrl, int position) {
        if (ctx == null) {
            return;
        }
        PageTracker tracker = ctx.getBiTrackerV3();
        if (tracker != null) {
            JsonObject object = new JsonObject();
            object.addProperty("banner_url", bannerUrl);
            object.addProperty("banner_location", position);
            String bannerType = "";
            if (type == 1) {
                bannerType = "slim_banner";
            } else if (type == 3) {
                bannerType = "normal_banner";
            }
            tracker.trackClick(bannerType, "", object, "partner_app_homepage");
        }
    }

    /**
     * Sends a single-item impression list with the same banner type mapping as trackBannerClick.
     */
    public static void trackBannerListView(BaseActivity ctx, int type, String bannerUrl, int position) {
        if (ctx == null) {
            return;
        }
        PageTracker tracker = ctx.getBiTrackerV3();
        if (tracker != null) {
            JsonObject object = new JsonObject();
            object.addProperty("banner_url", bannerUrl);
            object.addProperty("banner_location", position);
            List<JsonObject> objectList = new ArrayList<>();
            objectList.add(object);
            String bannerType = "";
            if (type == 1) {
                bannerType = "slim_banner";
            } else if (type == 3) {
                bannerType = "normal_banner";
            }
            tracker.trackSectionImpressions("", bannerType, objectList, "partner_app_homepage");
        }
    }

    /**
     * Logged as a "navigation" click in the "bottom_bar" section with the tapped name.
     */
    public static void trackNavigationClick(BaseActivity ctx, String naviName) {
        if (ctx == null) {
            return;
        }
        PageTracker tracker = ctx.getBiTrackerV3();
        if (tracker != null) {
            JsonObject object = new JsonObject();
            object.addProperty("navi_name", naviName);
            tracker.trackClick("navigation", "bottom_bar", object, "partner_app_homepage");
        }
    }

    /**
     * Position is the feature's index as passed by the caller, sent as "feature_location".
     */
    public static void trackFeatureClick(BaseActivity ctx, String featureName, int position) {
        if (ctx == null) {
            return;
        }
        PageTracker tracker = ctx.getBiTrackerV3();
        if (tracker != null) {
            JsonObject object = new JsonObject();
            object.addProperty("feature", featureName);
            object.addProperty("feature_location", position);
            tracker.trackClick("feature", "home_circle", object, "partner_app_homepage");
        }
    }

    public static void trackHomeCircleView(BaseActivity ctx) {
        if (ctx == null) {
            return;
        }
        PageTracker tracker = ctx.getBiTrackerV3();
        if (tracker != null) {
            tracker.trackImpressionByType("partner_app_homepage", "home_circle");
        }
    }

    /**
     * The initial tracking flag and its negation fill ViewCommon's first two fields, so exactly
     * one of them is true.
     */
    public static void trackPageView(BaseActivity ctx) {
        if (ctx == null) {
            return;
        }
        PageTracker tracker = ctx.getBiTrackerV3();
        if (tracker != null) {
            tracker.trackViewWithPageType("partner_app_homepage", new ViewCommon(
                    ctx.isInitialTracking(),
                    !ctx.isInitialTracking(),
                    ctx.getPageId(),
                    ""
            ), null);
        }
    }

    public static void trackMyApplicationClick(BaseActivity ctx) {
        if (ctx == null) {
            return;
        }
        PageTracker tracker = ctx.getBiTrackerV3();
        if (tracker != null) {
            tracker.trackClick("my_application", "", PageTracker.EMPTY_DATA, "partner_app_homepage");
        }
    }

    public static void trackSalesSummaryClick(BaseActivity ctx) {
        if (ctx == null) {
            return;
        }
        PageTracker tracker = ctx.getBiTrackerV3();
        if (tracker != null) {
            tracker.trackClick("sales_summary", "", PageTracker.EMPTY_DATA, "partner_app_homepage");
        }
    }

    /**
     * Impression built from page type and section only, with no extra data.
     */
    public static void trackSalesSummaryView(BaseActivity ctx) {
        if (ctx == null) {
            return;
        }
        PageTracker tracker = ctx.getBiTrackerV3();
        if (tracker != null) {
            tracker.trackImpression(
                    Info.InfoBuilder.builder()
                            .withPageType("partner_app_homepage")
                            .withPageSection("sales_summary")
            );
        }
    }

    /**
     * Records whether the notification entry was highlighted at click time.
     */
    public static void trackNotificationClick(BaseActivity ctx, boolean isHighlighted) {
        if (ctx == null) {
            return;
        }
        PageTracker tracker = ctx.getBiTrackerV3();
        if (tracker != null) {
            JsonObject object = new JsonObject();
            object.addProperty("is_highlighted", isHighlighted);
            tracker.trackClick("notification", "title_bar", object, "partner_app_homepage");
        }
    }

    public static void trackSwitchStoreClick(BaseActivity ctx) {
        if (ctx == null) {
            return;
        }

        PageTracker tracker = ctx.getBiTrackerV3();
        if (tracker != null) {
            tracker.trackClick("switch_store", "title_bar", PageTracker.EMPTY_DATA, "partner_app_homepage");
        }
    }
}
