package com.dalveren.app.network.request;

/**
 * Asks for a page of the activity list, of all sources or of one. The protocol of this first
 * commit has no message for it, so buildPacket stays the base one and nothing goes out.
 */
public class ActivityListRequest extends BaseRequest {

    public int offset;
    public int limit;
    public int sourceType = -1;

    public void send(int offset, int limit, int sourceType) {
        this.sourceType = sourceType;
        send(offset, limit);
    }

    public void send(int offset, int limit) {
        this.offset = offset;
        this.limit = limit;
        send();
    }
}
