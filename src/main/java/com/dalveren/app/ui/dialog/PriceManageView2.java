package com.dalveren.app.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * A price field with its label. The price is the field's number, or 0 when it is empty or not a
 * number.
 */
public class PriceManageView2 extends RelativeLayout {

    public MaterialEditText priceEdit;
    public TextView priceLabel;

    public PriceManageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Call only after priceEdit is assigned: focusing the field puts the cursor at its end.
     */
    public void setupListeners() {
        priceEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                priceEdit.setSelection(priceEdit.getText().length());
            }
        });
    }

    public double getPrice() {
        String text = priceEdit.getText() == null ? "" : priceEdit.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setPrice(double price) {
        priceEdit.setText(String.valueOf(price));
    }
}
