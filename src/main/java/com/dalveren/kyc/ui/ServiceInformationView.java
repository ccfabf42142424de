/*
 * Block of text lines made up of the direct TextView children of its inflated container, styled
 * together. Construction inflates the layout, collects those children once into textViews, and
 * applies a 12dp text size and the default colour. Each chaining setter stores a new value and
 * reapplies it to every collected TextView.
 */
package com.dalveren.kyc.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.dalveren.app.util.DisplayUtils;
import com.dalveren.kyc.KycColors;
import com.dalveren.kyc.KycIds;
import com.dalveren.kyc.LayoutIds;

import java.util.ArrayList;
import java.util.List;

public class ServiceInformationView extends ConstraintLayout {

    public TextView[] textViews;
    public int textSize;
    @ColorInt
    public int textColor;

    public ServiceInformationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(LayoutIds.serviceInformation, this);

        LinearLayoutCompat container = (LinearLayoutCompat) this.findViewById(KycIds.kycIdServiceContainer);
        List<TextView> found = new ArrayList<>();
        // Only direct children of the container are scanned. TextViews nested inside child groups
        // are not collected, and views added later are not styled.
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof TextView) {
                found.add((TextView) container.getChildAt(i));
            }
        }
        this.textViews = found.toArray(new TextView[0]);
        DisplayUtils.dpToPx(8.0F);

        // The size is kept in pixels: dpToPx converts 12dp for the current density, and
        // applyTextSize applies it with COMPLEX_UNIT_PX.
        this.textSize = DisplayUtils.dpToPx(12.0F);
        this.setTextSize(textSize);
        this.setTextColor(ContextCompat.getColor(getContext(), KycColors.defaultTextColor));
    }

    @NonNull
    public ServiceInformationView setTextColor(@ColorInt int color) {
        this.textColor = color;
        applyTextColor();
        return this;
    }

    public final void applyTextColor() {
        if (textViews == null) return;
        for (TextView textView : textViews) {
            textView.setTextColor(textColor);
        }
    }

    @NonNull
    public ServiceInformationView setTextSize(int px) {
        this.textSize = px;
        applyTextSize();
        return this;
    }

    public final void applyTextSize() {
        if (textViews == null) return;
        for (TextView textView : textViews) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }
}
