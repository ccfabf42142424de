package com.dalveren.react.sdk.bridge.protocol;

import com.dalveren.navigator.JsonModel;

/**
 * One progress event of a device-information upload: the categories done and the task id.
 */
public class EventDetails extends JsonModel {

    private final String[] categories;
    private final String taskId;

    public EventDetails(String[] categories, String taskId) {
        this.categories = categories;
        this.taskId = taskId;
    }

    public String[] getCategories() {
        return categories;
    }

    public String getTaskId() {
        return taskId;
    }
}
