/*
 * Drives the transfer step. The user picks an account from a spinner, confirms it in a dialog,
 * then enters a one-time code and accepts the terms. The adapter holds every account name followed
 * by one hint entry that its count hides, so selecting index getCount() shows the hint, and the
 * selection listener treats that entry as no choice. The skipConfirm, attempts and enabled fields
 * are shared by the fragment, the selection listener and restoreState. The link handler saves them
 * so restoreState can rebuild the form.
 */
package com.dormelio.xco.transfer.widget;

import android.app.Fragment;
import android.content.Context;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormelio.xco.widget.comp.ConfirmDialog;
import com.dormelio.xco.widget.comp.XSpinner;
import com.dormelio.xco.widget.model.Account;
import com.dormelio.xco.widget.util.UtilXCO;

import java.util.List;

public class TransferFragment extends Fragment {
    private WidgetListener listener;
    private XSpinner accountSpinner;
    private ImageView iconView;
    private TextView hintText;
    private TextView linkText;
    private Button submitButton;
    private CheckBox agreeCheck;
    private TextView attemptsText;
    private EditText otpEdit;

    private Context context;
    private UtilXCO util;
    private ArrayAdapter<String> accountAdapter;
    private List<Account> accounts;
    private Account selectedAccount;
    /**
     * Once incrementAttempts or restoreState raises it above zero, it is shown after the attempts
     * label.
     */
    private int attempts = 0;
    /**
     * Mirrors the last setFormEnabled call so the link handler can save it with the rest of the
     * form.
     */
    private boolean enabled;
    // Set before a programmatic selection of an account row so that no confirm dialog opens for it.
    private boolean skipConfirm;

    public TransferFragment() { }

    public void setListener(WidgetListener listener) {
        this.listener = listener;
    }

    /**
     * Rebuilds the spinner and ends on the hint. With 3 accounts the adapter holds 4 entries, the
     * overridden getCount reports 3, and index 3 is the hint, which opens no dialog. The list must
     * not be null.
     */
    public void setAccounts(List<Account> accounts) {
        this.accounts = accounts;
        accountAdapter.clear();
        for (Account a: this.accounts) {
            accountAdapter.add(a.getName());
        }
        // Add dummy to display hint at the end
        accountAdapter.add(context.getString(StringRes2.selectAccountHint));
        accountSpinner.setAdapter(accountAdapter);
        accountSpinner.setSelection(accountAdapter.getCount(), true); // position, animation
    }

    /**
     * Each call adds one and shows the label followed by the new count, so the second call shows
     * the label then "2".
     */
    public void incrementAttempts() {
        attempts++;
        attemptsText.setText(context.getString(StringRes2.attemptsLabel) + attempts);
        attemptsText.setVisibility(View.VISIBLE);
    }

    /**
     * Works like the card screen's version but opens instruction page 4. Before leaving, it hands
     * the whole form state to the listener: accounts, selection, attempts, typed code, check box
     * and enabled flag. restoreState can then rebuild the form from it.
     */
    public void makeSpanClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                util.hideKeyboard(context);

                listener.openInstruction();

                listener.setInstructionPage(4);

