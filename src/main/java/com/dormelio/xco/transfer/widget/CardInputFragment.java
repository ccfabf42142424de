/*
 * Collects a card number and a transfer amount, checks them and hands them on through a
 * WidgetListener. onCreateView must run first, because it sets the context, the util helper and
 * both fields that validate and submit read. A listener must be set before any check, link tap or
 * info tap, since each one reports through it. submit runs validate, strips spaces from the card
 * number and dots from the amount, passes both on, hides the keyboard and asks to move to the next
 * step.
 */
package com.dormelio.xco.transfer.widget;

import android.app.Fragment;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormelio.xco.widget.adapter.AmountTextWatcher;
import com.dormelio.xco.widget.adapter.CardTextWatcher;
import com.dormelio.xco.widget.comp.XEditText;
import com.dormelio.xco.widget.util.UtilXCO;

public class CardInputFragment extends Fragment {
    private WidgetListener listener;
    private XEditText cardField;
    private XEditText amountField;
    private TextView linkText;

    private Context context;
    private UtilXCO util;

    public CardInputFragment() { }

    public void setListener(WidgetListener listener) {
        this.listener = listener;
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows one warning and
     * returns false. The card text needs at least 19 characters, spaces included. The amount is
     * checked with its dots removed, so "12.50" is tested as "1250", while "0.00" becomes "000",
     * parses to 0 and fails the positive check.
     */
    public boolean validate() {
        // Validate card number
        String cardNumber = cardField.getText().toString();

        // Validate amount
        String amount = amountField.getText().toString();
        // Remove decimal separator
        amount = amount.replace(".", "");

        if (util.isEmpty(cardField)) {
            listener.showWarning(context.getString(StringRes2.errorCardNumberInvalid));
            return false;
        }

        if (cardField.getText().length() < 19) {
            listener.showWarning(context.getString(StringRes2.errorCardNumberInvalid));
            return false;
        }

        if (util.isEmpty(amountField)) {
            listener.showWarning(context.getString(StringRes2.errorAmountEmpty));
            return false;
        }

        // Check for valid number format
        if (util.isInvalidNumber(amount)) {
            listener.showWarning(context.getString(StringRes2.errorAmountFormat));
            return false;
        }

        // If parseDouble throws here, the NumberFormatException leaves validate, and submit turns
        // it into the format warning.
        if (Double.parseDouble(amount) <= 0) {
            listener.showWarning(context.getString(StringRes2.errorAmountNotPositive));
            return false;
        }

        return true;
    }

    /**
     * An exception from validate or from the listener calls ends up here, and goNext is then
     * skipped: a NumberFormatException shows the format warning, anything else shows the general
     * error.
     */
    public void submit() {
        try {
            if (this.validate()) {
                // Get field values
                String cardNumber = cardField.getText().toString();
                String amount = amountField.getText().toString();

                // Format field values
                cardNumber = cardNumber.replace(" ", "");
                // The same dot removal as in validate, so the value passed on is the one that was
                // checked; "1.500" is sent as "1500".
                amount = amount.replace(".", "");

                // Pass data
                listener.setCardData(cardNumber, amount);

                // Close keyboard
                util.hideKeyboard(context);

                // Click next
                listener.goNext();
            }
        } catch (NumberFormatException e) {
            listener.showWarning(context.getString(StringRes2.errorAmountFormat));
        } catch (Exception e) {
            listener.showError(context.getString(StringRes2.errorGeneral));
        }
    }

    /**
     * Replaces a parsed HTML link with a click handler over the same range and flags. The text
     * looks unchanged, but a tap opens instruction page 5 through the listener instead of
     * following the URL.
     */
    public void makeSpanClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                util.hideKeyboard(context);

                // Go to instruction page
                listener.setInstructionPage(5);

                listener.openInstruction();
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);

        strBuilder.removeSpan(span);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        final View view = inflater.inflate(LayoutRes2.fragmentCardInput, container, false);

        // Context
        context = view.getContext();

        // Util
        util = new UtilXCO();

        // Card number field
        cardField = (XEditText) view.findViewById(IdRes2.cardNumberEdit);
        cardField.addTextChangedListener(new CardTextWatcher(cardField));

        // Amount field
        amountField = (XEditText) view.findViewById(IdRes2.amountEdit);
        amountField.addTextChangedListener(new AmountTextWatcher(amountField));

        // Move currency into the field
        BitmapDrawable drawable = new BitmapDrawable(getResources(),
                util.createCurrencyBitmap(context, context.getResources().getDimensionPixelSize(DimenRes2.dimenPaddingEdge), false));
        context.getResources().getDrawable(DrawableRes2.currency);
        // The currency bitmap is placed at the start of the amount field at its intrinsic size, so
        // it shows inside the field before the text.
        amountField.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        // Right compound padding of the amount field, used to offset the icon
        int drawableWidth = amountField.getCompoundPaddingRight();

        ImageView small = (ImageView) view.findViewById(IdRes2.infoImage);
        small.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.showCardInfo();
            }
        });
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) small.getLayoutParams();
        // Moves the info icon in from the right by the field's right compound padding plus 2
        // pixels. The cast needs the icon to sit in a RelativeLayout.
        params.setMargins(0, 0, drawableWidth+2, 0);
        small.setLayoutParams(params);

        // Continue link
        linkText = (TextView) view.findViewById(IdRes2.instructionText);
        CharSequence text = Html.fromHtml(view.getContext().getString(StringRes2.instructionText));
        // Assign anchor event
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(text);
        // The array is taken before any change, so removing spans inside the loop does not disturb
        // it.
        URLSpan[] spans = strBuilder.getSpans(0, text.length(), URLSpan.class);
        for (URLSpan span: spans) {
            makeSpanClickable(strBuilder, span);
        }
        linkText.setText(strBuilder);
        // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the link text
        // does not react.
        linkText.setMovementMethod(LinkMovementMethod.getInstance());
        linkText.setLinkTextColor(context.getResources().getColor(ColorRes2.colorLinkAlt));

        util.styleEditText(cardField);
        util.styleEditText(amountField);
        util.styleTextView(linkText);
        util.configureEditText(cardField);
        util.configureEditText(amountField);

        return view;
    }
}
