/*
 * Builds the file-transfer body. The event id and scene id come from the generated enums, and all
 * nine body fields are read from the file transfer keys of the shared table each time an event is
 * built.
 */
package com.dalveren.video.feedvideolibrary.report.creator;

import com.dalveren.video.feedvideolibrary.report.UploadReporter2;
import com.dalveren.video.feedvideolibrary.report.proto.MMSFileTransferEvent;
import com.dalveren.video.feedvideolibrary.report.proto.VideoUpoladEventID;
import com.dalveren.video.feedvideolibrary.report.proto.VideoUpoladrSceneID;

public class FileTransferEventCreator extends EventCreator<MMSFileTransferEvent> {

    public FileTransferEventCreator(UploadReporter2 data) {
        super(data,
                VideoUpoladEventID.MMSFileTransferEvent.getValue(),
                VideoUpoladrSceneID.VideoUpoladScene.getValue());
    }

    /**
     * cost and fsize are read with getLong and the other numbers with getInt, matching the UINT64
     * and INT32 field types. Keys the caller never set go out as 0 or an empty string.
     */
    @Override
    public MMSFileTransferEvent createBody(int service) {
        return new MMSFileTransferEvent.Builder()
                .action_id(data.getInt(UploadReporter2.NUM_I_FILE_TRANSFER_ACTION_ID))
                .service_index(data.getInt(UploadReporter2.NUM_I_FILE_TRANSFER_SERVICE_INDEX))
                .service_id(data.getString(UploadReporter2.STR_FILE_TRANSFER_SERVICE_ID))
                .cost(data.getLong(UploadReporter2.NUM_L_FILE_TRANSFER_COST))
                .code(data.getInt(UploadReporter2.NUM_I_FILE_TRANSFER_CODE))
                .sdk_code(data.getInt(UploadReporter2.NUM_I_FILE_TRANSFER_SDK_CODE))
                .fsize(data.getLong(UploadReporter2.NUM_L_FILE_TRANSFER_FSIZE))
                .vid(data.getString(UploadReporter2.STR_FILE_TRANSFER_VID))
                .extend_id(data.getString(UploadReporter2.STR_FILE_TRANSFER_EXTEND_ID))
                .build();
    }

}
