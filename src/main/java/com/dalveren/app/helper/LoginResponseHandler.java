/*
 * Applies parts of a server response to the private "login" shared preferences and then reloads
 * the login session. Each method wraps those preferences in a new DataStoreHolder, passes it with
 * the response to one DataMapper invalidate method, and calls LoginSession.reload as its final
 * step. applyLoginData also commits two flags derived from the auth method, and applyShopData runs
 * the same steps as applyPrivacyData.
 */
package com.dalveren.app.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.data.store.DataStoreHolder;
import com.dalveren.app.domain.data.DataMapper;
import com.dalveren.app.manager.LoginSession;
import com.dalveren.protocol.action.ResponseCommon;

public class LoginResponseHandler {
    /**
     * Process login data response.
     */
    public static void applyLoginData(ResponseCommon data, int authMethod) {
        // A fresh holder is built on every call; nothing is kept between calls.
        SharedPreferences sharedPreferences = ShopeeApplication.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE);
        DataStoreHolder dataStore = new DataStoreHolder(sharedPreferences);
        DataMapper.invalidateUserCaches(data, dataStore, authMethod);
        ((DataStoreHolder) dataStore.defaultAuthMethodPref().set(DataMapper.toFlag(authMethod == 0))).commit();
        ((DataStoreHolder) dataStore.alternateAuthMethodPref().set(DataMapper.toFlag(authMethod == 3))).commit();
        // Runs after both flag commits: authMethod 0 gives the default-method flag from true and
        // the alternate from false, 3 the reverse, and any other value passes false to both.
        LoginSession.reload();
    }

    public static void applyProfileData(ResponseCommon data) {
        SharedPreferences sharedPreferences = ShopeeApplication.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE);
        DataStoreHolder dataStore = new DataStoreHolder(sharedPreferences);
        // Only the account caches are invalidated here; the auth flags are left as they were.
        DataMapper.invalidateAccountCaches(data, dataStore);
        LoginSession.reload();
    }

    public static void applyPrivacyData(ResponseCommon data) {
        SharedPreferences sharedPreferences = ShopeeApplication.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE);
        DataStoreHolder dataStore = new DataStoreHolder(sharedPreferences);
        DataMapper.invalidatePhoneEmailCaches(data, dataStore);
        LoginSession.reload();
    }

    public static void applyWalletData(ResponseCommon data) {
        SharedPreferences sharedPreferences = ShopeeApplication.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE);
        DataStoreHolder dataStore = new DataStoreHolder(sharedPreferences);
        DataMapper.invalidateTokenCaches(data, dataStore);
        LoginSession.reload();
    }

    public static void applyShopData(ResponseCommon data) {
        SharedPreferences sharedPreferences = ShopeeApplication.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE);
        DataStoreHolder dataStore = new DataStoreHolder(sharedPreferences);
        DataMapper.invalidatePhoneEmailCaches(data, dataStore);
        LoginSession.reload();
    }
}
