package com.dalveren.sz.mediasdk.template.util;

import com.dalveren.videorecorder.videoengine.viewaction.ViewAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The media actions built for one TemplateProcessor, kept under its template id until the
 * processor releases them.
 */
public final class TemplateCacheUtils {
    private static final Map<String, List<ViewAction>> CACHE = new HashMap<>();

    private TemplateCacheUtils() {
    }

    public static synchronized void put(String templateId, ViewAction action) {
        List<ViewAction> actions = CACHE.get(templateId);
        if (actions == null) {
            actions = new ArrayList<>();
            CACHE.put(templateId, actions);
        }
        actions.add(action);
    }

    /** Drops the template's entry and releases every action it held. */
    public static void release(String templateId) {
        List<ViewAction> actions;
        synchronized (TemplateCacheUtils.class) {
            actions = CACHE.remove(templateId);
        }
        if (actions != null) {
            for (ViewAction action : actions) {
                action.release();
            }
        }
    }
}
