package cn.zenbedex.android.core.config;

import cn.zenbedex.android.shell.settings.Constants;

public class NetworkConfig {

    public static int timeoutMillis = 3000;
    public static String envType = Constants.DEFAULT_ENV_TYPE;
    public static String doubleUrl = Constants.DEFAULT_DOUBLE_URL;
    public static String proxyUrl = Constants.DEFAULT_PROXY_URL;
    public static String customUrl = Constants.DEFAULT_CUSTOM_URL;
    public static String partnerCode = Constants.DEFAULT_PARTNER_CODE;
    public static boolean debugEnabled = false;
    public static boolean testMode = false;
    public static boolean verbose = false;
    public static int minLevel = Integer.MAX_VALUE;
    public static String domain = Constants.DEFAULT_DOMAIN;
    public static String appName = Constants.DEFAULT_APPNAME;
    public static boolean useHttps = false;
    public static boolean collectEnabled = true;
    public static boolean reportEnabled = true;
    public static boolean sandbox = false;
    public static String extraConfig = null;

}
