package com.dalveren.react.sdk.bridge.modules.ui.contactpicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver;
import com.dalveren.react.sdk.bridge.modules.base.ReactBaseModuleHelper;
import com.dalveren.react.sdk.bridge.protocol.DataResponse;
import com.dalveren.react.sdk.bridge.protocol.contactpicker.ContactItem;
import com.dalveren.react.sdk.bridge.protocol.contactpicker.GetContactRequest;
import com.dalveren.react.sdk.bridge.protocol.contactpicker.GetContactResponse;

/**
 * Lists the app's stored contacts (given by the app) and lets the user pick a phone contact from
 * the system contacts app.
 */
public abstract class ContactPickerHelper extends ReactBaseModuleHelper {
    static final int REQUEST_PICK_CONTACT = 3051;
    private PromiseResolver<DataResponse<ContactItem>> pickResolver;

    public abstract void getContacts(Activity activity, GetContactRequest params,
                                     PromiseResolver<DataResponse<GetContactResponse>> promise);

    public void pickContact(Activity activity, PromiseResolver<DataResponse<ContactItem>> resolver) {
        pickResolver = resolver;
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        activity.startActivityForResult(intent, REQUEST_PICK_CONTACT);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK_CONTACT || pickResolver == null) {
            return;
        }
        PromiseResolver<DataResponse<ContactItem>> resolver = pickResolver;
        pickResolver = null;
        Uri uri = data == null ? null : data.getData();
        if (resultCode != Activity.RESULT_OK || uri == null) {
            resolver.resolve(DataResponse.error("Operation cancelled by user"));
            return;
        }
        String[] columns = {ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER};
        try (Cursor cursor = activity.getContentResolver().query(uri, columns, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                resolver.resolve(DataResponse.error("Contact not found"));
                return;
            }
            resolver.resolve(DataResponse.success(new ContactItem(
                    cursor.getString(0), cursor.getString(1), cursor.getString(2), 1, 1, "0")));
        }
    }
}
