/*
 * Persists per-user token records as one JSON array in a private preferences file under the
 * "token" key. Each read parses the whole array, and each write rewrites it.
 */
package com.dalveren.social.instagram.auth

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalveren.social.instagram.InstagramStrings

internal class TokenStore(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences(context.getString(InstagramStrings.prefsFileName), Context.MODE_PRIVATE)

    private val emptyListJson = Gson().toJson(emptyList<TokenRecord>())

    /**
     * Synchronized so a lookup never overlaps a rewrite on this instance. A missing key falls back
     * to an empty array, which gives null.
     */
    @Synchronized
    fun findToken(userId: Long): TokenRecord? {
        return prefs.getString("token", emptyListJson)?.let {
            Gson().fromJson<List<TokenRecord>>(it, TokenListType().type).find {
                it.userId == userId
            }
        }
    }

    @Synchronized
    @SuppressLint("ApplySharedPref")
    fun replaceToken(userId: Long, tokenRecord: TokenRecord?) {
        prefs.getString("token", emptyListJson)?.let {
            Gson().fromJson<List<TokenRecord>>(it, TokenUpdateType().type)
        }?.also { oldList ->
            val newList = oldList.toMutableList()
            // Removes the first record for this user, then appends the new one, so passing null
            // deletes the record. commit() writes synchronously.
            newList.find { it.userId == userId }?.also {
                newList.remove(it)
            }
            if (tokenRecord != null) {
                newList.add(tokenRecord)
            }
            prefs.edit().putString("token", Gson().toJson(newList)).commit()
        }
    }

    private class TokenListType : TypeToken<List<TokenRecord>>()
    private class TokenUpdateType : TypeToken<List<TokenRecord>>()
}
