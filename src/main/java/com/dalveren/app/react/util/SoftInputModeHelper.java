/*
 * Applies a window soft input mode given as JSON. set() reads a windowSoftInputMode array of mode
 * names and maps each name to its WindowManager.LayoutParams constant through the private parser.
 * It combines the results with bitwise OR and applies the value to the activity's window.
 */
package com.dalveren.app.react.util;

import android.app.Activity;
import android.text.TextUtils;
import android.view.WindowManager;

import com.dalveren.log.LogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class SoftInputModeHelper {
    private static final String TAG = "SoftInputModeHelper";

    /**
     * Parse window input soft
     *
     * @param field soft input mode name
     * @return matching soft input mode flag, or 0 if unknown
     */
    private static int parseWindowSoftInputMode(String field) {
        // Null or empty names are logged and add no bits to the combined mode.
        if (TextUtils.isEmpty(field)) {
            LogUtil.error(TAG, "invalid window soft input mode: " + field);
            return WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED;
        }
        switch (field) {
            case "stateUnspecified":
            // Both unspecified names map to the same constant, which is zero and so adds no bits.
            case "adjustUnspecified":
                return WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED;
            case "stateUnchanged":
                return WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED;
            case "stateHidden":
                return WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
            case "stateAlwaysHidden":
                return WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN;
            case "stateVisible":
                return WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE;
            case "stateAlwaysVisible":
                return WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
            case "adjustResize":
                return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
            case "adjustNothing":
                return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
            case "adjustPan":
                return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
            // Unknown names are logged and yield the zero constant, so one bad name does not fail
            // the whole parse.
            default:
                LogUtil.error(TAG, "invalid window soft input mode: " + field);
                return WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED;
        }
    }

    /**
     * Parse window soft input mode fields
     *
     * @param activity      activity
     * @param params        params
     */
    public static void set(Activity activity, String params) {
        try {
            if (TextUtils.isEmpty(params)) {
                return;
            }
            JSONObject jsonObj = new JSONObject(params);
            // Expected input looks like {"windowSoftInputMode":["stateHidden","adjustResize"]}. A
            // missing key or a non-array value gives null.
            JSONArray fields = jsonObj.optJSONArray("windowSoftInputMode");
            if (fields == null || fields.length() == 0) {
                return;
            }
            // State names and adjust names use separate bit ranges, so stateHidden plus
            // adjustResize ORs into one value that carries both settings.
            int windowSoftInputMode = 0;
            for (int i = 0; i < fields.length(); i++) {
                String field = fields.getString(i);
                windowSoftInputMode |= parseWindowSoftInputMode(field);
            }
            // The window is changed once, after the whole array is read, so an exception from an
            // entry leaves the current mode untouched.
            activity.getWindow().setSoftInputMode(windowSoftInputMode);
        } catch (Throwable e) {
            // Malformed JSON and any other failure are logged and swallowed, and the caller gets
            // no signal.
            LogUtil.logException(TAG, e);
        }
    }
}
