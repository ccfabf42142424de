package com.ixtefen.pay.android.data;

/** The in-app currency that denominations are sold in. */
public class VirtualCurrency {
    private final String virtualCurrencyName;

    public VirtualCurrency(String virtualCurrencyName) {
        this.virtualCurrencyName = virtualCurrencyName;
    }

    public String getVirtualCurrencyName() {
        return virtualCurrencyName;
    }
}
