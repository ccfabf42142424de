/*
 * Static helpers that report onboarding screen events (button clicks, screen views and one
 * liveness-check action) to a PageTracker. Every helper returns at once when the tracker is null,
 * so callers may pass a tracker that is not yet set. Most events use the facial-verification,
 * set-address or store-info page type; one help-center click takes its page type from the caller.
 * Views get a ViewCommon built from success, fromNotification and extraInfo with an empty last
 * argument. The facial reminder and store info views also add a "source" property when
 * PushNotificationHelper reports the app was opened from a push. The class holds no state.
 */
package com.dalveren.kyc.track;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.dalveren.app.tracking.pushnotification.PushNotificationHelper;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.tracking.trackingv3.model.ViewCommon;
import com.dalveren.kyc.facial.LivenessCheckViewModel;

public class OnboardingTracker {

    /**
     * Builds the payload from the check result: "uuid" takes result.message, and "is_failed" is
     * true for any nonzero code (code 0 gives false, code 3 gives true). "failed_reason" is added
     * only when it is non-empty and a result is present. A null result still sends the action,
     * with an empty object.
     */
    public static void trackLivenessCheckCompleted(PageTracker pageTracker, LivenessCheckViewModel.CheckResult result, String failureReason) {
        if (pageTracker == null) return;

        JsonObject data = new JsonObject();
        if (result != null) {
            data.addProperty("uuid", result.message);
            data.addProperty("is_failed", result.code != 0);
            if (!TextUtils.isEmpty(failureReason)) {
                data.addProperty("failed_reason", failureReason);
            }
        }
        // The action goes out even when the payload is empty, so a completed check is always
        // recorded.
        pageTracker.trackActionWithPageType(
                "partner_app_onboard_facial_verification",
                "action_liveness_check_completed",
                data
        );
    }

    /**
     * The plain click helpers all pass an empty second argument and PageTracker.EMPTY_DATA, and
     * differ only in click name and page type. Here "continue" is tied to the facial page; the
     * store-info continue reuses the name under its own page type.
     */
    public static void trackFacialContinue(PageTracker pageTracker) {
        if (pageTracker == null) return;

        pageTracker.trackClick(
                "continue",
                "",
                PageTracker.EMPTY_DATA,
                "partner_app_onboard_facial_verification"
        );
    }

    /**
     * Same "help_center" click name as the page-type variant further down, but fixed to the facial
     * page and carrying the caller's page_status in the payload.
     */
    public static void trackFacialHelpCenter(PageTracker pageTracker, String pageStatus) {
        if (pageTracker == null) return;

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page_status", pageStatus);
        pageTracker.trackClick(
                "help_center",
                "",
                jsonObject,
                "partner_app_onboard_facial_verification"
        );
    }

    /**
     * "retry" and the "retry_verification" helper below are separate click names on the same page,
     * so each is counted on its own.
     */
    public static void trackFacialRetry(PageTracker pageTracker) {
        if (pageTracker == null) return;

        pageTracker.trackClick(
                "retry",
                "",
                PageTracker.EMPTY_DATA,
                "partner_app_onboard_facial_verification"
        );
    }

    public static void trackRetryVerification(PageTracker pageTracker) {
        if (pageTracker == null) return;

        pageTracker.trackClick(
                "retry_verification",
                "",
                PageTracker.EMPTY_DATA,
                "partner_app_onboard_facial_verification"
        );
    }

    public static void trackStartVerification(PageTracker pageTracker) {
        if (pageTracker == null) return;

        pageTracker.trackClick(
                "start_verification",
                "",
                PageTracker.EMPTY_DATA,
                "partner_app_onboard_facial_verification"
        );
    }

    public static void trackTakePortrait(PageTracker pageTracker) {
        if (pageTracker == null) return;

        pageTracker.trackClick(
                "take_portrait",
                "",
                PageTracker.EMPTY_DATA,
                "partner_app_onboard_facial_verification"
        );
    }

