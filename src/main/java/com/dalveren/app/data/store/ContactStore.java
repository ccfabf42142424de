package com.dalveren.app.data.store;

import android.content.SharedPreferences;

import com.dalveren.app.database.AppDatabase;
import com.dalveren.app.database.orm.bean.DBContactFriend;
import com.dalveren.app.react.protocol.contactmanager.Contact;
import com.dalveren.app.react.protocol.contactmanager.GetContactListRequest;

import java.util.List;

/**
 * The user's friends from the contact list, kept in the contact friend table.
 */
public class ContactStore extends PrefStore {

    public ContactStore(SharedPreferences pref) {
        super(pref);
    }

    /** Ids of the friends whose info is still masked (or not known yet). */
    public List<Integer> getFriendIds() {
        return AppDatabase.getInstance().contactFriendDao().getUnmaskedUserIds();
    }

    public void saveFriends(List<DBContactFriend> friends) {
        AppDatabase.getInstance().contactFriendDao().saveFriends(friends);
    }

    public List<Contact> getContactList(GetContactListRequest request) {
        return AppDatabase.getInstance().contactFriendDao().queryContactList(request, true);
    }
}
