/*
 * Process-wide registry that holds one instance of each render type and hands out the one whose
 * name equals an action's name.
 */
package com.dalveren.sz.mediasdk.template.render;

import android.text.TextUtils;

import com.dalveren.sz.mediasdk.template.entity.ActionEntity;

import java.util.ArrayList;
import java.util.List;

public class RenderRegistry {
    public List<BaseRender> renders = new ArrayList<>();

    /**
     * Volatile so the double-checked locking in getInstance gives other threads a fully
     * constructed registry.
     */
    public static volatile RenderRegistry instance;

    public static RenderRegistry getInstance() {
        if (instance == null) {
            synchronized (RenderRegistry.class) {
                if (instance == null) {
                    instance = new RenderRegistry();
                }
            }
        }
        return instance;
    }

    public RenderRegistry() {
        renders.add(new GaussRender());
        renders.add(new PickColorRender());
        renders.add(new BlurRender());
    }

    /**
     * The matching instance is shared: each call overwrites its times, looping flag and action, so
     * a render returned earlier now reflects the later call. Returns null when no name matches.
     */
    public BaseRender createRenderFor(ActionEntity action, final long startTime, final long endTime, boolean looping) {
        for (BaseRender render : renders) {
            if (!TextUtils.isEmpty(render.getRenderName()) && render.getRenderName().equals(action.getName())) {
                render.setStartTime(startTime);
                render.setEndTime(endTime);
                render.setLooping(looping);
                render.setAction(action);
                return render;
            }
        }
        return null;
    }
}
