/*
 * Gson TypeAdapterFactory that hands each requested type to a generated StagFactory chosen by the
 * type's package. The four known packages are registered lazily, in a fixed order, only as far as
 * needed to find a match, and each factory is built on first use. A type from any other package
 * gets null, which lets Gson try its next factory.
 */
package com.dalveren.stag.generated;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.setting.ShopeeCreditConfigs;
import com.dalveren.app.data.store.setting.StagFactory;
import com.dalveren.app.data.viewmodel.ChatCounter;
import com.dalveren.app.network.http.data.FeatureToggle;

import java.util.HashMap;

/**
 * Resolves the generated per-package factory for a type by its package name.
 */
public class Stag$Factory implements TypeAdapterFactory {
    /**
     * Maps a package name to its slot. Its size also counts how many known packages are
     * registered, and resolveFactory uses that count as its resume point.
     */
    public final HashMap<String, Integer> indexByName = new HashMap<>(4);

    public final TypeAdapterFactory[] factoryCache = new TypeAdapterFactory[4];

    public static TypeAdapterFactory createFactory(int index) {
        switch (index) {
            case 0:
                return new com.dalveren.app.appuser.StagFactory();
            case 1:
                return new com.dalveren.app.network.http.data.StagFactory();
            case 2:
                return new com.dalveren.app.data.viewmodel.StagFactory();
            case 3:
                return new StagFactory();
            default:
                return null;
        }
    }

    /**
     * Uses the binary name, so the nested ChatCounter.ChatCount ("...ChatCounter$ChatCount") still
     * yields its outer package. A class in the default package has no dot and gives null.
     */
    public static <T> String packageOf(Class<T> type) {
        String classname = type.getName();
        int lastdot = classname.lastIndexOf('.');
        if (lastdot == -1) return null;
        return classname.substring(0, lastdot);
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, final TypeToken<T> type) {
        String packageOfType = packageOf(type.getRawType());
        if (packageOfType == null) return null;
        TypeAdapterFactory possible = resolveFactory(packageOfType);
        return possible == null ? null : possible.create(gson, type);
    }

    public final synchronized TypeAdapterFactory resolveFactory(String packageOfType) {
        Integer index = indexByName.get(packageOfType);
        if (index != null) {
            return getFactory(index);
        }

        // Register the remaining packages one by one until a match is found
        switch (indexByName.size()) {
            // The cases fall through on purpose: with two packages registered, a miss starts at
            // case 2 and keeps registering until one matches or the list runs out. Example: the
            // first lookup for FeatureToggle's package registers slot 0 without a match, then slot
            // 1 matches and returns that factory.
            case 0:
                TypeAdapterFactory first = matchClass(UserInfo.class, packageOfType, 0);
                if (first != null) return first;
            case 1:
                TypeAdapterFactory second = matchClass(FeatureToggle.class, packageOfType, 1);
                if (second != null) return second;
            case 2:
                TypeAdapterFactory third = matchClass(ChatCounter.ChatCount.class, packageOfType, 2);
                if (third != null) return third;
            case 3:
                TypeAdapterFactory fourth = matchClass(ShopeeCreditConfigs.class, packageOfType, 3);
                if (fourth != null) return fourth;
            default:
                return null;
        }
    }

    public final TypeAdapterFactory getFactory(int index) {
        TypeAdapterFactory ret = factoryCache[index];
        if (ret == null) {
            ret = createFactory(index);
            factoryCache[index] = ret;
        }
        return ret;
    }

    /**
     * Records the class's package even when it does not match, so indexByName grows and later
     * lookups skip this slot.
     */
    public final TypeAdapterFactory matchClass(Class<?> clazz, String packageOfType, int index) {
        String packageName = packageOf(clazz);
        indexByName.put(packageName, index);
        return packageOfType.equals(packageName) ? getFactory(index) : null;
    }
}
