/*
 * A ConstraintLayout for entering an amount, with a check box, a currency label, a minimum-amount
 * tip and a clear icon. On attach it rebinds a text watcher that reports each edit to the
 * AmountListener and toggles the clear icon. It also wires the clear icon through a ClickDebouncer
 * so that a click empties the field. The tip text is built by formatting the stored minimum-amount
 * format with the minimum amount.
 */
package com.dalveren.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalveren.apc.ui.UiStrings;
import com.dalveren.utils.ClickDebouncer;

public class AmountInputView extends ConstraintLayout {
    public MitraCheckBox otherAmountCheckBox;
    public MitraEditText amountEditText;
    public MitraTextView tipsView;
    public ImageView clearIcon;
    public MitraTextView currencyView;

    // Minimum amount.
    public long minAmount = 0;

    // Format string for the minimum amount tips.
    public String minAmountFormat;

    // Check box title.
    public String checkBoxTitle;

    // Listener notified when the amount text changes.
    public AmountListener selectedListener;

    private TextWatcher amountWatcher;

    protected AmountInputView() {
        super(null);
    }

    public void setCheckBoxTitle(String checkBoxTitle) {
        if (TextUtils.isEmpty(checkBoxTitle)) {
            // A null or empty title falls back to the default title string resource.
            this.checkBoxTitle = getResources().getString(UiStrings.defaultCheckBoxTitle);
        } else {
            this.checkBoxTitle = checkBoxTitle;
        }
        otherAmountCheckBox.setText(this.checkBoxTitle);
    }

    public void setCurrencyTv(String currency) {
        currencyView.setText(currency);
    }

    public void setDisplayMinAmountTips(String format) {
        this.minAmountFormat = format;
        tipsView.setText(format);
    }

    public void setOtherAmountCbCheck(boolean check) {
        otherAmountCheckBox.setChecked(check);
    }

    public void setAmountEdit(String amount) {
        amountEditText.setText(amount);
    }

    public void setInputAmount(String amount) {
        // Replaces the whole current range on the existing Editable in place, so attached watchers
        // see a single replacement.
        amountEditText.getText().replace(0, amountEditText.getText().length(), amount);
    }

    @Override
    public void clearFocus() {
        amountEditText.clearFocus();
    }

    public void bindListeners() {
        // Removing the previous watcher first keeps repeated attaches from stacking watchers, so
        // each edit is reported once.
        if (amountWatcher != null) {
            amountEditText.removeTextChangedListener(amountWatcher);
        }
        amountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // The clear icon's visibility is updated only while a listener is set; with no
                // listener the icon keeps its current state.
                if (selectedListener != null) {
                    selectedListener.onAmountChanged(s);
                    clearIcon.setVisibility(s.length() > 0 ? VISIBLE : GONE);
                }
            }
        };
        amountEditText.addTextChangedListener(amountWatcher);

        clearIcon.setOnClickListener(new ClickDebouncer(this::onClearClicked));
    }

    private void onClearClicked(View view) {
        // Null empties the field. The watcher then sees empty text and hides the clear icon if a
        // listener is set.
        setAmountEdit(null);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        bindListeners();
    }

    public void setInputTipsColor(int color) {
        tipsView.setTextColor(color);
    }

    public void setMinAmount(long minAmount) {
        this.minAmount = minAmount;
        // minAmountFormat must be set first, because String.format throws on a null format. For
        // example, format "Min %d" with 100 gives "Min 100".
        tipsView.setText(String.format(this.minAmountFormat, minAmount));
    }

    public void setSelectedListener(AmountListener listener) {
        selectedListener = listener;
    }

    public interface AmountListener {
        void onAmountChanged(Editable s);
    }
}
