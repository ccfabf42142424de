package com.dalveren.protocol.shop;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message UserAccess.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class UserAccess extends Message {
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_HIDE_LIKES = 0;
    public static final Boolean DEFAULT_AUTO_TRANSLATION_ENABLED = false;
    public static final Integer DEFAULT_WALLET_SETTING = 0;
    public static final Integer DEFAULT_WALLET_PROVIDER = 0;
    public static final Integer DEFAULT_SELLER_WHOLESALE_SETTING = 0;

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer hide_likes;

    @ProtoField(tag = 2, type = Message.Datatype.BOOL)
    public final Boolean auto_translation_enabled;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer wallet_setting;

    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer wallet_provider;

    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer seller_wholesale_setting;

    public UserAccess(Integer hide_likes, Boolean auto_translation_enabled, Integer wallet_setting, Integer wallet_provider, Integer seller_wholesale_setting) {
        this.hide_likes = hide_likes;
        this.auto_translation_enabled = auto_translation_enabled;
        this.wallet_setting = wallet_setting;
        this.wallet_provider = wallet_provider;
        this.seller_wholesale_setting = seller_wholesale_setting;
    }

    private UserAccess(Builder builder) {
        this(builder.hide_likes, builder.auto_translation_enabled, builder.wallet_setting, builder.wallet_provider, builder.seller_wholesale_setting);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof UserAccess)) {
            return false;
        }
        UserAccess o = (UserAccess) other;
        return equals(this.hide_likes, o.hide_likes)
                && equals(this.auto_translation_enabled, o.auto_translation_enabled)
                && equals(this.wallet_setting, o.wallet_setting)
                && equals(this.wallet_provider, o.wallet_provider)
                && equals(this.seller_wholesale_setting, o.seller_wholesale_setting);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (hide_likes != null ? hide_likes.hashCode() : 0);
            result = result * 37 + (auto_translation_enabled != null ? auto_translation_enabled.hashCode() : 0);
            result = result * 37 + (wallet_setting != null ? wallet_setting.hashCode() : 0);
            result = result * 37 + (wallet_provider != null ? wallet_provider.hashCode() : 0);
            result = result * 37 + (seller_wholesale_setting != null ? seller_wholesale_setting.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<UserAccess> {
        public Integer hide_likes;
        public Boolean auto_translation_enabled;
        public Integer wallet_setting;
        public Integer wallet_provider;
        public Integer seller_wholesale_setting;

        public Builder() {
        }

        public Builder(UserAccess message) {
            super(message);
            if (message == null) {
                return;
            }
            this.hide_likes = message.hide_likes;
            this.auto_translation_enabled = message.auto_translation_enabled;
            this.wallet_setting = message.wallet_setting;
            this.wallet_provider = message.wallet_provider;
            this.seller_wholesale_setting = message.seller_wholesale_setting;
        }

        public Builder hide_likes(Integer hide_likes) {
            this.hide_likes = hide_likes;
            return this;
        }

        public Builder auto_translation_enabled(Boolean auto_translation_enabled) {
            this.auto_translation_enabled = auto_translation_enabled;
            return this;
        }

        public Builder wallet_setting(Integer wallet_setting) {
            this.wallet_setting = wallet_setting;
            return this;
        }

        public Builder wallet_provider(Integer wallet_provider) {
            this.wallet_provider = wallet_provider;
            return this;
        }

        public Builder seller_wholesale_setting(Integer seller_wholesale_setting) {
            this.seller_wholesale_setting = seller_wholesale_setting;
            return this;
        }

        @Override
        public UserAccess build() {
            return new UserAccess(this);
        }
    }
}