    public static void trackFacialPhotoExample(PageTracker pageTracker) {
        if (pageTracker == null) return;

        pageTracker.trackClick(
                "photo_example",
                "",
                PageTracker.EMPTY_DATA,
                "partner_app_onboard_facial_verification"
        );
    }

    /**
     * Two separate notification signals go out. fromNotification is given by the caller and goes
     * into ViewCommon. The "source" property depends only on
     * PushNotificationHelper.isOpenedFromPush(), so the two can disagree.
     */
    public static void trackFacialOnboardingReminder(PageTracker pageTracker, String pageStatus,
                                                     boolean success, boolean fromNotification, String extraInfo) {
        if (pageTracker == null) return;

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page_status", pageStatus);

        if (PushNotificationHelper.isOpenedFromPush()) {
            jsonObject.addProperty("source", "remind onboarding notification");
        }
        pageTracker.trackViewWithPageType(
                "partner_app_onboard_facial_verification",
                new ViewCommon(success, fromNotification, extraInfo, ""),
                jsonObject
        );
    }

    /**
     * Sends the "help_center" click with no payload under a page type chosen by the caller, so one
     * help center button can be reported from several screens.
     */
    public static void trackFacialHelpCenterPage(PageTracker pageTracker, String pageType) {
        if (pageTracker == null) return;

        pageTracker.trackClick(
                "help_center",
                "",
                PageTracker.EMPTY_DATA,
                pageType
        );
    }

    /**
     * The map toggle, reset and save helpers send the same address_type payload under
     * partner_app_onboard_set_address; only the click name differs.
     */
    public static void trackAddressMapToggle(PageTracker pageTracker, String addressType) {
        if (pageTracker == null) return;

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("address_type", addressType);
        pageTracker.trackClick(
                "map_toggle",
                "",
                jsonObject,
                "partner_app_onboard_set_address"
        );
    }

    public static void trackAddressReset(PageTracker pageTracker, String addressType) {
        if (pageTracker == null) return;

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("address_type", addressType);
        pageTracker.trackClick(
                "reset",
                "",
                jsonObject,
                "partner_app_onboard_set_address"
        );
    }

    public static void trackAddressSave(PageTracker pageTracker, String addressType) {
        if (pageTracker == null) return;

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("address_type", addressType);
        pageTracker.trackClick(
                "save",
                "",
                jsonObject,
                "partner_app_onboard_set_address"
        );
    }

    /**
     * Address view payload carries only address_type. Unlike the facial reminder and store info
     * views, it never adds a push "source".
     */
    public static void trackAddressView(PageTracker pageTracker, String addressType,
                                        boolean success, boolean fromNotification, String extraInfo) {
        if (pageTracker == null) return;

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("address_type", addressType);
        pageTracker.trackViewWithPageType(
                "partner_app_onboard_set_address",
                new ViewCommon(success, fromNotification, extraInfo, ""),
                jsonObject
        );
    }

    public static void trackStoreInfoContinue(PageTracker pageTracker) {
        if (pageTracker == null) return;

        pageTracker.trackClick(
                "continue",
                "",
                PageTracker.EMPTY_DATA,
                "partner_app_onboard_store_info"
        );
    }

    /**
     * Same "photo_example" click name as the facial helper, told apart only by the store-info page
     * type.
     */
    public static void trackStorePhotoExample(PageTracker pageTracker) {
        if (pageTracker == null) return;

        pageTracker.trackClick(
                "photo_example",
                "",
                PageTracker.EMPTY_DATA,
                "partner_app_onboard_store_info"
        );
    }

    /**
     * The payload is empty unless the app was opened from a push, in which case only "source" is
     * added.
     */
    public static void trackStoreInfoView(PageTracker pageTracker, boolean success,
                                          boolean fromNotification, String extraInfo) {
        if (pageTracker == null) return;

        JsonObject jsonObject = new JsonObject();
        if (PushNotificationHelper.isOpenedFromPush()) {
            jsonObject.addProperty("source", "remind onboarding notification");
        }
        pageTracker.trackViewWithPageType(
                "partner_app_onboard_store_info",
                new ViewCommon(success, fromNotification, extraInfo, ""),
                jsonObject
        );
    }
}
