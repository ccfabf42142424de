/*
 * Small list helpers: a null-or-empty check, and filter and map that each return a new ArrayList,
 * leaving the input list untouched.
 */
package com.dalveren.app.util;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {
    public interface Filter<T> {
        boolean shouldInclude(T t);
    }

    public interface Mapper<T, K> {
        T map(K k);
    }

    public static <T> boolean isEmpty(List<T> list) {
        return list == null || list.isEmpty();
    }

    public static <T> List<T> filter(List<T> list, Filter<T> filter) {
        ArrayList arrayList = new ArrayList();
        // A null list throws here, unlike in map.
        for (T t : list) {
            if (filter.shouldInclude(t)) {
                arrayList.add(t);
            }
        }
        return arrayList;
    }

    public static <T, K> List<T> map(List<K> list, Mapper<T, K> mapper) {
        ArrayList arrayList = new ArrayList();
        // A null or empty list gives an empty result without calling the mapper.
        if (!isEmpty(list)) {
            for (K k : list) {
                arrayList.add(mapper.map(k));
            }
        }
        return arrayList;
    }
}
