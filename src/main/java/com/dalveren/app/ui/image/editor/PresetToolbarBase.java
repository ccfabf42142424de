package com.dalveren.app.ui.image.editor;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.dalveren.app.ui.image.editor.item.view.InflatedPresetItemView;
import com.dalveren.app.ui.image.editor.item.view.PresetItemView;
import com.ixtefen.imageeditor.ImageEditView;
import com.ixtefen.imageeditor.filter.preset.Preset;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * A scrolling row of the filter presets. The picked preset is shown enabled and the others dimmed;
 * a tap goes to the item click listener, and each item is reported once when it first scrolls
 * into view.
 */
public class PresetToolbarBase extends HorizontalScrollView {

    /**
     * Told which preset was tapped, with its view and the row holding it.
     */
    public interface ItemClickListener {
        void onClick(View view, Preset preset, ViewGroup container);
    }

    /**
     * Told when an item first becomes visible.
     */
    public interface OnViewVisibleListener {
        void onVisible(int index, PresetItemView view);
    }

    public LinearLayout toolbar;
    public ImageEditView imageEditView;
    private ItemClickListener itemClickListener;
    private OnViewVisibleListener viewVisibleListener;
    private final Set<Integer> reported = new HashSet<>();
    private Preset selected;

    public PresetToolbarBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
    }

    /**
     * One item per preset, once the row is bound.
     */
    public void populateButtons() {
        if (toolbar == null) {
            return;
        }
        toolbar.removeAllViews();
        for (Preset preset : Preset.values()) {
            PresetItemView item = InflatedPresetItemView.create(getContext());
            item.setPreset(preset);
            String name = preset.name().toLowerCase(Locale.US);
            item.setText(Character.toUpperCase(name.charAt(0)) + name.substring(1));
            item.setOnClickListener(v -> {
                selectPreset(preset);
                if (itemClickListener != null) {
                    itemClickListener.onClick(v, preset, toolbar);
                }
            });
            toolbar.addView(item);
        }
        selectPreset(selected == null ? Preset.NONE : selected);
    }

    public void bindImageEditView(ImageEditView imageEditView) {
        this.imageEditView = imageEditView;
    }

    /**
     * Selects the preset with this name (its enum name, or its PresetNames label), NONE when
     * unknown.
     */
    public void setInitialPreset(String presetName) {
        Preset found = Preset.NONE;
        if (presetName != null) {
            for (Preset preset : Preset.values()) {
                if (preset.name().equalsIgnoreCase(presetName)
                        || preset.name().equalsIgnoreCase(com.dalveren.app.ui.image.editor.util.PresetNames.getPresetName(presetName))) {
                    found = preset;
                }
            }
        }
        selectPreset(found);
    }

    public void selectPreset(Preset preset) {
        selected = preset;
        if (toolbar == null) {
            return;
        }
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof PresetItemView) {
                child.setEnabled(((PresetItemView) child).getPreset() == preset);
            }
        }
    }

    /**
     * The name of the picked preset, or null when none is.
     */
    public String getPresetUsed() {
        return selected == null || selected == Preset.NONE ? null : selected.name();
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnViewVisibleListener(OnViewVisibleListener listener) {
        this.viewVisibleListener = listener;
        reported.clear();
        post(this::reportVisible);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        reportVisible();
    }

    private void reportVisible() {
        if (toolbar == null || viewVisibleListener == null) {
            return;
        }
        Rect visible = new Rect();
        getHitRect(visible);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (!reported.contains(i) && child instanceof PresetItemView && child.getLocalVisibleRect(visible)) {
                reported.add(i);
                viewVisibleListener.onVisible(i, (PresetItemView) child);
            }
        }
    }
}
