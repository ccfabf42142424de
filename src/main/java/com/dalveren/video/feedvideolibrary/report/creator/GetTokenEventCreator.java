/*
 * Builds the get-token body from the get-token keys of the shared table, tagged with the get-token
 * event id and the upload scene id.
 */
package com.dalveren.video.feedvideolibrary.report.creator;

import com.dalveren.video.feedvideolibrary.report.UploadReporter2;
import com.dalveren.video.feedvideolibrary.report.proto.MMSGetTokenEvent;
import com.dalveren.video.feedvideolibrary.report.proto.VideoUpoladEventID;
import com.dalveren.video.feedvideolibrary.report.proto.VideoUpoladrSceneID;

public class GetTokenEventCreator extends EventCreator<MMSGetTokenEvent> {

    public GetTokenEventCreator(UploadReporter2 data) {
        super(data,
                VideoUpoladEventID.MMSGetTokenEvent.getValue(),
                VideoUpoladrSceneID.VideoUpoladScene.getValue());
    }

    /**
     * services_len and first_serviceid are read from the table like the other fields, so the
     * caller must store the service count and the first id before reportGetToken.
     */
    @Override
    public MMSGetTokenEvent createBody(int service) {
        return new MMSGetTokenEvent.Builder()
                .action_id(data.getInt(UploadReporter2.NUM_I_GET_TOKEN_ACTION_ID))
                .cost(data.getLong(UploadReporter2.NUM_L_GET_TOKEN_COST))
                .vid(data.getString(UploadReporter2.STR_GET_TOKEN_VID))
                .services_len(data.getInt(UploadReporter2.NUM_I_GET_TOKEN_SERVICE_LEN))
                .first_serviceid(data.getString(UploadReporter2.STR_GET_TOKEN_SERVICE_ID))
                .build();
    }

}
