package com.dalveren.app.util;

/**
 * The server addresses the app talks to. All of them come from one setting, the JVM/system
 * property "app.server.domain" (default "localhost"), and "app.server.scheme" (default "https").
 */
public final class ServerConfig {

    private ServerConfig() {
    }

    private static final String HOST = System.getProperty("app.server.domain", "localhost");
    private static final String SCHEME = System.getProperty("app.server.scheme", "https");

    /** Cookie domain form, with the leading dot. */
    public static final String DOMAIN = "." + HOST;
    public static final String COOKIE_DOMAIN = DOMAIN;
    public static final String cookieDomain = DOMAIN;

    /** Ends with '/'. */
    public static final String BASE_URL = SCHEME + "://" + HOST + "/";
    public static final String shopeeUrl = BASE_URL;
    public static final String MALL_URL = SCHEME + "://mall." + HOST + "/";
    public static final String browseUrl = BASE_URL + "browse";
    public static final String partnerAppUrl = SCHEME + "://partner." + HOST + "/";
    public static final String TRACKING_URL = SCHEME + "://tracking." + HOST + "/";
    public static final String LOAN_TEAM_DOMAIN = ".loan." + HOST;
    public static final String LOAN_TEAM_DOMAIN_NEW = ".loans." + HOST;
}
