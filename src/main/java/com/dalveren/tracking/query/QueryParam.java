package com.dalveren.tracking.query;

/**
 * The values ApcTrackContentProvider serves; each name is a URI path and its ordinal the
 * UriMatcher code, so the order must stay the same in every process.
 */
public enum QueryParam {
    USER_ID,
    AB_TEST_SIGNATURE,
    SG_APP_ID,
    COUNTRY,
    DEBUG_MODE,
    ENABLE_REPORT,
    ENABLE_LOG,
    ENABLE_APM,
    CHANNEL,
    NEED_EXCEPTION_HANDLE,
    RN_VERSION,
    GET_PERF_TYPE_ID,
    GET_PERF_FILTER,
    GET_PERF_FILTER_BY_ID
}
