package com.dormelio.xco.transfer.widget;

import com.dalveren.app.R;

/** View ids of the transfer widget layouts. */
public final class IdRes2 {
    public static final int cardNumberEdit = R.id.xco_card_number_edit;
    public static final int amountEdit = R.id.xco_amount_edit;
    public static final int infoImage = R.id.xco_info_image;
    public static final int instructionText = R.id.xco_instruction_text;
    public static final int accountSpinner = R.id.xco_account_spinner;
    public static final int hintText = R.id.xco_hint_text;
    public static final int iconImage = R.id.xco_icon_image;
    public static final int agreeCheck = R.id.xco_agree_check;
    public static final int termsText = R.id.xco_terms_text;
    public static final int otpEdit = R.id.xco_otp_edit;
    public static final int attemptsText = R.id.xco_attempts_text;
    public static final int submitButton = R.id.xco_submit_button;
    public static final int confirmButton = R.id.xco_confirm_button;
    public static final int cancelButton = R.id.xco_cancel_button;
    public static final int confirmAccountName = R.id.xco_confirm_account_name;
    public static final int confirmAccountNumber = R.id.xco_confirm_account_number;

    private IdRes2() {
    }
}
