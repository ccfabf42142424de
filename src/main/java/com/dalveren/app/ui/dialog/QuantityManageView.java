/*
 * A quantity field with plus and minus buttons that keeps the value between minQuantity and
 * maxQuantity. setupListeners must run after the four view fields are assigned; it wires the
 * buttons to adjust and the text field to afterTextChanged. adjust writes new text, and each text
 * change then runs updateButtons. Button state therefore follows the text whether it came from a
 * button, from typing or from setQuantity. getQuantity reads and validates the final value.
 */
package com.dalveren.app.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalveren.app.AppStrings;
import com.dalveren.app.ViewIds;
import com.dalveren.log.LogUtil;

public class QuantityManageView extends RelativeLayout implements TextWatcher {

    public int minQuantity = 0;
    public int maxQuantity = Integer.MAX_VALUE;
    public String maxError;
    public String minError;

    public TextView labelView;
    public ImageButton plusButton;
    public ImageButton minusButton;
    public MaterialEditText quantityEdit;

    public QuantityManageView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    /**
     * Formats the label with the maxQuantity current at this call; setMaxQuantity refreshes it
     * later.
     */
    public void setupListeners() {
        labelView.setText(ResourceUtils.getString(AppStrings.quantityLimitFormat, maxQuantity));
        plusButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                adjust(quantityEdit, 1);
            }
        });
        minusButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                adjust(quantityEdit, -1);
            }
        });

        quantityEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    quantityEdit.setSelection(quantityEdit.getText().length());
                }
            }
        });

        quantityEdit.addTextChangedListener(this);
    }

    /**
     * Steps the value by mod and clamps it, showing the matching error when clamped. For example,
     * with max 5 and text "5", plus gives 6, so the text is reset to "5" with maxError. Empty or
     * unparsable text becomes "1" without checking the limits.
     */
    public final void adjust(MaterialEditText edit, int mod) {
        String text = edit.getText().toString();
        if (text.isEmpty()) {
            edit.setText("1");
        } else {
            try {
                int val = Integer.parseInt(text);
                val += mod;

                if (val < minQuantity) {
                    edit.setText(String.valueOf(minQuantity));
                    edit.setError(minError);
                } else if (val > maxQuantity) {
                    edit.setText(String.valueOf(maxQuantity));
                    edit.setError(maxError);
                } else {
                    edit.setText(String.valueOf(val));
                }
            } catch (NumberFormatException e) {
                edit.setText("1");
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateButtons(s);
    }

    public final void updateButtons(Editable s) {
        try {
            int val = Integer.parseInt(s.toString());

            // A button is disabled only when the value equals its limit exactly, so a value
            // outside the range leaves both enabled. Non-numeric or empty text is logged and
            // leaves the buttons as they were.
            boolean minus = val != minQuantity;
            boolean plus = val != maxQuantity;

            minusButton.setEnabled(minus);
            minusButton.setAlpha(minus ? 1.0f : 0.5f);

            plusButton.setEnabled(plus);
            plusButton.setAlpha(plus ? 1.0f : 0.5f);

        } catch (NumberFormatException e) {
            LogUtil.logException("QuantityManageView", e);
        }
    }

    /**
     * Returns the value, or -1 for empty text, -2 below minQuantity and -3 above maxQuantity. In
     * the last two cases the text is reset to the limit and the error is shown.
     */
    public int getQuantity() {
        String quantityText = quantityEdit.getText().toString();
        if (quantityText.isEmpty()) {
            return -1;
        }

        // Unparsable text keeps 0 here, so with the default minQuantity of 0 it is returned as a
        // valid quantity.
        int quantity = 0;
        try {
            quantity = Integer.parseInt(quantityText);
        } catch (NumberFormatException e) {
            LogUtil.logException("QuantityManageView", e);
        }

        if (quantity < minQuantity) {
            this.quantityEdit.setText(String.valueOf(minQuantity));
            this.quantityEdit.setError(minError);
            return -2;
        }

        if (quantity > maxQuantity) {
            this.quantityEdit.setText(String.valueOf(maxQuantity));
            this.quantityEdit.setError(maxError);
            return -3;
        }

        return quantity;
    }

    /**
     * Not clamped; the text change still runs updateButtons.
     */
    public void setQuantity(int i) {
        quantityEdit.setText(String.valueOf(i));
    }

    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
        labelView.setText(ResourceUtils.getString(AppStrings.quantityLimitFormat, maxQuantity));
    }
}
