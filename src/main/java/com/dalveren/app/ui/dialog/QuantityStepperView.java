/*
 * A quantity field with plus and minus image buttons that keeps the value at most maxQuantity and
 * not below zero. It tints each button by whether it can still act and reports each applied value
 * to an optional listener. setupListeners must run once the view fields are assigned. Button
 * clicks rewrite the text and call applyQuantity, and the text watcher also calls applyQuantity
 * for each numeric text change, so typing, clicks and setQuantity all pass through it. getQuantity
 * validates the final value.
 */
package com.dalveren.app.ui.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.graphics.drawable.DrawableCompat;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalveren.app.AppStrings;
import com.dalveren.app.ColorRes;
import com.dalveren.log.LogUtil;

public class QuantityStepperView extends RelativeLayout {

    public interface OnQuantityChangedListener {
        void onQuantityChanged(int newValue);
    }

    /**
     * Defaults to 0, which leaves plus disabled for any value until setMaxQuantity raises it.
     */
    public int maxQuantity;
    public String maxError;
    public String minError;
    public TextView titleView;
    public ImageView plusButton;
    public ImageView minusButton;
    public View separatorView;
    public MaterialEditText quantityEdit;
    /**
     * Read from resources when the view is constructed; setThemeColor replaces it.
     */
    public @ColorInt int themeColor = ResourceUtils.getColor(ColorRes.primary);
    public OnQuantityChangedListener quantityListener;

