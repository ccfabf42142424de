/*
 * Maps React page keys to the component paths that should open, and checks whether a page ships in
 * a loaded bundle. One lazily created instance is shared. checkPageInFallBack sends known legacy
 * keys through the static fallBackMap and always returns a path starting with the REACT_PRD
 * prefix. isPageInBundle asks ReactSDK for the current app records and looks for the path in their
 * page lists.
 */
package com.dalveren.app.react.config;

import android.text.TextUtils;

import com.dalveren.react.sdk.ReactSDK;
import com.dalveren.react.sdk.packagemanager.app.AppRecord;

import java.util.HashMap;
import java.util.List;

public final class PageConfig {
    public static final String NOT_REGISTERED_ERROR_PAGE = "partner/NOT_REGISTERED_ERROR_PAGE";
    public static final String REACT_PRD = "@shopee-rn/";
    public static final String NOT_FOUND_ERROR_PAGE = "partner/NOT_FOUND_ERROR_PAGE";
    private static final String TAG = "PageConfig";
    /**
     * Volatile so that a thread seeing a non-null instance in get() also sees it fully built; the
     * unlocked first check in get() relies on this.
     */
    private static volatile PageConfig instance;
    /**
     * Filled once in the static block and only read after that. Some keys appear both bare and
     * with a leading folder segment, because the lookup key is the input with REACT_PRD removed,
     * so either form of a legacy key reaches the same target. Several keys share one target page.
     */
    private static HashMap<String, String> fallBackMap = new HashMap<>();

    static {
        fallBackMap.put("BANK_ACCOUNTS_AND_CARDS_HOME", "shopeepay/BANK_ACCOUNTS_AND_CARDS_HOME");
        fallBackMap.put("PAYMENT_SELECTION","shopeepay/BANK_ACCOUNTS_AND_CARDS_HOME");
        fallBackMap.put("WALLET_AIRPAY_QR_PAYMENT","shopeepay/WALLET_AIRPAY_QR_PAYMENT");
        fallBackMap.put("WALLET_SHOPEE_CHAT_TRANSFER_PAGE","shopeepay/WALLET_SHOPEE_CHAT_TRANSFER_PAGE");
        fallBackMap.put("WALLET_SHOPEE_MERCHANT_HOME","shopeepay/WALLET_SHOPEE_MERCHANT_HOME");
        fallBackMap.put("WALLET_SHOPEE_PIN_INPUT","shopeepay/WALLET_SHOPEE_PIN_INPUT");
        fallBackMap.put("WALLET_SHOPEE_WALLET_SETUP","shopeepay/WALLET_SHOPEE_WALLET_SETUP");
        fallBackMap.put("WALLET_SHOPEE_WALLET_TRANSACTION_LIST","shopeepay/WALLET_SHOPEE_WALLET_TRANSACTION_LIST");
        fallBackMap.put("WALLET","shopeepay/WALLET");
        fallBackMap.put("WALLET_TH","shopeepay/WALLET_TH");
        fallBackMap.put("WALLET_VN","shopeepay/WALLET_VN");
        fallBackMap.put("WALLET_JKO","shopeepay/WALLET_JKO");
        fallBackMap.put("WALLET_AIRPAY_WALLET_SETUP","shopeepay/WALLET_AIRPAY_WALLET_SETUP");
        fallBackMap.put("WALLET_AIRPAY_WALLET_TRANSACTION_LIST","shopeepay/WALLET_AIRPAY_WALLET_TRANSACTION_LIST");
        fallBackMap.put("WALLET_AIRPAY_WALLET_TRANSACTION_DETAIL","shopeepay/WALLET_AIRPAY_WALLET_TRANSACTION_DETAIL");
        fallBackMap.put("WALLET_SHOPEE_WALLET_TRANSACTION_DETAIL","shopeepay/TRANSACTION_DETAIL");
        fallBackMap.put("shopeepay/WALLET_SHOPEE_WALLET_TRANSACTION_DETAIL","shopeepay/TRANSACTION_DETAIL");
        fallBackMap.put("WALLET_SHOPEE_TRANSPARENT_QR_HANDLER","shopeepay/TRANSPARENT_QR_HANDLER");
        fallBackMap.put("shopeepay/WALLET_SHOPEE_TRANSPARENT_QR_HANDLER","shopeepay/TRANSPARENT_QR_HANDLER");
        fallBackMap.put("WALLET_ID","shopeepay/HOME");
        fallBackMap.put("shopeepay/WALLET_ID","shopeepay/HOME");
        fallBackMap.put("WALLET_MY","shopeepay/HOME");
        fallBackMap.put("shopeepay/WALLET_MY","shopeepay/HOME");
        fallBackMap.put("WALLET_PH","shopeepay/HOME");
        fallBackMap.put("shopeepay/WALLET_PH","shopeepay/HOME");
        fallBackMap.put("WALLET_SG","shopeepay/HOME");
        fallBackMap.put("shopeepay/WALLET_SG","shopeepay/HOME");
    }

    private PageConfig() {
    }

    /**
     * Double-checked locking: the lock is taken only while instance is still null, and the second
     * check stops two racing threads from each creating an instance.
     */
    public static PageConfig get() {
        if (instance == null) {
            synchronized (PageConfig.class) {
                if (instance == null) {
                    instance = new PageConfig();
                }
            }
        }
        return instance;
    }

    public void setNeedCheck404(boolean need404) {
    }

    public boolean needCheck404() {
        return true;
    }

    /**
     * Removes every occurrence of REACT_PRD, not only a leading one, maps the rest through
     * fallBackMap, and prefixes the result again. For example, REACT_PRD + "WALLET_ID" is stripped
     * to "WALLET_ID", found in the map, and returned as REACT_PRD followed by that key's mapped
     * page. A key not in the map comes back as REACT_PRD plus the stripped key, so an already
     * prefixed input returns unchanged. Null or empty input yields the not-registered error page
     * path.
     */
    public String checkPageInFallBack(String pageKey) {
        if (!TextUtils.isEmpty(pageKey)) {
            pageKey = pageKey.replace("@shopee-rn/", "");
            String fallBackPage = fallBackMap.get(pageKey);
            if (!TextUtils.isEmpty(fallBackPage)) {
                return "@shopee-rn/" + fallBackPage;
            } else {
                return "@shopee-rn/" + pageKey;
            }
        } else {
            return "@shopee-rn/partner/NOT_REGISTERED_ERROR_PAGE";
        }
    }

    /**
     * Returns true as soon as any app record lists componentPath among its pages. A null record
     * list gives false, and records with a null page list are skipped. The match uses contains
     * with no prefix added or removed, so componentPath must equal a stored entry exactly.
     */
    public boolean isPageInBundle(String componentPath) {
        List<AppRecord> records = ReactSDK.INSTANCE.getAppRecords();
        if (records == null) {
            return false;
        } else {
            for (AppRecord record : records) {
                if (record.getPages() != null && record.getPages().contains(componentPath)) {
                    return true;
                }
            }
            return false;
        }
    }

    public String getNotRegisteredErrorPage() {
        return "@shopee-rn/partner/NOT_REGISTERED_ERROR_PAGE";
    }

}
