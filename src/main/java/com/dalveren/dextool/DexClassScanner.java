package com.dalveren.dextool;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dalvik.system.DexFile;

/**
 * Lists the classes of the app's dex files (the base APK and its splits) that lie in the given
 * packages, by package.
 */
public final class DexClassScanner {

    private DexClassScanner() {
    }

    @SuppressWarnings("deprecation")
    public static Map<String, Set<String>> scan(Context context, String... packages) {
        Map<String, Set<String>> found = new HashMap<>();
        for (String pkg : packages) {
            found.put(pkg, new HashSet<>());
        }
        ApplicationInfo info = context.getApplicationInfo();
        List<String> paths = new ArrayList<>();
        paths.add(info.sourceDir);
        if (info.splitSourceDirs != null) {
            for (String split : info.splitSourceDirs) {
                paths.add(split);
            }
        }
        for (String path : paths) {
            DexFile dex = null;
            try {
                dex = new DexFile(path);
                for (Enumeration<String> names = dex.entries(); names.hasMoreElements(); ) {
                    String name = names.nextElement();
                    for (String pkg : packages) {
                        if (name.startsWith(pkg + ".")) {
                            found.get(pkg).add(name);
                        }
                    }
                }
            } catch (Throwable ignored) {
                // Not a dex file (or none can be read here): it holds no classes to list.
            } finally {
                if (dex != null) {
                    try {
                        dex.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        return found;
    }
}
