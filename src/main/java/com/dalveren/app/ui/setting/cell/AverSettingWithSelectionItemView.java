package com.dalveren.app.ui.setting.cell;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dalveren.app.R;
import com.dalveren.app.databinding.AverSettingWithSelectionItemLayoutBinding;

/**
 * A read-only information row: a label and its value, side by side. The texts come from the
 * primaryText and selectionText attributes or the setters.
 */
public class AverSettingWithSelectionItemView extends FrameLayout {

    public final AverSettingWithSelectionItemLayoutBinding binding;

    public AverSettingWithSelectionItemView(Context context) {
        this(context, null);
    }

    public AverSettingWithSelectionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = AverSettingWithSelectionItemLayoutBinding.inflateInto(LayoutInflater.from(context), this);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingSelectionItem);
        setPrimaryText(a.getString(R.styleable.SettingSelectionItem_primaryText));
        setSelectionText(a.getString(R.styleable.SettingSelectionItem_selectionText));
        a.recycle();
    }

    public void setPrimaryText(String text) {
        binding.titleText.setText(text);
    }

    public void setSelectionText(String text) {
        binding.subtitleText.setText(text);
    }
}