    public QuantityStepperView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public void setupListeners() {
        // Formats maxQuantity at setup time. A limit set later through setMaxQuantity updates the
        // title.
        titleView.setText(ResourceUtils.getString(AppStrings.quantityLimitFormat, maxQuantity));

        plusButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each setText below also fires the text watcher, which applies the new text
                // before the explicit applyQuantity call further down applies the same value
                // again.
                String quantityText = quantityEdit.getText().toString();
                if (quantityText.isEmpty()) {
                    // Empty text jumps to 1 without a limit check, and the watcher then applies 1.
                    quantityEdit.setText("1");
                } else {
                    try {
                        int quantity = Integer.parseInt(quantityText);
                        quantity++;
                        if (quantity > maxQuantity) {
                            quantity = maxQuantity;
                            quantityEdit.setText(String.valueOf(maxQuantity));
                            quantityEdit.setError(maxError);
                        } else {
                            quantityEdit.setText(String.valueOf(quantity));
                        }

                        // Receives the clamped value when the text was clamped. For
                        // example, with max 5 and text "5", the text stays "5" and 5 is applied.
                        applyQuantity(quantity);

                    } catch (NumberFormatException e) {
                        quantityEdit.setText("1");
                    }
                }
            }
        });

        minusButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String quantityText = quantityEdit.getText().toString();
                if (quantityText.isEmpty()) {
                    quantityEdit.setText("1");
                } else {
                    try {
                        int quantity = Integer.parseInt(quantityText);
                        // Zero shows minError here and again in the branch below, since 0 - 1 is
                        // also at most 0.
                        if (quantity == 0) {
                            quantityEdit.setText("0");
                            quantityEdit.setError(minError);
                        }
                        int newQuantity = quantity - 1;

                        // Clamps at zero: text "1" or "0" becomes "0" with minError, and 0 is
                        // applied.
                        if (newQuantity <= 0) {
                            newQuantity = 0;
                            quantityEdit.setText("0");
                            quantityEdit.setError(minError);
                        } else {
                            // When the old text was above the limit, minus lands on the limit
                            // instead of one below. For example, max 5 and text "9" gives 5, not
                            // 8.
                            if (quantity > maxQuantity) {
                                newQuantity = maxQuantity;
                                quantityEdit.setText(String.valueOf(maxQuantity));
                            } else {
                                quantityEdit.setText(String.valueOf(newQuantity));
                            }
                        }

                        applyQuantity(newQuantity);
                    } catch (NumberFormatException e) {
                        quantityEdit.setText("1");
                    }
                }
            }
        });

        quantityEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    quantityEdit.setSelection(quantityEdit.getText().length());
                }
            }
        });

        quantityEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    int quantity = Integer.parseInt(s.toString());
                    applyQuantity(quantity);
                } catch (NumberFormatException e) {
                    // non-numeric input leaves the buttons unchanged
                }
            }
        });
        quantityEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public final void applyQuantity(int quantity) {
        if (quantityListener != null) {
            quantityListener.onQuantityChanged(quantity);
        }

        // Plus stays clickable only below the limit and minus only above 1, so a value of 1 or
        // less disables minus.
        boolean enablePlus = quantity < maxQuantity;
        plusButton.setClickable(enablePlus);
        // The wrapped drawables are tinted so each button shows themeColor when enabled and the
        // shared disabled colour otherwise.
        Drawable plusDrawable = DrawableCompat.wrap(plusButton.getDrawable());
        Drawable minusDrawable = DrawableCompat.wrap(minusButton.getDrawable());
        if (enablePlus) {
            DrawableCompat.setTint(plusDrawable, themeColor);
        } else {
            DrawableCompat.setTint(plusDrawable, ResourceUtils.getColor(ColorRes.disabled));
        }

        boolean enableMinus = quantity > 1;
        minusButton.setClickable(enableMinus);
        if (enableMinus) {
            DrawableCompat.setTint(minusDrawable, themeColor);
        } else {
            DrawableCompat.setTint(minusDrawable, ResourceUtils.getColor(ColorRes.disabled));
        }
    }

    /**
     * Returns the value, or -1 for empty text and -2 for zero, negative or unparsable text, which
     * is reset to "0" with minError. Returns -3 above maxQuantity, resetting the text to the limit
     * with maxError.
     */
    public int getQuantity() {
        String quantityText = quantityEdit.getText().toString();
        if (quantityText.isEmpty()) {
            return -1;
        }

        int quantity = 0;
        try {
            quantity = Integer.parseInt(quantityText);
        } catch (NumberFormatException e) {
            LogUtil.logException("QuantityManageView2", e);
        }

        if (quantity <= 0) {
            this.quantityEdit.setText("0");
            this.quantityEdit.setError(minError);
            return -2;
        }

        if (quantity > maxQuantity) {
            this.quantityEdit.setText(String.valueOf(maxQuantity));
            this.quantityEdit.setError(maxError);
            return -3;
        }

        // Reparses the text, which still holds the value that passed both checks.
        return Integer.parseInt(quantityEdit.getText().toString());
    }

    /**
     * Sets both buttons alike, ignoring the current value; a later applyQuantity restores the
     * limit-based state.
     */
    public void setEditable(boolean enable) {
        quantityEdit.setEnabled(enable);
        plusButton.setClickable(enable);
        minusButton.setClickable(enable);
        Drawable plusDrawable = DrawableCompat.wrap(plusButton.getDrawable());
        Drawable minusDrawable = DrawableCompat.wrap(minusButton.getDrawable());
        if (enable) {
            DrawableCompat.setTint(plusDrawable, themeColor);
            DrawableCompat.setTint(minusDrawable, themeColor);
        } else {
            DrawableCompat.setTint(plusDrawable, ResourceUtils.getColor(ColorRes.disabled));
            DrawableCompat.setTint(minusDrawable, ResourceUtils.getColor(ColorRes.disabled));
        }
    }

    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
        titleView.setText(ResourceUtils.getString(AppStrings.quantityLimitFormat, maxQuantity));
    }

    public void setQuantityEditTextColor(int color) {
        quantityEdit.setTextColor(color);
    }

    public void setQuantity(int i) {
        // Out-of-range values fall back to 1, so while maxQuantity is still 0 every value becomes
        // 1.
        if (i <= 0 || i > maxQuantity) {
            i = 1;
        }
        quantityEdit.setText(String.valueOf(i));
    }

    /**
     * Set the tint colour used for the enabled plus & minus buttons
     * @param color A colour int
     */
    public void setThemeColor(@ColorInt int color) {
        // Takes effect on the next applyQuantity or setEditable call; current tints are left as
        // they are.
        themeColor = color;
    }

    /**
     * A null listener is allowed, since applyQuantity checks for it.
     */
    public void setOnQuantityChanged(OnQuantityChangedListener quantityListener) {
        this.quantityListener = quantityListener;
    }
}
