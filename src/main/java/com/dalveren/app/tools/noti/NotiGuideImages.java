/*
 * Maps the device's current language to the web address of a localized guide image for a
 * notification-settings screen. Each language-aware getter reads the language from the
 * application's device store at call time, compares it against a fixed set of tags with a String
 * switch, and returns the matching address under one shared noti_guide folder. Any other tag falls
 * back to an English image. Nothing is cached between calls, so a language change shows up on the
 * next call. The last getter ignores the language and returns one fixed address.
 */
package com.dalveren.app.tools.noti;

import com.dalveren.app.application.ShopeeApplication;

/**
 * Holds no fields, and every getter is static, so callers use the class name directly instead of
 * creating an instance.
 */
public class NotiGuideImages {
    /**
     * Returns the address of the app-detail guide image. The file name is the image key plus a
     * suffix (cn, my, th, vi, id or en) chosen from the language tag.
     */
    public static String getAppDetailGuideUrl() {
        // A switch on a String throws NullPointerException when the value is null, so
        // deviceStore().getLanguage() must never return null here. Matching uses equals, so it is exact and
        // case-sensitive: "zh-hans" or "ms-MY" fall through to the English default.
        String oDeviceLanguage = ShopeeApplication.get().getComponent().deviceStore().getLanguage();
        switch (oDeviceLanguage) {
            case "zh-Hans":
                // For example, a language of "zh-Hans" returns the _cn file here, while "zh-Hant"
                // matches no case and gets the _en default below.
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oAppDetail_cn.jpg";
            case "ms-my":
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oAppDetail_my.jpg";
            case "th":
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oAppDetail_th.jpg";
            case "vi":
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oAppDetail_vn.jpg";
            case "id":
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oAppDetail_id.jpg";
            default:
                // The English fallback is a .png while the localized images here are .jpg, so a
                // file's extension cannot be inferred from its suffix when adding a language.
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oAppDetail_en.png";
        }
    }

    /**
     * Uses the same language-to-file mapping as the app-detail getter, for the channel-detail
     * image. The same exact-match rules apply, and a null language makes the switch throw.
     */
    public static String getChannelDetailGuideUrl() {
        String oDeviceLanguage = ShopeeApplication.get().getComponent().deviceStore().getLanguage();
        // "ms-my" is all lowercase while "zh-Hans" mixes case, so each tag must be copied exactly
        // as the device store reports it.
        switch (oDeviceLanguage) {
            case "zh-Hans":
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oChannelDetail_cn.jpg";
            case "ms-my":
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oChannelDetail_my.jpg";
            case "th":
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oChannelDetail_th.jpg";
            case "vi":
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oChannelDetail_vn.jpg";
            case "id":
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oChannelDetail_id.jpg";
            default:
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oChannelDetail_en.png";
        }
    }

    /**
     * Returns the channel-list guide image for the current language, using the same five tags and
     * English default as the getters above.
     */
    public static String getChannelListGuideUrl() {
        String oDeviceLanguage = ShopeeApplication.get().getComponent().deviceStore().getLanguage();
        switch (oDeviceLanguage) {
            case "zh-Hans":
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oChannelList_cn.jpg";
            case "ms-my":
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oChannelList_my.jpg";
            case "th":
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oChannelList_th.jpg";
            case "vi":
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oChannelList_vn.jpg";
            case "id":
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oChannelList_id.jpg";
            default:
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oChannelList_en.png";
        }
    }

    /**
     * Returns the image for the closed channel toggle, with the same tag set and English fallback.
     */
    public static String getChannelToggleClosedGuideUrl() {
        String oDeviceLanguage = ShopeeApplication.get().getComponent().deviceStore().getLanguage();
        switch (oDeviceLanguage) {
            case "zh-Hans":
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oChannelToggleClosed_cn.jpg";
            case "ms-my":
                // Unlike the other localized images in this getter, the Malay image is a .png, so
                // its extension differs from its neighbours.
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oChannelToggleClosed_my.png";
            case "th":
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oChannelToggleClosed_th.jpg";
            case "vi":
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oChannelToggleClosed_vn.jpg";
            case "id":
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oChannelToggleClosed_id.jpg";
            default:
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oChannelToggleClosed_en.png";
        }
    }

