/*
 * Collects list rows, inflates them into a titled container and shows that container in a
 * full-screen popup, forwarding row clicks and dismissal to one ItemSelectionListener. Callers
 * first add items and set the title, button visibility and listener. show then builds the views
 * through populate, and showAt wraps the result in a PopupHelper. showAt needs show to have run,
 * because the container exists only after populate.
 */
package com.ixtefen.pay.android.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtefen.msdk.Ids;
import com.ixtefen.msdk.Layouts;
import com.ixtefen.pay.android.helper.CommonUtils;
import com.ixtefen.pay.android.helper.DisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class ItemListDialog {
    public interface ItemSelectionListener {
        void onItemSelected(Object tag);
        void onClose();
    }

    /**
     * Rows appear in the order the items were added.
     */
    public List<ListItem> items = new ArrayList<ListItem>();

    public ViewGroup container;
    public Activity activity;
    public PopupHelper popupHelper;
    public ItemSelectionListener listener;
    public String title = "";
    public int buttonVisibility = View.VISIBLE;

    public ItemListDialog(Activity activity) {
        this.activity = activity;
    }

    public static ItemSelectionListener listenerOf(ItemListDialog dialog) {
        return dialog.listener;
    }

    public final void populate() {
        // Because a root is passed, the inflater attaches the layout to a fresh LinearLayout and
        // returns that root, so container is the wrapper. Each call builds a new one.
        container = (ViewGroup) activity.getLayoutInflater().inflate(Layouts.itemListDialog, new LinearLayout(activity));
        LinearLayout listView = (LinearLayout) container.findViewById(Ids.itemList);
        TextView titleView = (TextView) container.findViewById(Ids.title);
        titleView.setVisibility(CommonUtils.isEmpty(title)?View.GONE:View.VISIBLE);
        titleView.setText(title);
        // The field is read at this point, so setButtonVisibility takes effect only if it is
        // called before show.
        container.findViewById(Ids.button).setVisibility(buttonVisibility);
        for (ListItem item : items) {
            ItemViewHolder holder;
            // DenominationItem rows get the denomination layout; every other item uses the generic
            // list row.
            if (item instanceof DenominationItem) {
                holder = new DenominationViewHolder(activity, this);
            } else {
                holder = new ItemViewHolder(activity, this);
            }
            holder.bind(item);
            listView.addView(holder.getView());
        }
    }

    public void addItem(ListItem item) {
        items.add(item);
    }

    public void addResItem(String name, int iconResId, String price, Object tag) {
        ListItem item = new ListItem();
        item.iconResId = iconResId;
        item.name = name;
        item.tag = tag;
        item.price = price;
        items.add(item);
    }

    public void addUrlItem(String name, String iconUrl, String price, Object tag) {
        ListItem item = new ListItem();
        item.iconUrl = iconUrl;
        item.name = name;
        item.tag = tag;
        item.price = price;
        items.add(item);
    }

    public void show() {
        // DisplayHelper is initialised with the activity before any row is built.
        DisplayHelper.init(activity);
        populate();
    }

    public void setShowing(boolean showing) {
        // true dismisses the popup, which runs the dismiss callback and so the listener's onClose.
        // false detaches it without that callback. Before showAt has created a popup, neither case
        // does anything.
        if (popupHelper != null && showing) {
            popupHelper.dismiss();
        } else if (popupHelper != null && !showing) {
            popupHelper.detach();
        }
    }

    public ItemSelectionListener getListener() {
        return listener;
    }

    public void setListener(ItemSelectionListener listener) {
        this.listener = listener;
    }

    public void setButtonVisibility(int buttonVisibility) {
        this.buttonVisibility = buttonVisibility;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void showAt(View anchorView) {
        // A new PopupHelper is made on each call, and its dismiss callback forwards to the
        // listener's onClose.
        popupHelper = new PopupHelper(container, false, false);
        popupHelper.setCallback(new PopupHelper.PopupDismissCallback() {
            @Override
            public void onDismiss() {
                listenerOf(ItemListDialog.this).onClose();
            }
        });
        popupHelper.showAt(anchorView);
    }
}
