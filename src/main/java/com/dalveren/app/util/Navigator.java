package com.dalveren.app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.ui.setting.emailnotification.EmailNotificationActivity_;
import com.dalveren.app.ui.tutorial.TutorialActivity;
import com.dalveren.app.web.WebRegister;
import com.dalveren.app.web2.WebPageActivity2_;
import com.dalveren.core.net.ApiUrls;
import com.dalveren.log.LogUtil;
import com.dalveren.navigator.NavigationPath;

/**
 * Opens the app's screens, app paths, web pages and outside apps from one activity.
 * App paths ("rn/A?x=1", "/n/B") open through the app's route navigator; http(s) links open in
 * the in-app web page.
 */
public class Navigator implements NavigationHelper {

    private static final String TAG = "Navigator";

    private static final String PATH_PROFILE = "user/";
    private static final String PATH_HELP_ARTICLE = "help/article/";
    /** The help centre's web pages, on the host that the app names for customer-service help. */
    private static final String HELP_CENTRE = "https://" + ApiUrls.HelpCenterUrls.helpCenterHost + "/";
    private static final String PATH_ACCOUNT_HELP = HELP_CENTRE + "account";
    private static final String PATH_TOB_LOGIN_HELP = "help/tob_login";
    private static final String PATH_DEVICE_INFO_LEFT = "help/device_info";
    private static final String PATH_DEVICE_INFO_RIGHT = "help/device_support";
    private static final String PATH_CHANGE_EMAIL = "account/email/change";
    private static final String PATH_SOCIAL_STATUS = "settings/friends_social_status";
    private static final String PATH_FEEDBACK = HELP_CENTRE + "feedback";
    private static final String PATH_SHOP = "rn/SHOP_PAGE?shopid.i=";
    private static final String PATH_PRODUCT = "rn/PRODUCT_PAGE?shopid.i=";
    private static final String PATH_FEED_COMMENTS = "/n/FEED_COMMENTS?feedid.i=";
    private static final String PATH_RECOMMEND_BANNER = "rn/RECOMMEND_BANNER?bannerid.i=";

    private static final String SUNMI_STORE_PACKAGE = "woyou.market";

    private final Activity activity;

    public Navigator(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    public void startActivity(Class<?> activityClass) {
        activity.startActivity(new Intent(activity, activityClass));
    }

    /** Opens an app path, or a web link in the in-app web page. */
    @Override
    public void navigateToPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            WebPageActivity2_.intent(activity).url(path).start();
            return;
        }
        ShopeeApplication.get().getComponent().navigator()
                .push(activity, NavigationPath.fromRoute(path));
    }

    public void openShop(long shopId) {
        navigateToPath(PATH_SHOP + shopId);
    }

    public void openItem(long shopId, long itemId) {
        navigateToPath(PATH_PRODUCT + shopId + "&itemid.i=" + itemId);
    }

    /** Opens an app path or a web link. */
    public void openUrl(String url) {
        navigateToPath(url);
    }

    /** Opens the comments page of a shop's feed post. */
    public void openFeed(long feedId, long shopId) {
        navigateToPath(PATH_FEED_COMMENTS + feedId + "&shopid.i=" + shopId);
    }

    /** Opens the page a recommendation banner stands for (banner tap in RecBannerView). */
    public void openRecommendBanner(long bannerId) {
        navigateToPath(PATH_RECOMMEND_BANNER + bannerId);
    }

    /** Opens the profile of the user with this id. */
    public void navigateTo(long id) {
        openProfile(id);
    }

    public void openProfile(long userId) {
        navigateToPath(PATH_PROFILE + userId);
    }

    public void openHelpArticle(String articleId) {
        navigateToPath(PATH_HELP_ARTICLE + articleId);
    }

    public void openAccountHelp(boolean fromLogin) {
        navigateToPath(PATH_ACCOUNT_HELP + "?from_login=" + fromLogin);
    }

    public void openTobLoginHelp(boolean fromLogin) {
        navigateToPath(PATH_TOB_LOGIN_HELP + "?from_login=" + fromLogin);
    }

    public void openDeviceInfoLeftLink() {
        navigateToPath(PATH_DEVICE_INFO_LEFT);
    }

    public void openDeviceInfoRightLink() {
        navigateToPath(PATH_DEVICE_INFO_RIGHT);
    }

    public void openSetupEmail() {
        startActivity(EmailNotificationActivity_.class);
    }

    public void openChangeEmail() {
        navigateToPath(PATH_CHANGE_EMAIL);
    }

    public void openFriendsSocialStatusSettings() {
        navigateToPath(PATH_SOCIAL_STATUS);
    }

    public void openFeedback(Context context) {
        navigateToPath(PATH_FEEDBACK);
    }

    public void showTutorial() {
        startActivity(TutorialActivity.class);
    }

    /** The app's page in the system settings. */
    public void openSystemSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        startSafely(intent);
    }

    public void openAppStore() {
        String packageName = activity.getPackageName();
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (!startSafely(market)) {
            startSafely(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /** The app's page in the store of Sunmi devices, or the usual store where there is none. */
    public void openSunmiAppStore() {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(SUNMI_STORE_PACKAGE);
        if (intent == null || !startSafely(intent)) {
            openAppStore();
        }
    }

    public void openRating() {
        openAppStore();
    }

    /** The app can't be used any more (e.g. too old): send the user to the store and close. */
    public void handleAppNotUsable(Activity current) {
        openAppStore();
        if (current != null) {
            current.finishAffinity();
        }
    }

    public void openYoutubeExternally(String videoId) {
        Intent app = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId));
        if (!startSafely(app)) {
            startSafely(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.youtube.com/watch?v=" + videoId)));
        }
    }

    /** Plays the video in the in-app web page. */
    public void openYoutubeVideo(String videoId, SettingConfigStore config) {
        WebPageActivity2_.intent(activity).url("https://www.youtube.com/embed/" + videoId).start();
    }

    /** Plays a video link in the in-app web page. */
    public void playVideo(String videoUrl, SettingConfigStore config) {
        if (!TextUtils.isEmpty(videoUrl)) {
            WebPageActivity2_.intent(activity).url(videoUrl).start();
        }
    }

    /** Tells the React home page to reload its spots. */
    public void refreshHomeSpot() {
        WebRegister.notifyRNAppEvent("refreshHomeSpot", "");
    }

    /** Tells the React "me" page to reload. */
    public void refreshMeTab() {
        WebRegister.notifyRNAppEvent("refreshMeTab", "");
    }

    /** Opens MIUI's auto-start settings, or the app's system settings elsewhere. */
    public void onXiaomiPopupConfirm() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.miui.securitycenter",
                "com.miui.permcenter.autostart.AutoStartManagementActivity"));
        if (!startSafely(intent)) {
            openSystemSettings();
        }
    }

    private boolean startSafely(Intent intent) {
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            LogUtil.logException(TAG, e);
            return false;
        }
    }
}
