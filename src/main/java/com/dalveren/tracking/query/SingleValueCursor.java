/*
 * Presents one in-memory value as a one-row Android cursor with no column names, so callers can
 * read it through the usual Cursor getters. getType classifies the value by its runtime class.
 * getLong and getDouble rely on that classification to widen any integer or floating type. The
 * other getters return the value only when its class matches exactly, and otherwise fall back to
 * null or zero. Every getter ignores the column index it is given.
 */
package com.dalveren.tracking.query;

import android.database.AbstractCursor;

public class SingleValueCursor<T> extends AbstractCursor {

    public final T value;

    public SingleValueCursor(T value) {
        this.value = value;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public String[] getColumnNames() {
        return new String[0];
    }

    @Override
    public String getString(int i) {
        if (value instanceof String) {
            return (String) value;
        }

        return null;
    }

    @Override
    public short getShort(int i) {
        if (value instanceof Short) {
            return (Short) value;
        }

        return 0;
    }

    @Override
    public int getInt(int i) {
        if (value instanceof Integer) {
            return (Integer) value;
        }

        return 0;
    }

    @Override
    public long getLong(int i) {
        // A Short, Integer or Long all pass this check, so a stored Integer 7 reads back as 7L,
        // whereas getInt would return 0 for a Long.
        if (getType(i) == FIELD_TYPE_INTEGER) {
            return ((Number) value).longValue();
        }

        return 0;
    }

    @Override
    public float getFloat(int i) {
        if (value instanceof Float) {
            return (Float) value;
        }

        return 0;
    }

    @Override
    public double getDouble(int i) {
        if (getType(i) == FIELD_TYPE_FLOAT) {
            return ((Number) value).doubleValue();
        }

        return 0;
    }

    @Override
    public boolean isNull(int i) {
        return value == null;
    }

    @Override
    public int getType(int column) {
        int type;

        if (value instanceof Integer || value instanceof Long || value instanceof Short) {
            type = FIELD_TYPE_INTEGER;
        } else if (value instanceof Float || value instanceof Double) {
            type = FIELD_TYPE_FLOAT;
        } else if (value instanceof String) {
            type = FIELD_TYPE_STRING;
        } else {
            type = FIELD_TYPE_NULL;
        }

        return type;
    }
}
