package com.dalveren.shopeetracker.utils;

import com.dalveren.shopeetracker.model.InfoV3;
import com.dalveren.shopeetracker.model.TrackingEventV3;
import com.dalveren.shopeetracker.model.UserActionV3;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Builds and logs the common v3 events (click, view, impression) of one source and page.
 */
public class BiTrackerV3 {

    private final String source;
    private final String pageType;

    public BiTrackerV3(String source, String pageType) {
        this.source = source;
        this.pageType = pageType;
    }

    public void trackClick(String targetType, String pageSection, JsonObject data, String pageType) {
        log("click", InfoV3.InfoBuilder.getInstance().withPageType(pageType != null ? pageType : this.pageType)
                .withPageSection(pageSection).withTargetType(targetType), data);
    }

    public void trackPageView(String pageType, String pageSection, JsonObject data) {
        log("view", InfoV3.InfoBuilder.getInstance().withPageType(pageType != null ? pageType : this.pageType)
                .withPageSection(pageSection), data);
    }

    /** One impression event whose data carries the impressed items as "viewed_objects". */
    public void trackImpression(String targetType, String pageSection, String pageType, List<JsonObject> viewedObjects) {
        JsonObject data = null;
        if (viewedObjects != null) {
            JsonArray array = new JsonArray();
            for (JsonObject o : viewedObjects) {
                array.add(o);
            }
            data = new JsonObject();
            data.add("viewed_objects", array);
        }
        log("impression", InfoV3.InfoBuilder.getInstance().withPageType(pageType != null ? pageType : this.pageType)
                .withPageSection(pageSection).withTargetType(targetType), data);
    }

    private void log(String operation, InfoV3.InfoBuilder builder, JsonObject data) {
        UserActionV3.create(new TrackingEventV3(source, InfoV3.action(operation, builder, data))).log();
    }
}
