package com.dalveren.app.util;

/**
 * App-wide constants. Addresses derive from ServerConfig's setting.
 */
public final class AppConstants {

    private AppConstants() {
    }

    /** Google Pay environment (WalletConstants.ENVIRONMENT_TEST): no production merchant here. */
    public static final int GOOGLE_PAY_ENVIRONMENT = 3;
    /** Environment handed to the web Google Pay modules; the test one, as above. */
    public static final int GOOGLE_PAYMENT_DISABLED = GOOGLE_PAY_ENVIRONMENT;

    public static final String cookieDomain = ServerConfig.COOKIE_DOMAIN;
    public static final String MOCK_LOGIN_URL = ServerConfig.BASE_URL + "api/v2/mock/login";
    public static final String MARKET_LINK = "market://details?id=";
    public static final String DEVICE_LIST_URL = ServerConfig.BASE_URL + "file/device_list.json";
    /** Server path of the long notification ringtone; its hash also names the local copy. */
    public static final String LONG_RINGTONE_FILE_SERVER_PATH = "file/long_ringtone.mp3";

    /** Regional accounts, by name. */
    public static final class Account {
        private Account() {
        }

        public static final String ShopeeVN = "vn";
    }
}
