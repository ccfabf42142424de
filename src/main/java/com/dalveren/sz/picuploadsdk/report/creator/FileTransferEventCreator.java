/*
 * Builds the file-transfer telemetry event, using the file-transfer event ID and VideoUpoladScene
 * in the header. The body copies per-transfer fields from the shared store, such as action,
 * service, cost, size, result code, retry count, protocol, transport and upload domain.
 */
package com.dalveren.sz.picuploadsdk.report.creator;

import com.dalveren.sz.picuploadsdk.report.ReportDataStore;
import com.dalveren.sz.picuploadsdk.report.proto.ImageUploadEventID;
import com.dalveren.sz.picuploadsdk.report.proto.ImageUploadSceneID;
import com.dalveren.sz.picuploadsdk.report.proto.MMSImgFileTransferEvent;

public class FileTransferEventCreator extends EventCreator<MMSImgFileTransferEvent> {

    public FileTransferEventCreator(ReportDataStore reportData) {
        super(reportData, ImageUploadEventID.MMSImgFileTransferEvent.getValue(), ImageUploadSceneID.VideoUpoladScene.getValue());
    }

    @Override
    public MMSImgFileTransferEvent buildBody(int hiveEventId) {
        // cost and fsize are stored as longs at keys 19 and 20 and narrowed to int, so a size
        // above 2147483647 wraps around. Int key 25 holds biz while string key 25 holds protocol;
        // the maps are separate, so the two do not clash.
        return new MMSImgFileTransferEvent.Builder().
                action_id(reportData.getIntValue(15)).
                service_id(reportData.getStringValue(9)).
                service_idx(reportData.getIntValue(16)).
                cost((int) reportData.getLongValue(19)).
                code(reportData.getIntValue(17)).
                fsize((int) reportData.getLongValue(20)).
                strategy_ver(reportData.getIntValue(33)).
                extend_id(reportData.getStringValue(15)).
                imgid(reportData.getStringValue(23)).
                retry_count(reportData.getIntValue(43)).
                protocol(reportData.getStringValue(25)).
                transport(reportData.getStringValue(28)).
                upload_domain(reportData.getStringValue(26)).
                error_msg(reportData.getStringValue(27)).
                storage_api_version(reportData.getStringValue(29)).
                build();
    }
}
