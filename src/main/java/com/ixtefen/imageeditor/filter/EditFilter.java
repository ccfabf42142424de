package com.ixtefen.imageeditor.filter;

import java.util.HashMap;
import java.util.Map;

/**
 * The parameters of one edit (e.g. "preset", "cropFile", a rotation), by name.
 */
public class EditFilter extends HashMap<String, Object> {

    public EditFilter() {
        super();
    }

    /** A copy of another edit's parameters; null gives an empty edit. */
    public EditFilter(Map<String, Object> other) {
        super(other == null ? new HashMap<>() : other);
    }

    /** The int stored under key, or 0 when there is none. */
    public int getInt(String key) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    /** The boolean stored under key, or false when there is none. */
    public boolean getBoolean(String key) {
        return Boolean.TRUE.equals(get(key));
    }
}
