/*
 * Shows a discount tag whose layout is inflated into the view itself on construction. Its text
 * holds a coloured percentage above a localized label. Callers set the value through
 * setDiscountPercent, which checks the range and leaves the view untouched when it rejects a
 * value, and show or hide the tag through setDiscountVisible.
 */
package com.dalveren.app.ui.ar;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.dalveren.app.AppStrings;
import com.dalveren.app.ColorRes;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public class ProductDiscountTagView extends ConstraintLayout {
    public final void inflateLayout(Context context) {
        ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(LayoutIds.Y0, this);
    }

    public ImageView getProductImageView() {
        return (ImageView) findViewById(ViewIds.U5);
    }

    public ProductDiscountTagView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        inflateLayout(context);
    }

    /**
     * Returns false for 0, for negative values and for values above 100, so the caller can hide
     * the tag. A null Long throws on unboxing.
     */
    public boolean setDiscountPercent(Long discountPercent) {
        if (discountPercent.longValue() <= 0 || discountPercent.longValue() > 100) {
            return false;
        }
        String string = getContext().getString(AppStrings.o2);
        // For 25 the text is 25%, a line break and then the label. The span runs from 0 to the
        // length of "25" plus one, which is index 3. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        SpannableString spannableString = new SpannableString(discountPercent + "%\n" + string);
        // Colour the percentage value including the "%" sign
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), ColorRes.t)), 0, String.valueOf(discountPercent).length() + 1, 33);
        ((TextView) findViewById(ViewIds.X2)).setText(spannableString);
        return true;
    }

    public void setDiscountVisible(boolean visible) {
        // 0 and 8 are View.VISIBLE and View.GONE, so the hidden views give up their space.
        findViewById(ViewIds.Q5).setVisibility(visible ? 0 : 8);
        findViewById(ViewIds.X2).setVisibility(visible ? 0 : 8);
    }
}
