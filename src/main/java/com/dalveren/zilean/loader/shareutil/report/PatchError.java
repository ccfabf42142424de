package com.dalveren.zilean.loader.shareutil.report;

/**
 * Result codes of applying a patch.
 */
public enum PatchError {
    ERROR_PATCH_OK(0),
    ERROR_PATCH_DISABLE(-1),
    ERROR_PATCH_NOTEXIST(-2),
    ERROR_PATCH_RUNNING(-3),
    ERROR_PATCH_IGNORE(-4),
    ERROR_PATCH_CHECK_FAIL(-5),
    ERROR_PATCH_EXCEPTION(-6),
    ERROR_PATCH_UNSUPPORTED(-7);

    public final int code;

    PatchError(int code) {
        this.code = code;
    }

    /**
     * The constant with this code; ERROR_PATCH_EXCEPTION for an unknown one.
     */
    public static PatchError parse(int code) {
        for (PatchError value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return ERROR_PATCH_EXCEPTION;
    }
}
