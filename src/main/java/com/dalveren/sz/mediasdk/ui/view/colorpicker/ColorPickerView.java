/*
 * The text editor's colour row: a highlight switch (colour the text's background instead of the
 * text) and one swatch per palette colour. The chosen swatch is outlined; the callback hears the
 * switch and the chosen colour resource id.
 */
package com.dalveren.sz.mediasdk.ui.view.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

public class ColorPickerView extends LinearLayout {

    public interface ColorPickerCallback {
        void onHighLightCheckChanged(boolean isChecked);

        void onColorChange(int colorId);
    }

    private final CheckBox highlightCheckBox;
    private final LinearLayout swatchRow;
    private ColorPickerCallback callback;
    private int selectedColorId;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(8);
        setPadding(pad, pad, pad, pad);

        highlightCheckBox = new CheckBox(context);
        highlightCheckBox.setText("A");
        highlightCheckBox.setTextColor(Color.WHITE);
        highlightCheckBox.setOnCheckedChangeListener((button, checked) -> {
            if (callback != null) {
                callback.onHighLightCheckChanged(checked);
            }
        });
        addView(highlightCheckBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.setHorizontalScrollBarEnabled(false);
        swatchRow = new LinearLayout(context);
        swatchRow.setOrientation(HORIZONTAL);
        scroll.addView(swatchRow);
        addView(scroll, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        for (int colorId : ColorPalette.colorIds) {
            android.view.View swatch = new android.view.View(context);
            LayoutParams lp = new LayoutParams(dp(28), dp(28));
            lp.setMargins(dp(6), 0, dp(6), 0);
            swatch.setTag(colorId);
            swatch.setOnClickListener(v -> selectColor((Integer) v.getTag(), true));
            swatchRow.addView(swatch, lp);
        }
        refreshSwatches();
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public void setColorPickerCallback(ColorPickerCallback callback) {
        this.callback = callback;
    }

    public boolean isHighLightChecked() {
        return highlightCheckBox.isChecked();
    }

    /** Sets the switch without telling the callback. */
    public void setHighLightCheckState(boolean checked) {
        ColorPickerCallback saved = callback;
        callback = null;
        highlightCheckBox.setChecked(checked);
        callback = saved;
    }

    /** Marks the swatch of this colour resource id as chosen, without telling the callback. */
    public void setColorItemSelect(int colorId) {
        selectColor(colorId, false);
    }

    public int getSelectedColorId() {
        return selectedColorId;
    }

    /** All swatches sit on one scrolling row, so there is one page. */
    public int getCurrentPageIndex() {
        return 0;
    }

    private void selectColor(int colorId, boolean notify) {
        selectedColorId = colorId;
        refreshSwatches();
        if (notify && callback != null) {
            callback.onColorChange(colorId);
        }
    }

    private void refreshSwatches() {
        for (int i = 0; i < swatchRow.getChildCount(); i++) {
            android.view.View swatch = swatchRow.getChildAt(i);
            int colorId = (Integer) swatch.getTag();
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(ContextCompat.getColor(getContext(), colorId));
            boolean selected = colorId == selectedColorId;
            circle.setStroke(dp(selected ? 3 : 1), selected ? Color.rgb(0xEE, 0x4D, 0x2D) : Color.GRAY);
            swatch.setBackground(circle);
        }
    }
}
