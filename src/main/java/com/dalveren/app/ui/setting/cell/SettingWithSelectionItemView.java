package com.dalveren.app.ui.setting.cell;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dalveren.app.R;
import com.dalveren.app.databinding.SettingWithSelectionItemLayoutBinding;

/**
 * A setting row with a title and, under it, the currently selected value. The texts come from
 * the primaryText and selectionText attributes or the setters.
 */
public class SettingWithSelectionItemView extends FrameLayout {

    public final SettingWithSelectionItemLayoutBinding binding;

    public SettingWithSelectionItemView(Context context) {
        this(context, null);
    }

    public SettingWithSelectionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = SettingWithSelectionItemLayoutBinding.inflateInto(LayoutInflater.from(context), this);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingSelectionItem);
        setPrimaryText(a.getString(R.styleable.SettingSelectionItem_primaryText));
        setSelectionText(a.getString(R.styleable.SettingSelectionItem_selectionText));
        a.recycle();
    }

    public void setPrimaryText(String text) {
        binding.title.setText(text);
    }

    public void setSelectionText(String text) {
        binding.subtitle.setText(text);
        binding.subtitle.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setIcon(int drawableRes) {
        binding.icon.setImageResource(drawableRes);
    }
}
