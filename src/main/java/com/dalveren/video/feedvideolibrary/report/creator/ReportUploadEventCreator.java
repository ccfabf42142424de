/*
 * Builds the report-upload body from the report keys of the shared table plus a service id held on
 * this creator rather than in the table.
 */
package com.dalveren.video.feedvideolibrary.report.creator;

import com.dalveren.video.feedvideolibrary.report.UploadReporter2;
import com.dalveren.video.feedvideolibrary.report.proto.MMSReportUploadEvent;
import com.dalveren.video.feedvideolibrary.report.proto.VideoUpoladEventID;
import com.dalveren.video.feedvideolibrary.report.proto.VideoUpoladrSceneID;

public class ReportUploadEventCreator extends EventCreator<MMSReportUploadEvent> {

    /**
     * Null until setServiceId is called, and a null value is left out of the encoded body. The
     * last value set is kept across builds.
     */
    public String serviceId;

    public ReportUploadEventCreator(UploadReporter2 data) {
        super(data,
                VideoUpoladEventID.MMSReportUploadEvent.getValue(),
                VideoUpoladrSceneID.VideoUpoladScene.getValue());
    }

    /**
     * Five fields come from the table at build time, and service_id is whatever this creator holds
     * at that moment.
     */
    @Override
    public MMSReportUploadEvent createBody(int service) {
        return new MMSReportUploadEvent.Builder()
                .action_id(data.getInt(UploadReporter2.NUM_I_REPORT_ACTION_ID))
                .cost(data.getLong(UploadReporter2.NUM_L_REPORT_COST))
                .code(data.getInt(UploadReporter2.NUM_I_REPORT_CODE))
                .service_index(data.getInt(UploadReporter2.NUM_I_REPORT_SERVICE_INDEX))
                .vid(data.getString(UploadReporter2.STR_REPORT_VID))
                .service_id(serviceId)
                .build();
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
}
