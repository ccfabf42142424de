package com.dalveren.zilean.loader.shareutil.report;

/**
 * Detail codes of a failed patch package check.
 */
public enum PackageCheckError {
    CHECK_OK(0),
    ERROR_PACKAGE_CHECK_SIGNATURE_FAIL(-1),
    ERROR_PACKAGE_CHECK_PACKAGE_META_NOT_FOUND(-2),
    ERROR_PACKAGE_CHECK_APK_ID_NOT_EQUALS(-3),
    ERROR_PACKAGE_CHECK_UNKNOWN(-99);

    public final int code;

    PackageCheckError(int code) {
        this.code = code;
    }

    /**
     * The constant with this code; ERROR_PACKAGE_CHECK_UNKNOWN for an unknown one.
     */
    public static PackageCheckError parse(int code) {
        for (PackageCheckError value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return ERROR_PACKAGE_CHECK_UNKNOWN;
    }
}
