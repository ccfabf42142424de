/*
 * Inflates one list row and binds a ListItem into it: the icon, name, price text and a click
 * handler that reports the item's tag to the owning dialog's listener. Subclasses pass their own
 * layout through the three-argument constructor and reuse inflateView and loadIcon.
 */
package com.ixtefen.pay.android.view;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtefen.msdk.Drawables;
import com.ixtefen.msdk.Ids;
import com.ixtefen.msdk.Layouts;
import com.ixtefen.pay.android.helper.CommonUtils;
import com.ixtefen.pay.android.helper.DisplayHelper;
import com.squareup.picasso.Picasso;

public class ItemViewHolder {
    public Activity activity;
    public ItemListDialog dialog;
    public View itemView;

    public ItemViewHolder(Activity activity, ItemListDialog dialog, int resId) {
        this.dialog = dialog;
        // dialog is set before inflating. inflateView sets activity, which bind and loadIcon use
        // later.
        inflateView(activity, resId);
    }

    public ItemViewHolder(Activity activity, ItemListDialog dialog) {
        this.dialog = dialog;
        inflateView(activity, Layouts.listItem);
    }

    public void inflateView(Activity activity, int resId) {
        this.activity = activity;
        // The display metrics are stored before inflating, so later dp-to-pixel conversions in
        // loadIcon use this activity's screen.
        DisplayHelper.setDisplayMetrics(activity.getResources().getDisplayMetrics());
        // No parent is given, so the row comes back unattached and the dialog adds it to its list
        // itself.
        itemView = this.activity.getLayoutInflater().inflate(resId, null);
    }

    public View getView() {
        return itemView;
    }

    public void loadIcon(ListItem item, ImageView imageView) {
        // Both branches resize to the same 32dp square converted to pixels and show the
        // placeholder while loading.
        int iconSize = DisplayHelper.dpToPx(32);
        // An empty URL means the icon comes from the resource id, as set by addResItem.
        if (CommonUtils.isEmpty(item.iconUrl)) {
            Picasso.with(activity).load(item.iconResId)
                    .placeholder(Drawables.iconPlaceholder).resize(iconSize, iconSize)
                    .into(imageView);
        } else {
            Picasso.with(activity).load(item.iconUrl)
                    .placeholder(Drawables.iconPlaceholder).resize(iconSize, iconSize)
                    .into(imageView);
        }
    }

    public void bind(ListItem item) {
        if (itemView != null) {
            TextView name = (TextView) itemView.findViewById(Ids.itemName);
            ImageView icon = (ImageView) itemView.findViewById(Ids.itemIcon);
            Button price = (Button) itemView.findViewById(Ids.priceButton);

            loadIcon(item, icon);

            name.setText(item.name);
            if (!CommonUtils.isEmpty(item.price)) {
                price.setText(item.price);
            }

            itemView.setTag(item.tag);
            price.setTag(item.tag);

            View.OnClickListener tagListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getTag() != null && dialog.getListener() != null) {
                        dialog.getListener().onItemSelected(v.getTag());
                    }
                    // The popup closes whether or not a selection was reported. Detaching
                    // suppresses the dismiss callback, so no onClose follows.
                    dialog.setShowing(false);
                }
            };

            // With a price shown, only the price button takes clicks; otherwise the whole row
            // does.
            if (!CommonUtils.isEmptyText(price.getText())) {
                price.setOnClickListener(tagListener);
            } else {
                itemView.setOnClickListener(tagListener);
            }
        }
    }

}
