/*
 * Declares the contract for an Instagram client: Gson-mapped data classes for profiles, media
 * pages, token refresh and error bodies, plus paired calls. Each async method reports through an
 * ApiListener, and its Sync twin returns the value or throws IOException. Cursor strings from
 * Paging are passed back as after or before to move between pages.
 */
package com.dalveren.social.instagram.api

import com.google.gson.annotations.SerializedName
import java.io.IOException

interface InstagramAPI {

    data class Profile(val id: String, val username: String)

    data class Media(
        val caption: String?,
        val id: String,
        @SerializedName("media_type")
        val mediaType: MediaType,
        @SerializedName("media_url")
        val mediaUrl: String,
        val permalink: String,
        @SerializedName("thumbnail_url")
        val thumbnailUrl: String,
        val timestamp: String,
        val username: String,
        val children: Children?
    )

    data class Children(
        val data: List<Media>
    )

    enum class MediaType { IMAGE, VIDEO, CAROUSEL_ALBUM }

    /**
     * The JSON key data maps to mediaList, and paging and its next and previous links may be null.
     */
    data class MediaResponse(@SerializedName("data") val mediaList: List<Media>, val paging: Paging?)

    data class Paging(val cursors: Cursors, val next: String?, val previous: String?)

    data class Cursors(val after: String?, val before: String?)

    data class RefreshTokenResponse(
        @SerializedName("access_token")
        val accessToken: String,
        @SerializedName("token_type")
        val tokenType: String,
        @SerializedName("expires_in")
        val expiresIn: Long
    )

    data class ErrorResponse(val error: Error)

    data class Error(
        val message: String,
        val type: String?,
        val code: Int,
        @SerializedName("error_subcode")
        val subCode: Int?,
        @SerializedName("error_user_title")
        val userTitle: String?,
        @SerializedName("error_user_msg")
        val userErrorMsg: String?,
        @SerializedName("fbtrace_id")
        val fbTraceId: String
    )

    class InstagramApiException(val code: Int, msg: String) : IOException(msg)

    fun getImageCache(): MediaCache

    fun getCachedMedia(): List<Media>

    fun getProfile(token: String, listener: ApiListener<Profile>)

    @Throws(IOException::class)
    fun getProfileSync(token: String): Profile

    /**
     * Callers may omit both cursors and the page size, which defaults to 25. Overrides inherit
     * these defaults and cannot redeclare them.
     */
    fun getMedia(
        token: String,
        after: String? = null,
        before: String? = null,
        limit: Int = 25,
        listener: ApiListener<MediaResponse>
    )

    @Throws(IOException::class)
    fun getMediaSync(
        token: String,
        after: String? = null,
        before: String? = null,
        limit: Int = 25
    ): MediaResponse

    fun getMoreMedia(token: String, limit: Int = 25, listener: ApiListener<Unit>)

    @Throws(IOException::class)
    fun getMoreMediaSync(token: String, limit: Int = 25)

    /**
     * onError gets a numeric code and a message rather than an exception.
     */
    interface ApiListener<T> {
        fun onSuccess(response: T)
        fun onError(errorCode: Int, errorMessage: String)
    }
}
