package com.ixtefen.imageeditor.filter.main;

import android.content.Context;

import com.ixtefen.imageeditor.filter.EditFilter;
import com.ixtefen.imageeditor.filter.FilterController;
import com.ixtefen.imageeditor.filter.FilterType;
import com.ixtefen.imageeditor.filter.preset.Preset;
import com.ixtefen.imageeditor.filter.preset.PresetFilterFactory;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * The PRESET edit: "preset" holds the Preset shown.
 */
public class PresetFilterController extends FilterController {

    public PresetFilterController() {
        super(FilterType.PRESET);
    }

    /** The preset on screen, NONE when none was chosen. */
    public Preset getPreset() {
        Object p = getCurrent().get("preset");
        return p instanceof Preset ? (Preset) p : Preset.NONE;
    }

    @Override
    public GPUImageFilter createGpuFilter(Context context, EditFilter current) {
        Object p = current.get("preset");
        if (!(p instanceof Preset) || p == Preset.NONE) {
            return null;
        }
        return PresetFilterFactory.createFilter(context, (Preset) p);
    }
}
