/*
 * Pair of non-cyclic wheels for choosing a wallet and a transaction, inflated into this layout
 * when it is constructed. Each wheel stores its own index and reports the current pair through the
 * listener, so every callback carries the latest stored wallet and transaction together.
 */
package com.dalveren.dialog.pickdialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.contrarywind.view.WheelView;
import com.dalveren.apc.ui.UiIds;
import com.dalveren.apc.ui.UiLayouts;

public class PickWalletAndTransactionView extends ConstraintLayout {

    public WheelView walletWheel;
    public WheelView transactionWheel;

    public PickConditionListener listener;
    /**
     * Both indices start at 0 and change only when a listener is set at the moment of selection.
     */
    public int walletIndex;
    public int transactionIndex;

    private void onWalletSelected(int index) {
        // With no listener, the new index is not stored, so a later callback reports the index
        // that was last stored.
        if (listener != null) {
            walletIndex = index;
            walletWheel.invalidate();
            listener.onWalletTransactionSelected(walletIndex, transactionIndex);
        }
    }

    private void onTransactionSelected(int index) {
        if (listener != null) {
            transactionIndex = index;
            transactionWheel.invalidate();
            listener.onWalletTransactionSelected(walletIndex, transactionIndex);
            // Only transaction selections fire onItemSelected, passing the transaction index;
            // wallet selections do not.
            listener.onItemSelected(index);
        }
    }

    public PickWalletAndTransactionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        View v = LayoutInflater.from(context).inflate(UiLayouts.view_pick_wallet_and_transaction, this);

        walletWheel = v.findViewById(UiIds.wheel_wallet);
        transactionWheel = v.findViewById(UiIds.wheel_transaction);

        walletWheel.setCyclic(false);
        transactionWheel.setCyclic(false);

        walletWheel.setOnItemSelectedListener(index -> onWalletSelected(index));
        transactionWheel.setOnItemSelectedListener(index -> onTransactionSelected(index));

    }

    public void setPickConditionListener(PickConditionListener listener) {
        this.listener = listener;
    }
}
