package com.dormelio.xco.transfer.widget;

import com.dalveren.app.R;

/** String resources of the transfer widget. */
public final class StringRes2 {
    public static final int errorCardNumberInvalid = R.string.xco_error_card_number_invalid;
    public static final int errorAmountEmpty = R.string.xco_error_amount_empty;
    public static final int errorAmountFormat = R.string.xco_error_amount_format;
    public static final int errorAmountNotPositive = R.string.xco_error_amount_not_positive;
    public static final int errorGeneral = R.string.xco_error_general;
    public static final int instructionText = R.string.xco_instruction_text;
    public static final int selectAccountHint = R.string.xco_select_account_hint;
    public static final int attemptsLabel = R.string.xco_attempts_label;
    public static final int errorNoAccountSelected = R.string.xco_error_no_account_selected;
    public static final int errorOtpEmpty = R.string.xco_error_otp_empty;
    public static final int errorOtpTooShort = R.string.xco_error_otp_too_short;
    public static final int errorTermsNotAccepted = R.string.xco_error_terms_not_accepted;
    public static final int termsText = R.string.xco_terms_text;
    public static final int currencySymbol = R.string.xco_currency_symbol;

    private StringRes2() {
    }
}
