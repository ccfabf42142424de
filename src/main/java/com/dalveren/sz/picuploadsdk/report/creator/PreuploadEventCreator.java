/*
 * Builds the preupload telemetry event with the preupload event ID and VideoUpoladScene. It takes
 * action, error, cost, strategy version, service count, first service ID, image ID count and retry
 * count from the shared store.
 */
package com.dalveren.sz.picuploadsdk.report.creator;

import com.dalveren.sz.picuploadsdk.report.ReportDataStore;
import com.dalveren.sz.picuploadsdk.report.proto.ImageUploadEventID;
import com.dalveren.sz.picuploadsdk.report.proto.ImageUploadSceneID;
import com.dalveren.sz.picuploadsdk.report.proto.MMSImgPreuploadEvent;

public class PreuploadEventCreator extends EventCreator<MMSImgPreuploadEvent> {

    public PreuploadEventCreator(ReportDataStore reportData) {
        super(reportData, ImageUploadEventID.MMSImgPreuploadEvent.getValue(), ImageUploadSceneID.VideoUpoladScene.getValue());
    }

    @Override
    public MMSImgPreuploadEvent buildBody(int hiveEventId) {

        // Strategy version comes from int key 32, not 33 as in the other two creators. Cost is the
        // long at key 31 narrowed to int.
        return new MMSImgPreuploadEvent.Builder()
                .action_id(reportData.getIntValue(29))
                .error_msg(reportData.getStringValue(11))
                .cost((int) reportData.getLongValue(31))
                .strategy_ver(reportData.getIntValue(32))
                .service_len(reportData.getIntValue(12))
                .first_service_id(reportData.getStringValue(9))
                .img_ids_len(reportData.getIntValue(30))
                .retry_count(reportData.getIntValue(43))
                .build();
    }
}
