package com.dalveren.zilean.loader.shareutil.report;

/**
 * The one app start event of this process, filled in while Zilean starts.
 */
public class AppStartReportEvent extends ReportEvent {

    private static final AppStartReportEvent INSTANCE = new AppStartReportEvent();

    private AppStartReportEvent() {
        super("zilean_app_start");
    }

    public static AppStartReportEvent getInstance() {
        return INSTANCE;
    }

    public void isRollbackApplied(boolean applied) {
        putBoolean("is_rollback_applied", applied);
    }

    public void enableRollback(boolean enabled) {
        putBoolean("enable_rollback", enabled);
    }

    public void setInternalPatchVersion(String version) {
        putString("internal_patch_version", version);
    }

    public void setAppliedPatchVersion(String version) {
        putString("applied_patch_version", version);
    }

    public void setCurrentAppVersion(String version) {
        putString("cur_app_version", version);
    }

    public void setFullVersion(String version) {
        putString("full_version", version);
    }
}
