/*
 * Assigns a ContactSyncManager straight into GetContactListModule's manager field, replacing any
 * earlier value, so that field must stay package-visible.
 */
package com.dalveren.app.web2.bridge.friends;

import com.dalveren.app.util.friends.ContactSyncManager;

public final class GetContactListModuleInjector {
    public static void injectManager(GetContactListModule instance, ContactSyncManager contactSyncManager) {
        instance.manager = contactSyncManager;
    }
}
