/*
 * Defines a Wire message whose only content is a repeated field of ShopContact messages on tag 1.
 * The public constructor stores the list through immutableCopyOf rather than keeping the caller's
 * reference. The builder routes its setter through checkForNulls and its copy constructor through
 * copyOf.
 */
package com.dalveren.protocol.shop_x;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ShopContactList extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The empty default list is never applied by the constructors. It is only a value readers can
     * fall back to.
     */
    public static final List<ShopContact> DEFAULT_CONTACT = Collections.emptyList();

    private static final String TAG = "ShopContactList";

    @ProtoField(tag = 1, type = Datatype.MESSAGE, label = com.squareup.wire.Message.Label.REPEATED, messageType = ShopContact.class)
    public final List<ShopContact> contact;

    public ShopContactList(List<ShopContact> contact) {
        this.contact = ShopContactList.immutableCopyOf(contact);
    }

    private ShopContactList(Builder builder) {
        this(builder.contact);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ShopContactList)) {
            return false;
        }
        // Equality depends solely on the contact list, since it is the only field.
        return equals(contact, ((ShopContactList)obj).contact);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list hashes to 1 rather than 0, so even that result is cached. An empty List
            // also hashes to 1, so null and empty lists share a hash.
            result = (contact != null ? contact.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ShopContactList> {

        public List<ShopContact> contact;

        public Builder() {
        }

        public Builder(ShopContactList message) {
            super(message);
            if (message == null) {
                return;
            }

            // The builder takes the message's list through copyOf rather than sharing its
            // reference. A null message leaves contact null.
            this.contact = ShopContactList.copyOf(message.contact);
        }

        public Builder contact(List<ShopContact> contact) {
            // Every list set through this method passes checkForNulls before it is stored.
            this.contact = ShopContactList.Builder.checkForNulls(contact);
            return this;
        }

        @Override
        public ShopContactList build() {
            return new ShopContactList(this);
        }
    }
}
