/*
 * Serializable holder for five strings that describe an event. Setters store values as given,
 * including null, while each getter returns an empty string in place of null, so readers never get
 * null back.
 */
package com.dalveren.sz.offlinemanager.tracking.entity;

import java.io.Serializable;

public class UpLoadEventEntity implements Serializable {

    private String operation;
    private String page_id;
    private String page_section;
    private String page_type;
    private String target_type;

    public String getOperation() {
        return operation == null ? "" : operation;
    }

    public String getPage_id() {
        return page_id == null ? "" : page_id;
    }

    public String getPage_section() {
        return page_section == null ? "" : page_section;
    }

    public String getPage_type() {
        return page_type == null ? "" : page_type;
    }

    public String getTarget_type() {
        return target_type == null ? "" : target_type;
    }

    /**
     * No setter here validates or trims its input. Null is accepted and is only masked later by
     * the matching getter.
     */
    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public void setPage_section(String page_section) {
        this.page_section = page_section;
    }

    public void setPage_type(String page_type) {
        this.page_type = page_type;
    }

    public void setTarget_type(String target_type) {
        this.target_type = target_type;
    }
}
