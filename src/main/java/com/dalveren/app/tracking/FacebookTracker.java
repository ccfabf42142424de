/*
 * Logs product items to Facebook app events. logProduct creates an AppEventsLogger on first use
 * through initLogger, parses a JSON string into a FacebookLogItem with the shared Gson instance,
 * and passes its fields on. Any failure in creating the logger, parsing or logging is swallowed,
 * so a call may silently log nothing.
 */
package com.dalveren.app.tracking;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;
import com.dalveren.app.tracking.trackingv3.model.FacebookLogItem;
import com.dalveren.app.web.WebRegister;

public class FacebookTracker {

    public final Context context;
    public AppEventsLogger logger;

    public FacebookTracker(Context context) {
        this.context = context;
    }

    public static FacebookTracker create(Context context) {
        return new FacebookTracker(context);
    }

    /**
     * Creates the logger once; if creation throws, logger stays null and the next call tries
     * again.
     */
    public final void initLogger() {
        if (logger == null) {
            try {
                logger = AppEventsLogger.newLogger(context);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Log a product item directly to facebook analytics
     *
     * @param data product info as a JSON string
     */
    public void logProduct(String data) {
        initLogger();
        if (logger != null) {
            try {
                FacebookLogItem logItem = WebRegister.GSON.fromJson(data, FacebookLogItem.class);
                // Passes null for the two parameters after the currency; a malformed JSON string
                // or a failing field conversion ends in the ignored catch below.
                logger.logProductItem(
                        logItem.getId(),
                        logItem.getAvailabilityEnum(),
                        logItem.getConditionEnum(),
                        logItem.getDescription(),
                        logItem.getImage_link(),
                        logItem.getLink(),
                        logItem.getTitle(),
                        logItem.getPriceAsDecimal(),
                        logItem.getCurrencyEnum(),
                        null,
                        null,
                        logItem.getBrand(),
                        logItem.getParametersAsBundle()
                );
            } catch (Exception ignored) {

            }
        }
    }
}
