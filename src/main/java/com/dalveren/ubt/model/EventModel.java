/*
 * Mutable holder for one tracking event. Category, action, label and value start as empty strings
 * and are annotated non-null, while the other fields stay null until they are set. Getters return
 * the fields directly.
 */
package com.dalveren.ubt.model;

import androidx.annotation.NonNull;

import java.util.Map;

public final class EventModel {

    /**
     * Starts as an empty string, so the getter returns null only if a caller passes null despite
     * the annotation.
     */
    @NonNull
    public String category = "";

    @NonNull
    public String action = "";

    @NonNull
    public String label = "";

    @NonNull
    public String value = "";

    /**
     * The wildcard value type lets setParams accept a map with any value type.
     */
    public Map<String, ? extends Object> params;

    public String page;

    public String screen;

    public String ext;

    /**
     * Boxed so that an unset index stays null instead of reading as 0.
     */
    public Integer index;

    public String traceName;

    public String source;

    public String name;

    @NonNull
    public final String getCategory() {
        return this.category;
    }

    public final String getName() {
        return this.name;
    }

    @NonNull
    public final String getAction() {
        return this.action;
    }

    @NonNull
    public final String getLabel() {
        return this.label;
    }

    @NonNull
    public final String getValue() {
        return this.value;
    }

    /**
     * Unchecked cast with no copy, so changes through the returned map reach the stored map, and a
     * put through it is not checked against the map's real value type.
     */
    public final Map<String, Object> getParams() {
        return (Map<String, Object>)this.params;
    }

    public final String getPage() {
        return this.page;
    }

    public final String getScreen() {
        return this.screen;
    }

    public final String getExt() {
        return this.ext;
    }

    public final Integer getIndex() {
        return this.index;
    }

    public final String getTraceName() {
        return this.traceName;
    }

    public final String getSource() {
        return this.source;
    }

    public final void setCategory(@NonNull String category) {
        this.category = category;
    }

    public final void setAction(@NonNull String action) {
        this.action = action;
    }

    public final void setLabel(@NonNull String label) {
        this.label = label;
    }

    public final void setValue(@NonNull String value) {
        this.value = value;
    }

    public final void setParams(Map<String, ? extends Object> params) {
        this.params = params;
    }

    public final void setPage(String page) {
        this.page = page;
    }

    public final void setScreen(String screen) {
        this.screen = screen;
    }

    public final void setIndex(Integer index) {
        this.index = index;
    }

    public final void setSource(String source) {
        this.source = source;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
