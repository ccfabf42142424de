/*
 * Reporter base that enriches each non-null event before it is passed on: four version fields are
 * filled when absent, and rollback load result events also get an install flag and a status
 * derived from their result code.
 */
package com.dalveren.zilean;

import android.text.TextUtils;

import com.dalveren.zilean.loader.shareutil.report.AbstractReporter;
import com.dalveren.zilean.loader.shareutil.report.LoadError;
import com.dalveren.zilean.loader.shareutil.report.ReportEvent;

public abstract class ZileanReporter extends AbstractReporter {

    public final ReportEvent addVersionParams(ReportEvent event) {

        // Only missing keys are filled, so values set by the caller win; getInternalPatchVersion
        // copies the rollback asset again whenever no patch info is stored.
        if (!event.getParams().containsKey("internal_patch_version")) {
            event.putString("internal_patch_version", Zilean.Instance.getInternalPatchVersion());
        }

        if (!event.getParams().containsKey("applied_patch_version")) {
            event.putString("applied_patch_version", Zilean.Instance.getAppliedPatchVersion());
        }

        if (!event.getParams().containsKey("cur_app_version")) {
            event.putString("cur_app_version", Zilean.Instance.getCurrentAppVersion());
        }

        if (!event.getParams().containsKey("full_version")) {
            event.putString("full_version", Zilean.Instance.getFullVersion());
        }
        return event;
    }

    public final ReportEvent addRollbackParams(ReportEvent event) {
        boolean isRollbackInstalled = Zilean.Instance.isRollbackInstalled();
        // Unlike the version fields, this flag and status overwrite any existing value.
        event.putBoolean("is_rollback_installed", isRollbackInstalled);
        // A missing result code takes the default from LoadError and then follows the same
        // mapping.
        int resultCode = event.getParams().getInt("result_code", LoadError.ERROR_LOAD_PATCH_UNKNOWN_EXCEPTION.code);
        int status;
        // Mapping: 0 gives 0, -1 gives -2, -7, -6, -3 and -2 give -1 with a rollback installed and
        // -2 without, and any other code gives -1; e.g. -3 without rollback gives -2.
        switch (resultCode) {
            case -7:
            case -6:
            case -3:
            case -2:
                // 该错误可能出现于不同情况，尽量区分
                status = isRollbackInstalled ? -1 : -2;
                break;
            case 0:
                status = 0;
                break;
            case -1:
                status = -2;
                break;
            default:
                status = -1;
        }
        event.putInt("status", status);
        return event;
    }

    @Override
    public ReportEvent wrapEvent(ReportEvent event) {
        // Null is returned unchanged, without any fields added.
        if (event == null) {
            return null;
        }
        addVersionParams(event);
        String eventType = event.getEventType();
        if (TextUtils.equals(eventType, "zilean_load_rollback_result")) {
            addRollbackParams(event);
        }
        return event;
    }
}
