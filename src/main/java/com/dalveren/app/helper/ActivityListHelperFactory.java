/*
 * Implements javax.inject.Provider for ActivityListHelper by holding one Provider per dependency.
 * On each get() it calls every provider and passes the results to the helper's constructor.
 * Whether successive helpers share store instances depends only on what each provider returns. The
 * static create method wraps the constructor with the same argument order.
 */
package com.dalveren.app.helper;

import com.dalveren.app.data.store.ActivityIdStore;
import com.dalveren.app.data.store.ActivityItemStore;
import com.dalveren.app.data.store.ItemDetailStore;
import com.dalveren.app.data.store.SettingsStore;
import com.dalveren.app.data.viewmodel.ActivityCounter;

import javax.inject.Provider;

public final class ActivityListHelperFactory implements Provider<ActivityListHelper> {
    /**
     * storeProvider supplies activityItemStore; the remaining providers map to the helper's fields
     * in the same position order.
     */
    public final Provider<ActivityItemStore> storeProvider;

    public final Provider<ItemDetailStore> userStoreProvider;

    public final Provider<SettingsStore> userInfoStoreProvider;

    public final Provider<ActivityCounter> activityCounterProvider;

    public final Provider<ActivityIdStore> activityIdStoreProvider;

    public ActivityListHelperFactory(Provider<ActivityItemStore> storeProvider, Provider<ItemDetailStore> userStoreProvider, Provider<SettingsStore> userInfoStoreProvider, Provider<ActivityCounter> activityCounterProvider, Provider<ActivityIdStore> activityIdStoreProvider) {
        this.storeProvider = storeProvider;
        this.userStoreProvider = userStoreProvider;
        this.userInfoStoreProvider = userInfoStoreProvider;
        this.activityCounterProvider = activityCounterProvider;
        this.activityIdStoreProvider = activityIdStoreProvider;
    }

    public static ActivityListHelperFactory create(Provider<ActivityItemStore> storeProvider, Provider<ItemDetailStore> userStoreProvider, Provider<SettingsStore> userInfoStoreProvider, Provider<ActivityCounter> activityCounterProvider, Provider<ActivityIdStore> activityIdStoreProvider) {
        return new ActivityListHelperFactory(storeProvider, userStoreProvider, userInfoStoreProvider, activityCounterProvider, activityIdStoreProvider);
    }

    @Override
    public ActivityListHelper get() {
        // The argument order must match ActivityListHelper's constructor; because all five
        // parameter types differ, a swapped argument fails to compile rather than miswiring.
        return new ActivityListHelper(this.storeProvider.get(), this.userStoreProvider.get(), this.userInfoStoreProvider.get(), this.activityCounterProvider.get(), this.activityIdStoreProvider.get());
    }
}
