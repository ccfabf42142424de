/*
 * Holds one stored access token for a user, with its absolute expiry and creation times in epoch
 * milliseconds, and compares by value over all four fields.
 */
package com.dalveren.social.instagram.auth

/**
 * creationTimeMillis defaults to construction time. renewToken measures elapsed lifetime from it,
 * so passing the original value keeps the half-life check based on when the token was issued.
 */
internal class TokenRecord(val userId: Long, val accessToken: String, val expiryTimeMillis: Long, val creationTimeMillis: Long = System.currentTimeMillis()) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TokenRecord) return false

        if (this.userId != other.userId) return false
        if (this.accessToken != other.accessToken) return false
        if (this.expiryTimeMillis != other.expiryTimeMillis) return false
        if (this.creationTimeMillis != other.creationTimeMillis) return false

        return true
    }

    /**
     * Combines the same four fields as equals with a multiplier of 31, so equal records hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + accessToken.hashCode()
        result = 31 * result + expiryTimeMillis.hashCode()
        result = 31 * result + creationTimeMillis.hashCode()
        return result
    }

    override fun toString(): String {
        return "Token(userId=$userId, value=$accessToken, expiryTimeMillis=$expiryTimeMillis, creationTimeMillis=$creationTimeMillis)"
    }


}
