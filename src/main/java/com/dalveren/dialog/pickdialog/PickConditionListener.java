/*
 * Callbacks that a picker view fires when the user taps the date range or settles a wheel on an
 * item.
 */
package com.dalveren.dialog.pickdialog;

import java.util.Date;

public interface PickConditionListener {

    void onDateRangeSelected(Date startDate, Date endDate);

    void onConditionSelected(int idx);

    void onWalletTransactionSelected(int walletIdx, int transactionIdx);

    void onItemSelected(int idx);

}
