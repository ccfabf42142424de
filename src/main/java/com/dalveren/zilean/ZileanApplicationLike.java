/*
 * Application delegate base that starts Zilean while the base context is attached, fills the
 * app-start report event with rollback and version data, and in onCreate triggers rollback when
 * the grayscale switch allows it. Subclasses supply the ZileanSetting, which is read during
 * attachment, so it must be ready by then.
 */
package com.dalveren.zilean;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

import com.dalveren.zilean.entry.DefaultApplicationLike;
import com.dalveren.zilean.loader.shareutil.report.AppStartReportEvent;

@Keep
public abstract class ZileanApplicationLike extends DefaultApplicationLike {


    public ZileanApplicationLike(Application application, int flags, int apkMode,
                                 boolean loadVerifyFlag,
                                 long applicationStartElapsedTime,
                                 long applicationStartMillisTime, Intent resultIntent) {
        super(application, flags, apkMode, loadVerifyFlag, applicationStartElapsedTime,
                applicationStartMillisTime, resultIntent);
    }

    public abstract ZileanSetting getZileanSetting();

    /**
     * 尽可能早地调用zilean的init
     */
    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);

        Zilean zilean = Zilean.Instance;
        // Must come before the event calls below, which read setting and applicationLike;
        // getInternalPatchVersion copies the rollback asset when no patch info is stored.
        zilean.init(this, getApkMode(), getZileanSetting());

        AppStartReportEvent event = AppStartReportEvent.getInstance();
        event.isRollbackApplied(zilean.isRollbackSuccess());
        event.setInternalPatchVersion(zilean.getInternalPatchVersion());
        event.setAppliedPatchVersion(zilean.getAppliedPatchVersion());
        event.setCurrentAppVersion(zilean.getCurrentAppVersion());
        event.setFullVersion(zilean.getFullVersion());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        {
            Zilean zilean = Zilean.Instance;
            // Relies on init having run in onBaseContextAttached; rollback itself returns early
            // when a matching rollback patch is already installed.
            if (zilean.enableRollback()) {
                AppStartReportEvent.getInstance().enableRollback(true);
                zilean.rollback();
            }
        }
    }
}
