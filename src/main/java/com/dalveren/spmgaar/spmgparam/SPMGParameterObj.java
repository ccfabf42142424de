package com.dalveren.spmgaar.spmgparam;

import androidx.annotation.Keep;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A named set of effect parameters passed to and from the native engine; values may be numbers,
 * arrays, strings or nested SPMGParameterObj.
 */
@Keep
public class SPMGParameterObj {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public Object getValue(String key) {
        return values.get(key);
    }

    public void setValue(String key, Object value) {
        values.put(key, value);
    }

    public void add(String key, SPMGBaseParameter<?> parameter) {
        values.put(key, parameter.getValue());
    }

    public void add(String key, SPMGParameterObj obj) {
        values.put(key, obj);
    }

    public Map<String, Object> getValues() {
        return values;
    }
}
