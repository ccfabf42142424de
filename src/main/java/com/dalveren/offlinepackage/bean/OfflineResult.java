package com.dalveren.offlinepackage.bean;

/**
 * Outcome of an offline package call: code 0 is success, -1 failure; packageInfo is set when the
 * call was about one package.
 */
public class OfflineResult {
    private final int code;
    private final String message;
    private final OfflinePackageInfo packageInfo;

    public OfflineResult(int code, String message) {
        this(code, message, null);
    }

    public OfflineResult(int code, String message, OfflinePackageInfo packageInfo) {
        this.code = code;
        this.message = message;
        this.packageInfo = packageInfo;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public OfflinePackageInfo getPackageInfo() {
        return packageInfo;
    }
}
