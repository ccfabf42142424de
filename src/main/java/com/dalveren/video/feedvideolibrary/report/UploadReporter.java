/*
 * Gathers upload-stage telemetry in one shared UploadReporter2 table and sends it as tracker
 * events. The constructor writes session and device fields once. Each report method lazily creates
 * the creator for its event kind (all creators share this table), refreshes the network type,
 * builds a Wire message and passes it to LiveTechTracker. Callers must put stage values such as
 * costs, codes and vids into getData() before the matching report call, because creators read the
 * table only while building. The static reportEnabled gates all of this, while sendEnabled gates
 * only the sending.
 */
package com.dalveren.video.feedvideolibrary.report;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.dalveren.livetechtrackreport.LiveTechTracker;
import com.dalveren.sdk.SdkRegistry;
import com.dalveren.sdk.modules.SdkModules;
import com.dalveren.sdk.modules.app.application.ApplicationConfig;
import com.dalveren.sdk.modules.app.application.ApplicationModule;
import com.dalveren.sdk.modules.app.userinfo.UserSession;
import com.dalveren.sdk.modules.app.userinfo.UserSessionProvider;
import com.dalveren.sz.sztrackingkit.util.NetworkUtil;
import com.dalveren.video.feedvideolibrary.report.creator.FileTransferEventCreator;
import com.dalveren.video.feedvideolibrary.report.creator.GetTokenEventCreator;
import com.dalveren.video.feedvideolibrary.report.creator.PreUploadEventCreator;
import com.dalveren.video.feedvideolibrary.report.creator.ReportUploadEventCreator;
import com.squareup.wire.Message;

public class UploadReporter {

    public Context context;

    /**
     * Static, so one switch covers every reporter in the process. If it is false when a reporter
     * is constructed, session fields are never written for that instance, and its later events
     * carry 0 or empty header values.
     */
    public static boolean reportEnabled = true;
    /**
     * When false, report methods still create creators and write into the table, but nothing is
     * built or sent.
     */
    public boolean sendEnabled = true;

    public GetTokenEventCreator getTokenCreator;
    public PreUploadEventCreator preUploadCreator;
    public FileTransferEventCreator fileTransferCreator;
    public ReportUploadEventCreator reportUploadCreator;

    /**
     * Creators keep the reference they were given, so assigning a new table here after a creator
     * exists leaves that creator reading the old one.
     */
    public UploadReporter2 data;

    public static void setReportEnabled(boolean enabled) {
        UploadReporter.reportEnabled = enabled;
    }

    public UploadReporter(@NonNull Context context, int biz) {
        this.context = context;
        this.data = new UploadReporter2(17, 26);
        ensureData();
        // The table is created before this check, so getData() returns a table even when reporting
        // is off.
        if (!UploadReporter.reportEnabled) return;
        fillSessionInfo(biz);
    }

    public UploadReporter2 getData() {
        return data;
    }

    public final void ensureData() {
        if (data == null)
            data = new UploadReporter2(17, 26);
    }

    /**
     * Replaces the 0 that fillSessionInfo stores with the current network type, so each event
     * reports the network at send time. With a null context the stored value stays.
     */
    public final void putContextInfo() {
        if (context != null)
            data.putInt(UploadReporter2.NUM_I_NETWORK,
                    NetworkUtil.getNetworkType(context));
    }

    /**
     * Returns without writing anything if the SDK modules, user session provider, application
     * module, session or config is missing. Headers then fall back to 0 or empty strings.
     */
    public final void fillSessionInfo(int biz) {
        if (!UploadReporter.reportEnabled) return;
        SdkModules module = SdkRegistry.getModules();
        UserSessionProvider userSessionProvider =
                module != null ? module.getUserInfoModule() : null;
        if (null == module) {
            return;
        }
        ApplicationModule applicationModule = module.getApplicationModule();
        if (userSessionProvider == null || applicationModule == null) {
            return;
        }
        UserSession userSession = userSessionProvider.getUserSession();
        ApplicationConfig applicationConfig = applicationModule.getApplicationConfig();
        if (userSession == null || applicationConfig == null) {
            return;
        }
        data.putLong(UploadReporter2.USER_ID,
                userSession.getUserId());
        data.putString(UploadReporter2.STR_USER_NAME,
                applicationConfig.getAppName());
        data.putString(UploadReporter2.STR_DEVICE_MODEL,
                Build.BRAND + Build.MODEL);
        data.putInt(UploadReporter2.NUM_I_OS,
                0);
        data.putString(UploadReporter2.STR_REGION,
                applicationConfig.getRegion());
        data.putString(UploadReporter2.STR_CLIENT_VERSION,
                applicationConfig.getAppId());
        data.putString(UploadReporter2.STR_CLIENT_IP, "");
        data.putInt(UploadReporter2.NUM_I_NETWORK,
                0);
        data.putString(UploadReporter2.STR_COUNTRY,
                applicationConfig.getDeviceId());
        data.putString(UploadReporter2.STR_UA,
                "");
        data.putString(UploadReporter2.STR_SDK_VERSION,
                "v1.0");
        data.putLong(UploadReporter2.NUM_L_TIMESTAMP,
                0);
        data.putLong(UploadReporter2.NUM_L_ADJUST_TIMESTAMP,
                0);
        data.putInt(UploadReporter2.NUM_I_BIZ,
                2);
        data.putInt(UploadReporter2.NUM_I_SET_ID,
                0);
        data.putString(UploadReporter2.STR_AB_TEST,
                "");
        // The caller's biz goes under key BIZ, which buildHeader reads for the header's biz.
        // NUM_I_BIZ is a separate key that holds a fixed value.
        data.putInt(UploadReporter2.BIZ,
                biz);
    }