    /**
     * Returns the notification-switch guide image. The language is looked up again on every call
     * rather than passed in, so the call depends on the application object returned by get() being
     * available.
     */
    public static String getNotificationSwitchGuideUrl() {
        String oDeviceLanguage = ShopeeApplication.get().getComponent().deviceStore().getLanguage();
        switch (oDeviceLanguage) {
            case "zh-Hans":
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oNotificationSwitch_cn.jpg";
            case "ms-my":
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oNotificationSwitch_my.jpg";
            case "th":
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oNotificationSwitch_th.jpg";
            case "vi":
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oNotificationSwitch_vn.jpg";
            case "id":
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oNotificationSwitch_id.jpg";
            default:
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oNotificationSwitch_en.png";
        }
    }

    /**
     * Returns the storage-page guide image, using the same five tags and English default as the
     * getters above.
     */
    public static String getStoragePageGuideUrl() {
        String oDeviceLanguage = ShopeeApplication.get().getComponent().deviceStore().getLanguage();
        switch (oDeviceLanguage) {
            case "zh-Hans":
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oStoragePage_cn.jpg";
            case "ms-my":
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oStoragePage_my.jpg";
            case "th":
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oStoragePage_th.jpg";
            case "vi":
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oStoragePage_vn.jpg";
            case "id":
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oStoragePage_id.jpg";
            default:
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oStoragePage_en.png";
        }
    }

    /**
     * Returns the older app-detail guide image. This getter has no "ms-my" case, so a Malay device
     * gets the English image.
     */
    public static String getOldAppDetailGuideUrl() {
        String oDeviceLanguage = ShopeeApplication.get().getComponent().deviceStore().getLanguage();
        switch (oDeviceLanguage) {
            case "zh-Hans":
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oldAppDetail_cn.jpg";
            case "th":
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oldAppDetail_th.jpg";
            case "vi":
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oldAppDetail_vn.jpg";
            case "id":
                // Here the Indonesian image is a .png and the English default is a .jpg, the
                // reverse of the extensions used by the earlier getters.
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oldAppDetail_id.png";
            default:
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oldAppDetail_en.jpg";
        }
    }

    /**
     * Returns the first older app notification-detail image, with the same four tags and English
     * default as the older app-detail getter.
     */
    public static String getOldAppNotiDetail1GuideUrl() {
        String oDeviceLanguage = ShopeeApplication.get().getComponent().deviceStore().getLanguage();
        switch (oDeviceLanguage) {
            case "zh-Hans":
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oldAppNotiDetail1_cn.jpg";
            case "th":
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oldAppNotiDetail1_th.jpg";
            case "vi":
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oldAppNotiDetail1_vn.jpg";
            case "id":
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oldAppNotiDetail1_id.png";
            default:
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oldAppNotiDetail1_en.jpg";
        }
    }

    /**
     * Returns the older lock-screen tips image and matches only three tags: "zh-Hans", "th" and
     * "vi".
     */
    public static String getOldLockScreenTipsGuideUrl() {
        String oDeviceLanguage = ShopeeApplication.get().getComponent().deviceStore().getLanguage();
        switch (oDeviceLanguage) {
            case "zh-Hans":
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oldLockScreenTips_cn.jpg";
            case "th":
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oldLockScreenTips_th.jpg";
            case "vi":
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oldLockScreenTips_vn.jpg";
            // With no "id" case here, an Indonesian device falls through to this English image,
            // unlike the entrance getter below, which has an Indonesian file.
            default:
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oldLockScreenTips_en.jpg";
        }
    }

    /**
     * Returns the older lock-screen tips entrance image. It handles "id" but not "ms-my", so a
     * Malay device gets the English default.
     */
    public static String getOldLockScreenTipsEntranceGuideUrl() {
        String oDeviceLanguage = ShopeeApplication.get().getComponent().deviceStore().getLanguage();
        switch (oDeviceLanguage) {
            case "zh-Hans":
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oldLockScreenTipsEntrance_cn.jpg";
            case "th":
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oldLockScreenTipsEntrance_th.jpg";
            case "vi":
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oldLockScreenTipsEntrance_vn.jpg";
            case "id":
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oldLockScreenTipsEntrance_id.png";
            default:
                return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/oldLockScreenTipsEntrance_en.jpg";
        }
    }

    /**
     * Reads no language and takes no argument, so every caller gets the same single image address
     * whatever the device language is.
     */
    public static String getFcmNotConnectedGuideUrl() {
        return "https://static.assets.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti_guide/fcmNotConnected.jpg";
    }
}
