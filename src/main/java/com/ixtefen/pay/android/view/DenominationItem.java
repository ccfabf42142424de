/*
 * Row data for a denomination, adding a promotion flag and a currency icon URL.
 */
package com.ixtefen.pay.android.view;

public class DenominationItem extends ListItem {
    public boolean inPromotion = false;
    public String currencyIconUrl = null;
}
