/*
 * Shows a popup list of purchasable denominations and reports the chosen one through a static
 * listener. show builds a new ItemListDialog with one DenominationItem per denomination, each
 * tagged with its list position. showAt must follow show, because it uses the static dialog that
 * show creates. The listener is read only when a callback fires, so setListener may be called
 * before or after show.
 */
package com.ixtefen.pay.android.view;

import android.app.Activity;
import android.view.View;

import com.ixtefen.msdk.Strings;
import com.ixtefen.pay.android.data.GGPayment;
import com.ixtefen.pay.android.data.VirtualCurrency;
import com.ixtefen.pay.android.helper.CommonUtils;

import java.util.List;

public class DenominationPicker {
    public static ItemListDialog dialog;
    public static DenominationListener listener;

    public interface DenominationListener {
        void onSelect(GGPayment.Denomination denomination);
        void onClose();
    }

    public static void show(Activity activity, final List<GGPayment.Denomination> denominations, VirtualCurrency virtualCurrency) {
        dialog = new ItemListDialog(activity);
        dialog.setTitle(String.format(CommonUtils.getString(activity, Strings.denominationTitle), virtualCurrency.getVirtualCurrencyName()));
        int count = 0;
        for (GGPayment.Denomination denomination : denominations) {
            DenominationItem item = new DenominationItem();
            item.iconUrl = denomination.getIconUrl();
            item.name = denomination.getName();
            // The tag is the denomination's position in the list, so the first row carries 0 and
            // onItemSelected can index back into the same list.
            item.tag = count++;
            item.price = denomination.getPrice();
            item.inPromotion = denomination.isInPromotion();
            item.currencyIconUrl = denomination.getCurrencyIconUrl();
            dialog.addItem(item);
        }

        dialog.setListener(new ItemListDialog.ItemSelectionListener() {
            @Override
            public void onClose() {
                // This fires when the popup is dismissed other than by a row click. Nothing
                // happens while no listener is set.
                if (listener != null) {
                    listener.onClose();
                }
            }

            @Override
            public void onItemSelected(Object tag) {
                int index = (Integer) tag;
                if (index <= denominations.size()  && listener != null) {
                    listener.onSelect(denominations.get(index));
                }
            }
        });
    }

    public static void setListener(DenominationListener l) {
        listener = l;
    }

    public static void showAt(View anchorView) {
        dialog.setButtonVisibility(View.GONE);
        dialog.show();
        dialog.showAt(anchorView);
    }
}
