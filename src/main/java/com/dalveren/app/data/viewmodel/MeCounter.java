package com.dalveren.app.data.viewmodel;

import com.dalveren.app.data.store.UnreadStore;
import com.dalveren.app.util.EventBusWrapper;

/**
 * The badges of the Me tab: the cart count, kept in the unread store.
 */
public class MeCounter {

    private static final String KEY_CART = "me_cart_count";

    public UnreadStore mStore;
    public EventBusWrapper mEventBus;

    public int getCartCount() {
        return (int) mStore.getLong(KEY_CART);
    }

    public void setCartCount(int count) {
        mStore.putLong(KEY_CART, count);
    }
}
