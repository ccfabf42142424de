package com.dormelio.xco.widget.comp;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.dormelio.xco.transfer.widget.IdRes2;
import com.dormelio.xco.transfer.widget.LayoutRes2;
import com.dormelio.xco.widget.model.Account;

/**
 * Asks the user to confirm the chosen account; the caller wires the confirm and cancel buttons
 * (IdRes2.confirmButton, IdRes2.cancelButton) after show().
 */
public class ConfirmDialog extends Dialog {
    public ConfirmDialog(Context context) {
        super(context);
        setContentView(LayoutRes2.confirmDialog);
        setCancelable(false);
    }

    public void setAccount(Account account) {
        ((TextView) findViewById(IdRes2.confirmAccountName)).setText(account.getName());
        ((TextView) findViewById(IdRes2.confirmAccountNumber)).setText(account.getNumber());
    }
}
