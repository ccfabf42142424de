/*
 * Plain holder pairing an int type with a string value, reachable both as public fields and
 * through getters and setters.
 */
package com.dalveren.app.helper;

public class ContactEntry {
    public int type;
    public String value;

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
