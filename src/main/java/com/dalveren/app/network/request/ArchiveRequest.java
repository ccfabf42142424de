package com.dalveren.app.network.request;

/**
 * A request to archive a return; its reply is matched back to it by request id.
 */
public class ArchiveRequest extends BaseRequest {

    public long returnId;

    public long getReturnId() {
        return returnId;
    }
}
