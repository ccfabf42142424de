/*
 * Bottom button layout that inflates its content through a view binding, styles it from XML
 * attributes at construction, and routes every touch to itself. Because of that, a single
 * debounced click listener on the layout handles taps anywhere in it. Text and enabled state live
 * on binding.kycIdLowerI, so the getters and setters below read and write that child.
 */
package com.dalveren.kyc.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.dalveren.kyc.KycColors;
import com.dalveren.kyc.KycStyleable;
import com.dalveren.kyc.databinding.ViewKycBottomButtonBinding;
import com.dalveren.utils.ClickDebouncer;

/**
 * A view representing a bottom button
 */
public class KycBottomButton extends LinearLayout {

    public ViewKycBottomButtonBinding binding;

    public KycBottomButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Runs after the superclass constructor has applied XML attributes such as background, so
        // the check in applyAttributes sees a background set in layout XML.
        applyAttributes(context, attrs);
    }

    public final void applyAttributes(Context context, AttributeSet attrs) {
        if (getBackground() == null) {
            setBackgroundColor(getResources().getColor(KycColors.defaultBackground));
        }

        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = ViewKycBottomButtonBinding.inflate(inflater, this);

        TypedArray attributes = context.obtainStyledAttributes(attrs, KycStyleable.bottomButton);
        String text = attributes.getString(KycStyleable.bottomButtonText);
        // Missing attributes default to showing kycIdLowerK1 and to enabled, and a missing text
        // attribute gives null text.
        boolean hasShadow = attributes.getBoolean(KycStyleable.bottomButtonShowShadow, true);
        boolean enabled = attributes.getBoolean(KycStyleable.bottomButtonEnabled, true);
        // Recycled only after all three values are read, since the array must not be used
        // afterwards.
        attributes.recycle();

        binding.kycIdLowerK1.setVisibility(hasShadow ? VISIBLE : GONE);
        binding.kycIdLowerI.setText(text);
        binding.kycIdLowerI.setEnabled(enabled);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // intercept every touch so child views never receive it
        return true;
    }

    public CharSequence getText() {
        return binding.kycIdLowerI.getText();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Keeps the child's enabled state in step with the layout's own.
        super.setEnabled(enabled);
        binding.kycIdLowerI.setEnabled(enabled);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener listener) {
        // Each listener is wrapped in ClickDebouncer. Since onInterceptTouchEvent claims every
        // touch, this layout's listener receives taps on any part of the button.
        super.setOnClickListener(new ClickDebouncer(listener));
    }

    public final void setText(@StringRes int resid) {
        binding.kycIdLowerI.setText(resid);
    }

    public final void setText(CharSequence text) {
        binding.kycIdLowerI.setText(text);
    }

}