                listener.saveTransferState(accounts, selectedAccount, attempts,
                    otpEdit.getText() + "", agreeCheck.isChecked(), enabled);
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);

        strBuilder.removeSpan(span);
    }

    /**
     * Rebuilds the spinner, then reselects the saved account by matching account numbers. If
     * several match, the last one wins; with no match the hint is shown. selectedAccount and
     * accounts must not be null, because both are read without a check.
     */
    public void restoreState(List<Account> accounts, Account selectedAccount, int attempts, String otp,
                             boolean agreeCheck, boolean enabled) {
        this.selectedAccount = selectedAccount;

        // Spinner content
        this.accounts = accounts;
        accountAdapter.clear();
        int position = -1;
        for (int i = 0; i < this.accounts.size(); i++) {
            Account a = this.accounts.get(i);
            accountAdapter.add(a.getName());

            if (selectedAccount.getNumber().equals(a.getNumber())) {
                position = i;
            }
        }
        // Add dummy to display hint at the end
        accountAdapter.add(context.getString(StringRes2.selectAccountHint));
        accountSpinner.setAdapter(accountAdapter);

        // Spinner selected value
        if (position == -1) {
            position = accountAdapter.getCount();
        } else {
            // A found account is selected by code, so the flag tells the selection listener to
            // swallow that report instead of opening the confirm dialog.
            skipConfirm = true;
        }
        accountSpinner.setSelection(position, true); // position, animation
        // The new adapter makes the spinner report its selection again once laid out, also for
        // row 0, whose unchanged selection was just reported; that report opens no dialog either.
        skipConfirm = position != accountAdapter.getCount();

        // OTP
        this.attempts = attempts;
        if (this.attempts == 0) {
            this.attemptsText.setVisibility(View.INVISIBLE);
        } else {
            attemptsText.setText(context.getString(StringRes2.attemptsLabel) + this.attempts);
            attemptsText.setVisibility(View.VISIBLE);
        }

        setFormEnabled(enabled);

        this.otpEdit.setText(otp);

        // Agree check
        this.agreeCheck.setChecked(agreeCheck);
    }

    /**
     * Stores the flag, toggles the code field, submit button, check box, hint and icon, lets the
     * listener refresh, then swaps colours and images. The terms text is never disabled and only
     * changes colour; its tap handler checks the check box's state instead. The listener must be
     * set, since every call reaches updateState.
     */
    public void setFormEnabled(boolean enabled) {
        this.enabled = enabled;

        otpEdit.setEnabled(enabled);
        submitButton.setEnabled(enabled);
        agreeCheck.setEnabled(enabled);
        hintText.setEnabled(enabled);
        iconView.setEnabled(enabled);

        listener.updateState();

        if (!enabled) {
            linkText.setTextColor(context.getResources().getColor(ColorRes2.colorDisabledText));
            otpEdit.setTextColor(context.getResources().getColor(ColorRes2.colorDisabledText));
            hintText.setTextColor(context.getResources().getColor(ColorRes2.colorDisabledText));
            iconView.setImageDrawable(context.getResources().getDrawable(DrawableRes2.iconDisabled));
            submitButton.setBackgroundResource(DrawableRes2.buttonDisabled);
        } else {
            linkText.setTextColor(context.getResources().getColor(ColorRes2.colorEnabledText));
            otpEdit.setTextColor(context.getResources().getColor(ColorRes2.colorEnabledText));
            hintText.setTextColor(context.getResources().getColor(ColorRes2.colorEnabledText));
            iconView.setImageDrawable(context.getResources().getDrawable(DrawableRes2.iconEnabled));
            submitButton.setBackgroundResource(DrawableRes2.buttonEnabled);
        }
    }

    /**
     * Checks in order that a real account is selected, that the code is non-empty and at least 6
     * characters long, and that the terms box is ticked. The first failure shows a warning and
     * returns false. On success it also hands the code to the listener and hides the keyboard, so
     * calling it has side effects.
     */
    public boolean validate() {
        // Validate selected
        String selected = accountSpinner.getSelectedItem() + "";
        // The selection is compared by text with the hint, because the hint is a real adapter
        // entry at the end of the list.
        if (selected.equals(context.getString(StringRes2.selectAccountHint))) {
            listener.showWarning(
                context.getString(StringRes2.errorNoAccountSelected));
            return false;
        }

        // Validate OTP
        if (util.isEmpty(otpEdit)) {
            listener.showWarning(context.getString(StringRes2.errorOtpEmpty));
            return false;
        }

        if (otpEdit.getText().length() < 6) {
            listener.showWarning(context.getString(StringRes2.errorOtpTooShort));
            return false;
        }

        if (!agreeCheck.isChecked()) {
            listener.showWarning(
                context.getString(StringRes2.errorTermsNotAccepted));
            return false;
        }

        // Pass data
        listener.setDataOTP(otpEdit.getText().toString());

        // Close keyboard
        util.hideKeyboard(context);

        return true;
    }

    /**
     * Every non-hint selection by the user, including reselecting the same row, opens a confirm dialog.
     * Nothing changes until the user confirms.
     */
    private static class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
        private final TransferFragment fragment;
        /**
         * Stays true until the user first confirms an account. Cancel reads it to choose between
         * going back to the hint and going back to the last confirmed account.
         */
        private boolean initialSelection;

        public SpinnerSelectionListener(TransferFragment fragment) {
            this.fragment = fragment;
            this.initialSelection = true;
        }

        /**
         * The position indexes accounts directly, because account names fill the adapter from
         * index 0 in the same order as the list, with the hint only after them.
         */
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Confirm only when the dummy position is not selected
            String dummyHint = fragment.context.getString(StringRes2.selectAccountHint);
            String selectedText = fragment.accountSpinner.getSelectedItem() + "";
            if (!selectedText.equals(dummyHint)) {
                // A pending skip is used up by one non-hint report, so only the selection that set
                // it is ignored.
                if (fragment.skipConfirm) {
                    fragment.skipConfirm = false;
                    return;
                }
                Account account = fragment.accounts.get(position);
                final ConfirmDialog dialog = new ConfirmDialog(fragment.context);
                dialog.setAccount(account);
                dialog.show();
                // The buttons are looked up after show(). Each one gets a listener that keeps this
                // selection listener and the chosen account or dialog.
                Button button = (Button) dialog.findViewById(IdRes2.confirmButton);
                button.setOnClickListener(new ConfirmTransferClickListener(this, account, dialog)); // this is spinnerListener
                // Setup cancel button
                Button cancel = (Button) dialog.findViewById(IdRes2.cancelButton);
                cancel.setOnClickListener(new ConfirmTransferCancelClickListener(this, dialog)); // this is spinnerListener
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) { }

        private class ConfirmTransferClickListener implements View.OnClickListener {
            private final Account account;
            private final ConfirmDialog dialog;
            private final SpinnerSelectionListener spinnerListener;

            public ConfirmTransferClickListener(SpinnerSelectionListener spinnerListener,
                                                Account account, ConfirmDialog dialog) {
                this.spinnerListener = spinnerListener;
                this.account = account;
                this.dialog = dialog;
            }

            /**
             * Marks that an account has been confirmed, stores it on the fragment, passes its
             * number and name to the listener and requests a code, then closes the dialog.
             */
            @Override
            public void onClick(View view) {
                spinnerListener.initialSelection = false;
                // Confirmed
                fragment.selectedAccount = account;
                fragment.listener.setAccount(fragment.selectedAccount.getNumber(), fragment.selectedAccount.getName());
                fragment.listener.requestOtp();
                dialog.dismiss();
            }
        }

        private class ConfirmTransferCancelClickListener implements View.OnClickListener {
            private final ConfirmDialog dialog;
            private final SpinnerSelectionListener spinnerListener;

            public ConfirmTransferCancelClickListener(SpinnerSelectionListener spinnerListener, ConfirmDialog dialog) {
                this.spinnerListener = spinnerListener;
                this.dialog = dialog;
            }

            /**
             * Before any confirmation the spinner goes back to the hint, which opens no dialog.
             * After one, it returns to the confirmed account's row, found by name (the first row
             * with that name), and skipConfirm stops that selection from asking again.
             */
            @Override
            public void onClick(View view) {
                // Cancel
                // Keep last selection
                if (spinnerListener.initialSelection) {
                    fragment.accountSpinner.setSelection(fragment.accountAdapter.getCount(), true); // position, animation
                } else {
                    int position = fragment.accountAdapter.getPosition(fragment.selectedAccount.getName());
                    fragment.skipConfirm = true;
                    fragment.accountSpinner.setSelection(position, true); // position, animation
                }
                dialog.dismiss();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        final View view = inflater.inflate(LayoutRes2.fragmentTransfer, container, false);

        // Context
        context = view.getContext();

        // Data
        selectedAccount = new Account();

        // Util
        util = new UtilXCO();

        // Account choice
        accountSpinner = (XSpinner) view.findViewById(IdRes2.accountSpinner);
        // The adapter always keeps the hint last. getCount reports one less than it holds, so the
        // dropdown never lists the hint, but setSelection(getCount()) can still select it.
        accountAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item) {
            @Override
            public int getCount() {
                return super.getCount() - 1; // Hide the last item (hint text) from the list
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) v.findViewById(android.R.id.text1);
                // Only the hidden last entry matches here; it shows empty text with the hint
                // string as the TextView hint.
                if (position == getCount()) {
                    tv.setText("");
                    tv.setHint(getItem(getCount())); // Hint to be displayed
                }

                util.styleTextView(tv);

                util.applyTextSize(tv, context.getResources().getDimensionPixelSize(DimenRes2.dimenPaddingEdge));

                return v;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Had to deduct 1 from count. See getCount() explanation above
                View v = super.getView(position, convertView, parent);
                TextView tv = (TextView) v.findViewById(android.R.id.text1);
                // Same hint handling as the dropdown rows, for the view shown in the closed
                // spinner.
                if (position == getCount()) {
                    tv.setText("");
                    tv.setHint(getItem(getCount())); // Hint to be displayed
                }

                util.styleTextView(tv);

                util.applyTextSize(tv, context.getResources().getDimensionPixelSize(DimenRes2.dimenPaddingEdge));

                return v;
            }
        };
        accountAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        accountAdapter.add(view.getContext().getString(StringRes2.selectAccountHint));
        accountAdapter.add(view.getContext().getString(StringRes2.selectAccountHint));
        // Two hint entries make the reported count 1, so the dropdown lists one hint row and the
        // next line selects index 1, the hidden entry.
        accountSpinner.setAdapter(accountAdapter);
        // Show hint text if nothing selected
        accountSpinner.setSelection(accountAdapter.getCount());
        // Spinner doesn't trigger setOnItemSelectedListener if the selection is unchanged
        accountSpinner.setOnItemSelectedEvenIfUnchangedListener(new SpinnerSelectionListener(TransferFragment.this));

        // Agree link
        hintText = (TextView) view.findViewById(IdRes2.hintText);

        iconView = (ImageView) view.findViewById(IdRes2.iconImage);

        agreeCheck = (CheckBox) view.findViewById(IdRes2.agreeCheck);

        linkText = (TextView) view.findViewById(IdRes2.termsText);
        CharSequence text = Html.fromHtml(view.getContext().getString(StringRes2.termsText));
        // Assign anchor event
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(text);
        URLSpan[] spans = strBuilder.getSpans(0, text.length(), URLSpan.class);
        for (URLSpan span: spans) {
            makeSpanClickable(strBuilder, span);
        }
        linkText.setText(strBuilder);
        linkText.setMovementMethod(LinkMovementMethod.getInstance());
        linkText.setLinkTextColor(context.getResources().getColor(ColorRes2.colorLink));
        // Tapping the terms text toggles the check box, but only while the box is enabled, so a
        // disabled form ignores the tap.
        linkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agreeCheck.isEnabled()) {
                    agreeCheck.setChecked(!agreeCheck.isChecked());
                }
            }
        });

        // OTP
        otpEdit = (EditText) view.findViewById(IdRes2.otpEdit);

        attemptsText = (TextView) view.findViewById(IdRes2.attemptsText);
        attemptsText.setVisibility(View.INVISIBLE);

        // Submit
        submitButton = (Button) view.findViewById(IdRes2.submitButton);
        // Asks for a code again for the stored account without running validate. It uses
        // selectedAccount, which stays the empty Account created above until a confirmation
        // replaces it.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close keyboard
                util.hideKeyboard(context);

                // Pass data
                listener.setAccount(
                    selectedAccount.getNumber(), selectedAccount.getName()
                );

                listener.requestOtp();
            }
        });

        // The form starts disabled. Because setFormEnabled calls listener.updateState, setListener
        // must come before the view is created.
        setFormEnabled(false);

        util.styleTextView(hintText);
        util.styleTextView(linkText);

        util.styleEditText(otpEdit);
        util.styleTextView(attemptsText);
        util.styleButton(submitButton);

        return view;
    }
}
