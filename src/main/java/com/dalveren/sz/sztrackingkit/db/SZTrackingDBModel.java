package com.dalveren.sz.sztrackingkit.db;

/**
 * One stored SZ tracking event: ids and time, with header and body as hex text.
 */
public class SZTrackingDBModel {
    public long rowId;
    public Integer eventId;
    public Integer sceneId;
    public Long timestamp;
    public String header;
    public String body;
}
