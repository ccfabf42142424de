/*
 * Times the stages of one API request by stamping each stage with SystemClock.uptimeMillis and
 * writing each mark, under the request's tag, to both the debug log and the performance logger.
 * The calls form a chain: disposable start, disposable end, map start, fetch template start, fetch
 * template end, then onNext. Each logged duration is the gap since the previous stage's stored
 * timestamp. The stamps live in mutable fields shared across calls, so the methods must run in
 * that order on one instance for the durations to mean anything. A stage whose predecessor was
 * never logged reports -1.
 */
package com.dalveren.app.ui.home.native_home.tracker

import android.os.SystemClock
import com.dalveren.app.ui.setting.ForbiddenZone.fzlogger.FZLoggerTags
import com.dalveren.app.ui.setting.ForbiddenZone.fzlogger.ShopeeFZLoggerTag
import com.dalveren.log.LogUtil

/**
 * Class that collects the performance tracking of each API request
 */
class ApiTrace(val tag: String) {
    val TRACE_TAG = "NativeHomeApiTrace"

    /**
     * Each mark starts at -1 and is only ever overwritten, never reset, so a reused instance
     * measures against the latest earlier stamp rather than one from the current request.
     */
    var disposableStartMs: Long = -1
    var disposableEndMs: Long = -1
    var mapStartMs: Long = -1
    var fetchTemplateStartMs: Long = -1
    var fetchTemplateEndMs: Long = -1

    fun logDisposableStart() {
        val timestamp = SystemClock.uptimeMillis()
        LogUtil.debug(TRACE_TAG, "$tag disposable construct start at $timestamp")
        FZLoggerTags.log(
            ShopeeFZLoggerTag.PERFORMANCE,
            "$tag disposable construct start at $timestamp", ""
        )
        disposableStartMs = timestamp
    }

    fun logDisposableEnd() {
        val timestamp = SystemClock.uptimeMillis()
        // A start still at -1 fails the > 0 check and gives -1; for example, a start of 1000 and
        // an end of 1250 log duration=250.
        val duration = if (disposableStartMs > 0) timestamp - disposableStartMs else -1
        LogUtil.debug(
            TRACE_TAG,
            "$tag disposable construct end at $timestamp, duration=$duration"
        )
        FZLoggerTags.log(
            ShopeeFZLoggerTag.PERFORMANCE,
            "$tag disposable construct end at $timestamp, duration=$duration", ""
        )
        disposableEndMs = timestamp
    }

    fun logMapStart() {
        val timestamp = SystemClock.uptimeMillis()
        val duration = if (disposableEndMs > 0) timestamp - disposableEndMs else -1
        LogUtil.debug(TRACE_TAG, "$tag map start at $timestamp, duration = $duration")
        FZLoggerTags.log(
            ShopeeFZLoggerTag.PERFORMANCE,
            "$tag map start at $timestamp, duration = $duration", ""
        )
        mapStartMs = timestamp
    }

    fun logFetchTemplateStart() {
        val timestamp = SystemClock.uptimeMillis()
        val duration = if (mapStartMs > 0) timestamp - mapStartMs else -1
        LogUtil.debug(
            TRACE_TAG,
            "$tag fetch template start at $timestamp, duration=$duration"
        )
        FZLoggerTags.log(
            ShopeeFZLoggerTag.PERFORMANCE,
            "$tag fetch template start at $timestamp, duration=$duration", ""
        )
        fetchTemplateStartMs = timestamp
    }

    fun logFetchTemplateEnd() {
        val timestamp = SystemClock.uptimeMillis()
        val duration = if (fetchTemplateStartMs > 0) timestamp - fetchTemplateStartMs else -1
        LogUtil.debug(
            TRACE_TAG,
            "$tag fetch template end at $timestamp, duration=$duration"
        )
        FZLoggerTags.log(
            ShopeeFZLoggerTag.PERFORMANCE,
            "$tag fetch template end at $timestamp, duration=$duration", ""
        )
        fetchTemplateEndMs = timestamp
    }

    fun logOnNext() {
        val timestamp = SystemClock.uptimeMillis()
        // onNext stores no stamp, so it closes the chain; calling it twice measures both calls
        // against the same template end.
        val duration = if (fetchTemplateEndMs > 0) timestamp - fetchTemplateEndMs else -1
        LogUtil.debug(
            TRACE_TAG,
            "$tag onNext called at $timestamp, duration=${duration}"
        )
        FZLoggerTags.log(
            ShopeeFZLoggerTag.PERFORMANCE,
            "$tag onNext called at $timestamp, duration=${duration}", ""
        )
    }
}
