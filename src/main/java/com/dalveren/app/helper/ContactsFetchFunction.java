/*
 * Reads the phone number and display name from the first row of a content query on the given URI
 * and packs them into a JSON object for an RxJava chain. Any failure is logged and turned into an
 * object holding only status 1.
 */
package com.dalveren.app.helper;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.dalveren.log.LogUtil;

import io.reactivex.functions.Function;

public class ContactsFetchFunction implements Function<Void, JsonObject> {
    public Uri contactUri;
    public ContentResolver resolver;

    public ContactsFetchFunction(ContentResolver resolver, Uri contactUri) {
        this.resolver = resolver;
        this.contactUri = contactUri;
    }

    @Override
    public JsonObject apply(Void v) {
        Cursor cursor = null;
        try {
            String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.Contacts.DISPLAY_NAME};
            // Only these two columns are requested, and the lookups below find them by name within
            // this projection.
            cursor = resolver.query(contactUri, projection, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
            }
            // If the cursor is null or has no rows, these reads throw; the catch logs it and the
            // fallback object with status 1 is returned.
            int phoneIdx = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            int nameIdx = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
            String phone = cursor.getString(phoneIdx);
            String name = cursor.getString(nameIdx);
            // Status is 1 only when both name and phone are empty; one present value is enough for
            // 0, so a name of "A" with a null phone gives 0.
            int status = (TextUtils.isEmpty(name) &&
                    TextUtils.isEmpty(phone)) ? 1 : 0;

            JsonObject object = new JsonObject();
            object.addProperty("status", status);
            object.addProperty("name", name);
            object.addProperty("phone", phone);

            return object;
        } catch (Exception e) {
            LogUtil.logException("FetchContacts", e);
        } finally {
            // Runs after both the return and the catch, so the cursor is closed on every path that
            // opened it.
            if (cursor != null) {
                cursor.close();
            }
        }

        // Reached only after an exception: status 1 with no name or phone properties.
        JsonObject object = new JsonObject();
        object.addProperty("status", 1);
        return object;
    }
}
