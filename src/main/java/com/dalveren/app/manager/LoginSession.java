package com.dalveren.app.manager;

import com.dalveren.app.data.store.DataStoreHolder;
import com.dalveren.protocol.action.ResponseCommon;

/**
 * The login session as the login preferences (DataStoreHolder) hold it: the signed-in user, shop
 * and token. reload() is called after the login data is saved.
 */
public class LoginSession {

    /** The last login reply whose error is still to be shown, or null. */
    public static ResponseCommon lastResponse;

    /** Whether a user is signed in, as of the last reload. */
    public static boolean sessionActive;

    public static void reload() {
        sessionActive = DataStoreHolder.getInstance().userId().get(0L) > 0;
    }

    public static void reloadStore() {
        reload();
    }

    public long getSessionUserId() {
        return DataStoreHolder.getInstance().userId().get(0L);
    }

    public boolean hasShop() {
        return DataStoreHolder.getInstance().shopId().get(0L) > 0;
    }

    public String getToken() {
        return DataStoreHolder.getInstance().token().get("");
    }

    /** Whether this shop id is the signed-in user's shop. */
    public static boolean isCurrentUser(Long shopId) {
        return shopId != null && shopId.longValue() == DataStoreHolder.getInstance().shopId().get(0L);
    }
}
