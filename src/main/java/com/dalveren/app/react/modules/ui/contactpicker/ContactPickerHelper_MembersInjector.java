/*
 * Dagger members injector that sets the store field of a ContactPickerHelper. injectMembers takes
 * a value from the provider on each call and passes it to the static injectStore, which other
 * generated code can also call directly, so the field must stay non-private.
 */
package com.dalveren.app.react.modules.ui.contactpicker;

import com.dalveren.app.data.store.ShopeeContactStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactPickerHelper_MembersInjector implements MembersInjector<ContactPickerHelper> {
    private final Provider<ShopeeContactStore> storeProvider;

    public ContactPickerHelper_MembersInjector(Provider<ShopeeContactStore> storeProvider) {
        this.storeProvider = storeProvider;
    }

    public static MembersInjector<ContactPickerHelper> create(final Provider<ShopeeContactStore> storeProvider) {
        return new ContactPickerHelper_MembersInjector(storeProvider);
    }

    public static void injectStore(final ContactPickerHelper instance, final ShopeeContactStore store) {
        instance.store = store;
    }

    public void injectMembers(final ContactPickerHelper instance) {
        injectStore(instance, this.storeProvider.get());
    }
}
