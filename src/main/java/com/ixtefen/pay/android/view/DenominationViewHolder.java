/*
 * Binds a DenominationItem into the denomination row layout, showing the promotion badge, the item
 * and currency icons, the name and the price. Items of any other type fall back to the base
 * ItemViewHolder binding. A click on the row, or on the price area when a price is shown, passes
 * the item's tag to the dialog's listener and then detaches the dialog's popup.
 */
package com.ixtefen.pay.android.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtefen.msdk.Drawables;
import com.ixtefen.msdk.Ids;
import com.ixtefen.msdk.Layouts;
import com.ixtefen.pay.android.helper.CommonUtils;
import com.squareup.picasso.Picasso;

public class DenominationViewHolder extends ItemViewHolder {
    public DenominationViewHolder(Activity activity, ItemListDialog dialog) {
        super(activity, dialog, Layouts.denominationItem);
    }

    @Override
    public void bind(ListItem item) {
        if (item instanceof DenominationItem) {
            bindDenomination((DenominationItem) item);
        } else {
            super.bind(item);
        }
    }

    public final void bindDenomination(DenominationItem item) {
        if (itemView != null) {
            TextView name = (TextView) itemView.findViewById(Ids.itemName);
            ImageView icon = (ImageView) itemView.findViewById(Ids.itemIcon);
            TextView price = (TextView) itemView.findViewById(Ids.priceText);
            RelativeLayout priceBg = (RelativeLayout) itemView.findViewById(Ids.priceButton);
            ImageView currencyIcon = (ImageView) itemView.findViewById(Ids.currencyIcon);
            ImageView promotion = (ImageView) itemView.findViewById(Ids.promotionIcon);

            // GONE rather than INVISIBLE, so a row without a promotion leaves no space for the
            // badge.
            promotion.setVisibility(item.inPromotion?View.VISIBLE:View.GONE);
            loadIcon(item, icon);

            name.setText(item.name);
            if (!CommonUtils.isEmpty(item.price)) { //show price only when it is set
                price.setText(item.price);
            }

            // With no currency icon URL, the view is hidden instead of showing the placeholder.
            if (!TextUtils.isEmpty(item.currencyIconUrl)) {
                Picasso.with(activity).load(item.currencyIconUrl)
                        .placeholder(Drawables.iconPlaceholder).into(currencyIcon);
            } else {
                currencyIcon.setVisibility(View.GONE);
            }

            // Both the row and the price area carry the tag, so the click handler can read it from
            // whichever view was clicked.
            itemView.setTag(item.tag);
            priceBg.setTag(item.tag);

            View.OnClickListener tagListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getTag() != null && dialog.getListener() != null) {
                        dialog.getListener().onItemSelected(v.getTag());
                    }
                    // This runs even when the tag or the listener is null, so any click closes the
                    // popup. Detaching skips the dismiss callback, so onClose is not reported
                    // after a selection.
                    dialog.setShowing(false);
                }
            };

            // The choice is made on the view's text after binding, not on item.price. A row
            // showing a price responds only in its price area; otherwise the whole row is
            // clickable.
            if (!CommonUtils.isEmptyText(price.getText())) {
                priceBg.setOnClickListener(tagListener);
            } else {
                itemView.setOnClickListener(tagListener);
            }
        }
    }
}
