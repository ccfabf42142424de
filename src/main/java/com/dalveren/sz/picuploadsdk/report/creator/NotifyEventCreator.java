/*
 * Builds the notify telemetry event with the notify event ID and VideoUpoladScene. It copies
 * action, error message, service, cost, code, strategy version, image ID and retry count from the
 * shared store.
 */
package com.dalveren.sz.picuploadsdk.report.creator;

import com.dalveren.sz.picuploadsdk.report.ReportDataStore;
import com.dalveren.sz.picuploadsdk.report.proto.ImageUploadEventID;
import com.dalveren.sz.picuploadsdk.report.proto.ImageUploadSceneID;
import com.dalveren.sz.picuploadsdk.report.proto.MMSImgNotifyEvent;

public class NotifyEventCreator extends EventCreator<MMSImgNotifyEvent>{
    public NotifyEventCreator(ReportDataStore reportData) {
        super(reportData, ImageUploadEventID.MMSImgNotifyEvent.getValue(), ImageUploadSceneID.VideoUpoladScene.getValue());
    }

    @Override
    public MMSImgNotifyEvent buildBody(int hiveEventId) {

        // Result code (int key 17), strategy version (33), image ID (string 23) and retry count
        // (43) are the same keys FileTransferEventCreator reads, so one stored value feeds both
        // events.
        return new MMSImgNotifyEvent.Builder()
                .action_id(reportData.getIntValue(35))
                .error_msg(reportData.getStringValue(30))
                .service_id(reportData.getStringValue(9))
                .cost((int) reportData.getLongValue(34))
                .code(reportData.getIntValue(17))
                .strategy_ver(reportData.getIntValue(33))
                .imgid(reportData.getStringValue(23))
                .retry_count(reportData.getIntValue(43))
                .build();
    }
}
