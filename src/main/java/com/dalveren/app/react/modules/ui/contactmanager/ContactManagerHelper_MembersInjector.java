/*
 * Supplies the contact helper's ContactSyncManager through Dagger's MembersInjector contract.
 * injectMembers asks the provider for an instance on each call and passes it to injectManager.
 * injectManager writes it straight into the helper's manager field, so that field must stay
 * visible within this package. Because injectManager is static, callers can also set the field
 * with an instance they already hold.
 */
package com.dalveren.app.react.modules.ui.contactmanager;

import dagger.MembersInjector;

import com.dalveren.app.util.friends.ContactSyncManager;

import javax.inject.Provider;

public final class ContactManagerHelper_MembersInjector implements MembersInjector<ContactManagerHelper> {
    private final Provider<ContactSyncManager> managerProvider;

    public ContactManagerHelper_MembersInjector(Provider<ContactSyncManager> provider) {
        this.managerProvider = provider;
    }

    public static MembersInjector<ContactManagerHelper> create(Provider<ContactSyncManager> provider) {
        return new ContactManagerHelper_MembersInjector(provider);
    }

    public static void injectManager(ContactManagerHelper contactManagerHelper, ContactSyncManager contactSyncManager) {
        contactManagerHelper.manager = contactSyncManager;
    }

    public void injectMembers(ContactManagerHelper contactManagerHelper) {
        injectManager(contactManagerHelper, this.managerProvider.get());
    }
}
