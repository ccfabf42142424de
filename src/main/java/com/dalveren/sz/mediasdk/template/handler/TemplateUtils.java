package com.dalveren.sz.mediasdk.template.handler;

/** Helpers for reading template entities. */
public final class TemplateUtils {
    private TemplateUtils() {
    }

    /**
     * The clamp mode of an action's fill rule: 0 ("forwards") holds the render for at least its
     * whole span (see ClampedTimeRender), any other rule gives 1 (time unchanged).
     */
    public static int getFillMode(String fillRule) {
        return "forwards".equals(fillRule) ? 0 : 1;
    }
}
