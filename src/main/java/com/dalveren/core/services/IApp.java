/*
 * ARouter provider contract through which modules read app-wide session, device, locale, build and
 * merchant details, show toasts and strings, and check feature flags. MerchantInfo is a
 * Gson-mapped record whose accountLevel decides whether the merchant fields or the store fields
 * form the active identity.
 */
package com.dalveren.core.services;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.google.gson.annotations.SerializedName;

public interface IApp extends IProvider {

    /**
     * Gson fills these fields by their SerializedName keys, so the key spellings such as
     * merchantID must match the JSON exactly.
     */
    class MerchantInfo {
        @SerializedName("accountLevel")
        public int accountLevel;    // 1 merchant, otherwise store

        @SerializedName("merchantID")
        public int merchantId;

        @SerializedName("merchantName")
        public String merchantName;

        @SerializedName("storeId")
        public int storeId;

        @SerializedName("storeName")
        public String storeName;

        @SerializedName("storeSize")
        public int storeSize;

        /**
         * Returns merchantId only when accountLevel is exactly 1. Any other value returns storeId,
         * including 0 from a missing field; for example, level 2 with storeId 7 gives 7.
         */
        public int getActiveId() {
            return accountLevel == 1 ? merchantId
                    : storeId;
        }

        /**
         * Uses the same accountLevel test as getActiveId, so the id and the name always come from
         * the same entity.
         */
        public String getActiveName() {
            return accountLevel == 1 ? merchantName
                    : storeName;
        }

        @Override
        @NonNull
        public String toString() {
            return "MerchantInfo{" +
                    "accountLevel=" + accountLevel +
                    ", merchantId=" + merchantId +
                    ", merchantName='" + merchantName + '\'' +
                    ", storeId=" + storeId +
                    ", storeName='" + storeName + '\'' +
                    ", storeSize=" + storeSize +
                    '}';
        }
    }

    boolean isLoggedIn();

    void clearSession();

    String getUserId();

    String getTobUserId();

    String getSessionId();

    String getAppVersion();

    String getAppName();

    int getVersionCode();

    String getCountry();

    String getDeviceId();

    String getLanguage();

    String getRegion();

    String getMerchantId();

    MerchantInfo getMerchantInfo();

    String getStoreId();

    String getChannel();

    String getBuildType();

    boolean isDebug();

    /**
     * show toast msg
     */
    void showToast(String msg);

    void refresh();

    /** Ends the session when the server forces a logout. */
    default void forceLogout() {
        // Unless overridden, a forced logout does exactly what clearSession does.
        clearSession();
    }

    /**
     * get app string resource
     */
    String getString(@StringRes int res);

    /**
     * check if a feature is enabled
     */
    boolean isFeatureEnabled(String featureCode);

    void init2();
}
