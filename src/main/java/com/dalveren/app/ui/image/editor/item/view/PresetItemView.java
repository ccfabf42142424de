/*
 * Shows one filter preset as an icon with a text label and keeps the Preset it represents. icon
 * and label are assigned only by the inflated subclass, so the setters here rely on that subclass.
 */
package com.dalveren.app.ui.image.editor.item.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtefen.imageeditor.filter.preset.Preset;

public class PresetItemView extends RelativeLayout {

    public ImageView icon;
    public TextView label;

    public Preset preset;

    public PresetItemView(Context context) {
        super(context);
    }

    public Preset getPreset() {
        return preset;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Enabled clears any tint with color 0. Disabled applies gray in DARKEN mode, which keeps
        // the darker of each pixel and gray, so dark areas stay as they are and light ones dim to
        // gray.
        if (enabled) {
            icon.setColorFilter(0);
        } else {
            icon.setColorFilter(Color.GRAY, PorterDuff.Mode.DARKEN);
        }

        super.setEnabled(enabled);
    }

    public void setIconBitmap(Bitmap bitmap) {
        icon.setImageBitmap(bitmap);
    }

    public void setPreset(Preset preset) {
        this.preset = preset;
    }

    public void setText(String text) {
        label.setText(text);
    }

}
