/*
 * Immutable record of a token, user id, shop id and username, filled through the fluent Builder
 * and mapped to JSON keys by Gson annotations. The Builder is mutable and reusable: each build()
 * copies its four current values into a new instance, so later setter calls don't change objects
 * already built.
 */
package com.dalveren.addon.userinfo.proto;

import com.google.gson.annotations.SerializedName;
import com.dalveren.addon.common.JsonModel;

public class UserInfo2 extends JsonModel {


    public static final class Builder {
        public String token;
        public String userId;
        public String shopId;
        public String username;

        public UserInfo2 build() {
            return new UserInfo2(this);
        }

        public Builder setShopId(String shopId) {
            this.shopId = shopId;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setUsername(String username) {
            this.username = username;
            return this;
        }
    }

    /**
     * Gson reads and writes these JSON keys instead of the Java names, e.g. shopId travels as
     * shopid.
     */
    @SerializedName("shopid")
    private final String shopId;
    @SerializedName("shopee_token")
    private final String token;
    @SerializedName("userid")
    private final String userId;
    @SerializedName("username")
    private final String username;

    /**
     * Any value the Builder never set arrives here as null and stays null, since the fields are
     * final.
     */
    public UserInfo2(Builder builder) {
        token = builder.token;
        userId = builder.userId;
        shopId = builder.shopId;
        username = builder.username;
    }

    public String getShopId() {
        return shopId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }
}
