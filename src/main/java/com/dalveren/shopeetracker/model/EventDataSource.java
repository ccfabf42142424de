package com.dalveren.shopeetracker.model;

import java.util.Map;

/**
 * A UBT event as the SDK's own listeners build it: operation, target type, tracker id and data.
 */
public class EventDataSource {
    private String operation;
    private String target_type;
    private Long tracker_id;
    private Map<String, ?> data;
    private long timestamp = System.currentTimeMillis();

    public String getOperation() { return operation; }
    public void setOperation(String operation) { this.operation = operation; }
    public String getTarget_type() { return target_type; }
    public void setTarget_type(String target_type) { this.target_type = target_type; }
    public Long getTracker_id() { return tracker_id; }
    public void setTracker_id(Long tracker_id) { this.tracker_id = tracker_id; }
    public Map<String, ?> getData() { return data; }
    public void setData(Map<String, ?> data) { this.data = data; }
    public long getTimestamp() { return timestamp; }
}
