/*
 * Pairs a title with a list of ContactEntry objects; the constructor keeps the passed list itself,
 * not a copy.
 */
package com.dalveren.app.helper;

import java.util.List;

public class ContactGroup {
    public List<ContactEntry> entries;
    public String title;

    public ContactGroup(List<ContactEntry> entries, String title) {
        this.entries = entries;
        this.title = title;
    }

    public List<ContactEntry> getEntries() {
        return entries;
    }

    public String getTitle() {
        return title;
    }
}
