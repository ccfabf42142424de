/*
 * Shows a popup list of payment channels from a key-to-handler map and reports the chosen handler
 * through a static listener. Each row is tagged with its map key, and a selection looks the
 * handler up again by that key. show must run before showAt, which uses the static dialog that
 * show creates.
 */
package com.ixtefen.pay.android.view;

import android.app.Activity;
import android.view.View;

import com.ixtefen.msdk.Strings;
import com.ixtefen.pay.android.GGPayRequestHandler;
import com.ixtefen.pay.android.helper.CommonUtils;

import java.util.HashMap;

public class PaymentChannelPicker {
    public static ItemListDialog dialog;
    public static ChannelListener listener;

    public interface ChannelListener {
        void onChannelSelected(GGPayRequestHandler handler);
        void onClose();
    }

    public static void show(Activity activity, final HashMap<String, GGPayRequestHandler> handlers) {
        dialog = new ItemListDialog(activity);
        dialog.setTitle(CommonUtils.getString(activity, Strings.channelTitle));
        // HashMap iteration order decides the row order, so it need not match the order in which
        // entries were put.
        for (String key : handlers.keySet()) {
            GGPayRequestHandler channel = handlers.get(key);
            // A channel with an icon URI gets a URL row; otherwise its image resource id is used.
            if (!CommonUtils.isEmpty(channel.getIconUri())) {
                // Every row gets the same button text, so when that text is non-empty only the
                // button reacts to clicks.
                dialog.addUrlItem(channel.getDisplayName(), channel.getIconUri(), CommonUtils.getString(activity, Strings.channelButtonText), key);
            } else {
                dialog.addResItem(channel.getDisplayName(), channel.getImageResId(), CommonUtils.getString(activity, Strings.channelButtonText), key);
            }
        }

        dialog.setListener(new ItemListDialog.ItemSelectionListener() {
            @Override
            public void onClose() {
                if (listener != null) {
                    listener.onClose();
                }
            }

            @Override
            public void onItemSelected(Object tag) {
                String key = (String) tag;
                // The key is the map key stored as the row tag, so the lookup finds the handler
                // that row was built from.
                if (key != null && listener != null) {
                    listener.onChannelSelected(handlers.get(key));
                }
            }
        });
    }

    public static void setListener(ChannelListener listener) {
        PaymentChannelPicker.listener = listener;
    }

    public static void showAt(View contentView) {
        dialog.setButtonVisibility(View.GONE);
        dialog.show();
        dialog.showAt(contentView);
    }
}
