/*
 * Turns a Preset value into a freshly built GPUImage filter. Each call constructs a new object, so
 * any lookup bitmaps are decoded again and no instance is shared between callers. Single-pass
 * presets return a lookup filter, while CHORALE, ETUDE, HOMOPHONY, MARCH and PRELUDE return a
 * filter group, which is still a GPUImageFilter.
 */
package com.ixtefen.imageeditor.filter.preset;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * PresetFilterFactory creates a preset filter based on its type
 */
public class PresetFilterFactory {

    /**
     * A null type throws NullPointerException at the switch, because switching on a null enum does
     * so in Java.
     */
    public static GPUImageFilter createFilter(Context context, Preset type) {
        // Every one of the 17 Preset constants has a case below, so this stays null only if a
        // constant is added without a matching case.
        GPUImageFilter gpuFilter = null;
        switch (type) {
            case NONE:
                // Draw unmodified image
                gpuFilter = new GPUImageFilter();
                break;
            case NOCTURNE:
                gpuFilter = new NocturneFilter(context);
                break;
            case MARCH:
                gpuFilter = new MarchFilterGroup(context);
                break;
            case CANTATA:
                gpuFilter = new CantataFilter(context);
                break;
            case FUGUE:
                gpuFilter = new FugueFilter(context);
                break;
            case OPERA:
                gpuFilter = new OperaFilter(context);
                break;
            case OVERTURE:
                gpuFilter = new OvertureFilter(context);
                break;
            case SERENADE:
                gpuFilter = new SerenadeFilter(context);
                break;
            case SYMPHONY:
                gpuFilter = new SymphonyFilter(context);
                break;
            case ETUDE:
                gpuFilter = new EtudeFilterGroup(context);
                break;
            case HOMOPHONY:
                gpuFilter = new HomophonyFilterGroup(context);
                break;
            case PRELUDE:
                gpuFilter = new PreludeFilterGroup(context);
                break;
            case RHAPSODY:
                gpuFilter = new RhapsodyFilter(context);
                break;
            case CHORALE:
                gpuFilter = new ChoraleFilterGroup(context);
                break;
            case FOOD1:
                gpuFilter = new Food1Filter(context);
                break;
            case FOOD2:
                gpuFilter = new Food2Filter(context);
                break;
            case FOOD3:
                gpuFilter = new Food3Filter(context);
                break;
        }

        // The result is typed as the base GPUImageFilter, so callers that need a group's stages
        // must cast it.
        return gpuFilter;
    }
}
