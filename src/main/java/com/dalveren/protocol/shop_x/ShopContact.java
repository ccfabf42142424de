/*
 * Defines an immutable Wire message pairing a platform string with an account string, on tags 1
 * and 2. Instances come from ShopContact.Builder or the public constructor. Equality and the
 * cached hash both cover the two fields.
 */
package com.dalveren.protocol.shop_x;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ShopContact extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Empty-string defaults exist for readers only. Unset fields stay null in built messages.
     */
    public static final String DEFAULT_PLATFORM = "";
    public static final String DEFAULT_ACCOUNT = "";

    private static final String TAG = "ShopContact";

    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String platform;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String account;

    /**
     * Fields are assigned before setBuilder, mirroring ShopCollectionV2, so the base Message
     * receives the builder only once the message is fully populated.
     */
    private ShopContact(Builder builder) {
        this(builder.platform, builder.account);
        setBuilder(builder);
    }

    public ShopContact(String platform, String account) {
        this.platform = platform;
        this.account = account;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ShopContact)) {
            return false;
        }
        ShopContact o = ((ShopContact)obj);
        return equals(platform, o.platform) 
                && equals(account, o.account);
    }

    @Override
    public int hashCode() {
        // With platform "a" and account null, the result is 97*37+0=3589, which is then cached.
        // With both fields null, the result is 0, so it is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = (platform != null ? platform.hashCode() : 0);
            result = result * 37 + (account != null ? account.hashCode() : 0);

            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ShopContact> {

        public String platform;
        public String account;

        public Builder() {
        }

        /**
         * A null message leaves both fields null. Otherwise both strings are copied across for
         * editing.
         */
        public Builder(ShopContact message) {
            super(message);
            if (message == null) {
                return;
            }

            this.platform = message.platform;
            this.account = message.account;
        }

        public Builder platform(String platform) {
            this.platform = platform;
            return this;
        }

        public Builder account(String account) {
            this.account = account;
            return this;
        }

        @Override
        public ShopContact build() {
            return new ShopContact(this);
        }
    }
}
