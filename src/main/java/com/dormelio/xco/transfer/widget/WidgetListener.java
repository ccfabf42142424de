package com.dormelio.xco.transfer.widget;

import com.dormelio.xco.widget.model.Account;

import java.util.List;

/**
 * The host of the transfer widget: CardInputFragment and TransferFragment hand it the entered
 * data, ask it to move between steps and to show messages.
 */
public interface WidgetListener {
    void showWarning(String message);

    void showError(String message);

    /** Card number and amount, digits only. */
    void setCardData(String cardNumber, String amount);

    void goNext();

    void showCardInfo();

    void setInstructionPage(int page);

    void openInstruction();

    /** Called whenever the transfer form is enabled or disabled. */
    void updateState();

    void setAccount(String number, String name);

    void requestOtp();

    void setDataOTP(String otp);

    /** Keeps the transfer form so that TransferFragment.restoreState can rebuild it later. */
    void saveTransferState(List<Account> accounts, Account selectedAccount, int attempts, String otp,
                           boolean agreeCheck, boolean enabled);
}