    /**
     * Builds a file-transfer event from the file transfer values now in the table and reports it.
     * Any exception from building or reporting is printed and not rethrown, so reporting never
     * fails the caller. The other report methods follow the same steps.
     */
    public void reportFileTransfer() {
        if (!reportEnabled) return;
        try {
            if (fileTransferCreator == null) {
                fileTransferCreator = new FileTransferEventCreator(data);
            }
            if (sendEnabled) {
                putContextInfo();
                Message event = fileTransferCreator.buildEvent(0);
                LiveTechTracker.getInstance(context).report(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores a fixed action id and a zero code before sending. These stay in the shared table, so
     * a later reportFileTransfer without new values sends them again.
     */
    public void reportFileTransferFailed() {
        if (!reportEnabled) return;
        try {
            data.putInt(UploadReporter2.NUM_I_FILE_TRANSFER_ACTION_ID,
                    1017);
            data.putInt(UploadReporter2.NUM_I_FILE_TRANSFER_CODE,
                    0);
            if (fileTransferCreator == null) {
                fileTransferCreator = new FileTransferEventCreator(data);
            }
            if (sendEnabled) {
                putContextInfo();
                Message event = fileTransferCreator.buildEvent(0);
                LiveTechTracker.getInstance(context).report(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the get-token action id, cost, vid, service count and first service id, which the
     * caller must already have stored.
     */
    public void reportGetToken() {
        if (!reportEnabled) return;
        try {
            if (getTokenCreator == null) {
                getTokenCreator = new GetTokenEventCreator(data);
            }
            if (sendEnabled) {
                putContextInfo();
                Message event = getTokenCreator.buildEvent(0);
                LiveTechTracker.getInstance(context).report(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the pre-upload action id, cost and vid taken from the table.
     */
    public void reportPreUpload() {
        if (!reportEnabled) return;
        try {
            if (preUploadCreator == null) {
                preUploadCreator = new PreUploadEventCreator(data);
            }
            if (sendEnabled) {
                putContextInfo();
                Message event = preUploadCreator.buildEvent(0);
                LiveTechTracker.getInstance(context).report(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportUpload() {
        if (!reportEnabled) return;
        try {
            if (reportUploadCreator == null) {
                reportUploadCreator = new ReportUploadEventCreator(data);
            }
            if (sendEnabled) {
                putContextInfo();
                Message event = reportUploadCreator.buildEvent(0);
                LiveTechTracker.getInstance(context).report(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Zeroes the file transfer action id and code in the shared table, then sends a report-upload
     * event built from the report keys and the stored service id.
     */
    public void reportUploadSuccess() {
        if (!reportEnabled) return;
        try {
            data.putInt(UploadReporter2.NUM_I_FILE_TRANSFER_ACTION_ID,
                    0);
            data.putInt(UploadReporter2.NUM_I_FILE_TRANSFER_CODE,
                    0);
            if (reportUploadCreator == null) {
                reportUploadCreator = new ReportUploadEventCreator(data);
            }
            if (sendEnabled) {
                putContextInfo();
                Message event = reportUploadCreator.buildEvent(0);
                LiveTechTracker.getInstance(context).report(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the id on the report-upload creator, creating that creator if needed, so every later
     * reportUpload or reportUploadSuccess sends it until it is replaced. While reportEnabled is
     * false the id is discarded, not kept for later.
     */
    public void setUploadServiceId(String serviceId) {
        if (!reportEnabled) return;
        if (reportUploadCreator == null) {
            reportUploadCreator = new ReportUploadEventCreator(data);
        }
        reportUploadCreator.setServiceId(serviceId);
    }
}
