/*
 * Holds four independent boolean flags for an editor item (enabled, selected, visible and locked),
 * with getters, setters and a nested builder that fills a new instance through chained calls.
 * Nothing in this class ties one flag to another.
 */
package com.dalveren.app.ui.image.editor.item.data;

public class ItemFlags {
    public boolean enabled;
    public boolean selected;
    public boolean visible;

    public boolean locked;

    /**
     * Every flag starts false explicitly, so build() on an untouched builder yields an all-false
     * ItemFlags. Each setter returns this for chaining.
     */
    public static class ItemFlagsBuilder {

        public boolean enabled = false;
        public boolean visible = false;
        public boolean locked = false;
        public boolean selected = false;

        /**
         * Copies the four current values into a new object on each call, so repeated builds give
         * independent instances.
         */
        public ItemFlags build() {
            ItemFlags flags = new ItemFlags();

            flags.setEnabled(enabled);
            flags.setVisible(visible);
            flags.setLocked(locked);
            flags.setSelected(selected);

            return flags;
        }

        public ItemFlagsBuilder enabled(boolean enable) {
            enabled = enable;

            return this;
        }

        public ItemFlagsBuilder visible(boolean vis) {
            visible = vis;

            return this;
        }

        public ItemFlagsBuilder selected(boolean sel) {
            selected = sel;

            return this;
        }

        public ItemFlagsBuilder locked(boolean lock) {
            locked = lock;

            return this;
        }
    }

    public boolean getVisible() {
        return visible;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public boolean getSelected() {
        return selected;
    }

    public boolean getLocked() {
        return locked;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
