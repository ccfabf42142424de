/*
 * Parses a date string with the context's format from DateUtils and returns epoch seconds.
 */
package com.dalveren.kyc.util;

import android.content.Context;
import android.text.TextUtils;

import com.dalveren.log.LogUtil;
import com.dalveren.utils.DateUtils;

import java.util.Date;

public final class DateUtil {

    public static long parseTimestamp(Context context, String time) {
        if (context == null || TextUtils.isEmpty(time)) {
            return 0;
        }
        try {
            Date date = DateUtils.getDateFormat(context).parse(time);
            // Milliseconds are cut down to whole seconds and 1 is added, e.g. 1000500 ms gives
            // 1001. Any thrown failure returns 0, the same as empty input.
            return date.getTime() / 1000L + 1L;
        } catch (Throwable e) {
            LogUtil.logException("KYC_DateUtil", e);
            return 0;
        }
    }

}
