/*
 * Builds the pre-upload body, the smallest of these events, from three table keys (action id, cost
 * and vid), read each time an event is built.
 */
package com.dalveren.video.feedvideolibrary.report.creator;

import com.dalveren.video.feedvideolibrary.report.UploadReporter2;
import com.dalveren.video.feedvideolibrary.report.proto.MMSPreUploadEvent;
import com.dalveren.video.feedvideolibrary.report.proto.VideoUpoladEventID;
import com.dalveren.video.feedvideolibrary.report.proto.VideoUpoladrSceneID;

public class PreUploadEventCreator extends EventCreator<MMSPreUploadEvent> {

    public PreUploadEventCreator(UploadReporter2 data) {
        super(data,
                VideoUpoladEventID.MMSPreUploadEvent.getValue(),
                VideoUpoladrSceneID.VideoUpoladScene.getValue());
    }

    /**
     * If nothing was stored, the body has action id 0, cost 0 and an empty vid.
     */
    @Override
    public MMSPreUploadEvent createBody(int service) {
        return new MMSPreUploadEvent.Builder()
                .action_id(data.getInt(UploadReporter2.NUM_I_PRE_UPLOAD_ACTION_ID))
                .cost(data.getLong(UploadReporter2.NUM_L_PRE_UPLOAD_COST))
                .vid(data.getString(UploadReporter2.STR_PRE_UPLOAD_VID))
                .build();
    }

}
