package com.ixtefen.rnrecyclerview.library.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gives each row type name from JS a stable int for RecyclerView view types, and maps it back.
 */
public class ViewTypeResolver {
    private final Map<String, Integer> types = new HashMap<>();
    private final List<String> names = new ArrayList<>();

    public int getType(String typeName) {
        Integer type = types.get(typeName);
        if (type == null) {
            type = names.size();
            names.add(typeName);
            types.put(typeName, type);
        }
        return type;
    }

    public String getTypeName(int type) {
        return type >= 0 && type < names.size() ? names.get(type) : null;
    }
}
