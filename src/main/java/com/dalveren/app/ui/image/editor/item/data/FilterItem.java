/*
 * Holds the state of one filter entry as a mutable bean: its filter type, title, an index,
 * selection and visibility flags and an arbitrary tag. The nested builder collects the same six
 * values through chained setters and copies them into a new item in build(). FilterItemView keeps
 * the item it is bound to and reads its index back when binding.
 */
package com.dalveren.app.ui.image.editor.item.data;

import com.ixtefen.imageeditor.filter.FilterType;

public class FilterItem {
    public int index;
    public FilterType filterType;
    public boolean selected;
    public boolean visible;
    public Object tag;
    public String title;

    /**
     * Each setter stores its value and returns this, so calls can be chained in any order. A value
     * that is never set keeps the Java default, so the item gets index 0, false flags, and a null
     * type, title and tag.
     */
    public static class FilterItemBuilder {

        public int index;
        public FilterType filterType;
        public boolean selected;
        public boolean visible;
        public String title;
        public Object tag;

        /**
         * Creates a fresh item on every call from the builder's current values, so one builder can
         * produce several items. Changing the builder later does not alter items already built,
         * though the tag object is shared by reference and not copied.
         */
        public FilterItem build() {
            FilterItem item = new FilterItem();

            item.setIndex(index);
            item.setFilterType(filterType);
            item.setSelected(selected);
            item.setVisible(visible);
            item.setTag(tag);
            item.setTitle(title);

            return item;
        }

        public FilterItemBuilder visible(boolean vis) {
            visible = vis;

            return this;
        }

        public FilterItemBuilder selected(boolean sel) {
            selected = sel;

            return this;
        }

        public FilterItemBuilder tag(Object object) {
            tag = object;

            return this;
        }

        public FilterItemBuilder index(int idx) {
            index = idx;

            return this;
        }

        public FilterItemBuilder filterType(FilterType type) {
            filterType = type;

            return this;
        }

        public FilterItemBuilder title(String title) {
            this.title = title;

            return this;
        }
    }

    public Object getTag() {
        return tag;
    }

    public int getIndex() {
        return index;
    }

    public FilterType getFilterType() {
        return filterType;
    }

    public String getTitle() {
        return title;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setFilterType(FilterType filterType) {
        this.filterType = filterType;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
