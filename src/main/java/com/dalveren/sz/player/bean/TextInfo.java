/*
 * A text overlay of the edit player, known by its id.
 */
package com.dalveren.sz.player.bean;

public class TextInfo {
    private final String id;

    public TextInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
