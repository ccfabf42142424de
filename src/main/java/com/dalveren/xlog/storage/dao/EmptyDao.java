/*
 * Implements BaseDao with no members and reports no required type converters.
 */
package com.dalveren.xlog.storage.dao;

import java.util.Collections;
import java.util.List;

public final class EmptyDao implements BaseDao {
    public static List<Class<?>> getRequiredConverters(){
        return Collections.emptyList();
    }
}
