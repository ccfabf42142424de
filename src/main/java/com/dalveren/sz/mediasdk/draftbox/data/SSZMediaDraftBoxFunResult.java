/*
 * What a draft box call answers: success, or a failure code (107: not enough storage) with its
 * message and the text to show the user.
 */
package com.dalveren.sz.mediasdk.draftbox.data;

import java.util.HashMap;
import java.util.Map;

public class SSZMediaDraftBoxFunResult {
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_FAILED = -1;
    public static final int CODE_NO_STORAGE = 107;

    private final boolean success;
    private final int code;
    private final String msg;
    private final String toastMsg;
    /** What the call hands back beside its outcome ("draft_box_data": the saved draft's model). */
    private final Map<String, Object> resultMap = new HashMap<>();

    public SSZMediaDraftBoxFunResult(boolean success, int code, String msg, String toastMsg) {
        this.success = success;
        this.code = code;
        this.msg = msg;
        this.toastMsg = toastMsg;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToastMsg() {
        return toastMsg;
    }

    public Map<String, Object> getResultMap() {
        return resultMap;
    }
}
