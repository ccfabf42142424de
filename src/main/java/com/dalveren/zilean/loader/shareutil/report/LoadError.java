package com.dalveren.zilean.loader.shareutil.report;

/**
 * Result codes of loading a patch at start.
 */
public enum LoadError {
    ERROR_LOAD_OK(0),
    ERROR_LOAD_DISABLE(-1),
    ERROR_LOAD_PATCH_INFO_NOT_EXIST(-2),
    ERROR_LOAD_PATCH_VERSION_DIRECTORY_NOT_EXIST(-3),
    ERROR_LOAD_PATCH_VERSION_FILE_NOT_EXIST(-6),
    ERROR_LOAD_PATCH_PACKAGE_CHECK_FAIL(-7),
    ERROR_LOAD_PATCH_UNKNOWN_EXCEPTION(-20);

    public final int code;

    LoadError(int code) {
        this.code = code;
    }

    /**
     * The constant with this code; ERROR_LOAD_PATCH_UNKNOWN_EXCEPTION for an unknown one.
     */
    public static LoadError parse(int code) {
        for (LoadError value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return ERROR_LOAD_PATCH_UNKNOWN_EXCEPTION;
    }
}
