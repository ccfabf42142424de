/*
 * Fetches the signed-in user's media pages and profile from the Instagram Graph API over the given
 * OkHttpClient, in both callback and blocking forms. getMoreMedia and getMoreMediaSync page
 * forward. Each sends the cursor held in imageCache as the after parameter, then passes the page
 * to updateMediaCache, which stores the next cursor, the end flag and the new items. getMedia and
 * getMediaSync leave the cache untouched. Errors reach callers as onError codes in the callback
 * forms and as exceptions in the blocking forms.
 */
package com.dalveren.social.instagram.api

import com.google.gson.Gson
import com.dalveren.social.instagram.getAsync
import com.dalveren.social.instagram.getSync
import java.io.IOException
import okhttp3.OkHttpClient

internal class InstagramAPIImpl(
        private val httpClient: OkHttpClient
): InstagramAPI {

    /**
     * One cache per instance, shared by both getMoreMedia variants; its cursor and end flag decide
     * where the next page request starts.
     */
    private val imageCache = MediaCache()

    override fun getCachedMedia(): List<InstagramAPI.Media> {
        return imageCache.getMedia()
    }

    /**
     * Hands out the live cache object, so a reset on it clears the cursor and end flag and the
     * next getMoreMedia fetches the first page again.
     */
    override fun getImageCache(): MediaCache {
        return imageCache
    }

    /**
     * Runs only after a page arrives. The cursor is replaced before the end flag is set, because
     * the flag is read back from the new cursor. The page's items are then appended after those
     * already held.
     */
    private fun updateMediaCache(response: InstagramAPI.MediaResponse) {
        val (media, paging) = response

        // A response without paging clears the cursor.
        if(paging == null) {
            imageCache.setCursor(null)
        } else {
            imageCache.setCursor(paging.cursors.after)
        }

        // End is flagged whenever the cursor ends up null, including a first page without paging.
        imageCache.setEndReached(imageCache.getCursor() == null)
        imageCache.addMedia(media)
    }

    override fun getMedia(
            token: String,
            after: String?,
            before: String?,
            limit: Int,
            listener: InstagramAPI.ApiListener<InstagramAPI.MediaResponse>
    ) {
        // before and after are passed on as given, null when absent. The fields value asks for
        // each item's own details plus the same details of any child items.
        getAsync(
                httpClient = httpClient,
                path = "https://graph.instagram.com/me/media",
                onRequest = { builder ->
                    builder.addQueryParameter("access_token", token)
                    builder.addQueryParameter("before", before)
                    builder.addQueryParameter("after", after)
                    builder.addQueryParameter("limit", limit.toString())
                    builder.addQueryParameter(
                            "fields",
                            "id,caption,media_type,media_url,permalink,thumbnail_url,timestamp,username," +
                                    "children{media_url,media_type,permalink,thumbnail_url,timestamp,username,id}"
                    )
                },
                onResponse = { response ->
                    try {
                        val body = response.body()
                        val bodyString = body?.string()
                        // On a 2xx status the body is parsed as a page. Otherwise the server's
                        // error code and message go to onError, and data stays null so onSuccess
                        // is skipped.
                        val data: InstagramAPI.MediaResponse? = if (response.isSuccessful) {
                            Gson().fromJson(bodyString, InstagramAPI.MediaResponse::class.java)
                        } else {
                            // If the error body does not parse into an ErrorResponse, the !!
                            // throws and the catch below reports it with code -1.
                            val errorResp = Gson().fromJson(bodyString, InstagramAPI.ErrorResponse::class.java)!!
                            listener.onError(errorResp.error.code, errorResp.error.message)
                            null
                        }

                        if (data != null) {
                            listener.onSuccess(data)
                        }
                    } catch (e: Exception) {
                        // Code -1 marks errors raised on this side, such as parse failures or an
                        // exception thrown from the listener's own onSuccess, rather than a server
                        // error code.
                        listener.onError(-1, e.message ?: "Unknown Error")
                    }
                },
                onFailure = { exception ->
                    listener.onError(-1, exception.message ?: "Unknown Error")
                }
        )
    }

    /**
     * Once the end flag is set, this succeeds at once without a request. On a fresh cache the
     * cursor is null, so the first call fetches the first page.
     */
    override fun getMoreMedia(token: String, limit: Int, listener: InstagramAPI.ApiListener<Unit>) {
        if(imageCache.isEndReached()) {
            listener.onSuccess(Unit)
            return
        }

        getMedia(
                token = token,
                after = imageCache.getCursor(),
                before = null,
                limit = limit,
                listener = object : InstagramAPI.ApiListener<InstagramAPI.MediaResponse> {
                    override fun onError(errorCode: Int, errorMessage: String) {
                        listener.onError(errorCode, errorMessage)
                    }

                    // The cache is updated before the caller is told, so getCachedMedia already
                    // includes the new page inside the caller's onSuccess.
                    override fun onSuccess(response: InstagramAPI.MediaResponse) {
                        updateMediaCache(response)
                        listener.onSuccess(Unit)
                    }
                }
        )
    }

    @Throws(IOException::class)
    override fun getMoreMediaSync(token: String, limit: Int) {
        // Same paging as getMoreMedia but blocking. An exception from getMediaSync propagates
        // before updateMediaCache, so the cache stays as it was.
        if(imageCache.isEndReached()) {
            return
        }

        val result = getMediaSync(
                token = token,
                after = imageCache.getCursor(),
                before = null,
                limit = limit
        )

        updateMediaCache(result)
    }

    @Throws(IOException::class)
    override fun getMediaSync(token: String, after: String?, before: String?, limit: Int): InstagramAPI.MediaResponse {
        val response = getSync(
                httpClient = httpClient,
                path = "https://graph.instagram.com/me/media",
                onRequest = { builder ->
                    builder.addQueryParameter("access_token", token)
                    builder.addQueryParameter("before", before)
                    builder.addQueryParameter("after", after)
                    builder.addQueryParameter("limit", limit.toString())
                    builder.addQueryParameter(
                            "fields",
                            "id,caption,media_type,media_url,permalink,thumbnail_url,timestamp,username," +
                                    "children{media_url,media_type,permalink,thumbnail_url,timestamp,username,id}"
                    )
                }
        )

        // The body is read into a string once, because the same text is needed for either the
        // error parse or the success parse.
        val body = response.body()
        val bodyString = body?.string()

        // A non-2xx response is thrown as InstagramApiException carrying the server's error code
        // and message, or as IOException when the body holds no readable error.
        if (!response.isSuccessful) {
            val error = try {
                Gson().fromJson(bodyString, InstagramAPI.ErrorResponse::class.java)?.error
            } catch (e: Exception) {
                null
            } ?: throw IOException("Unexpected response code ${response.code()}")
            throw InstagramAPI.InstagramApiException(error.code, error.message)
        }

        return Gson().fromJson(bodyString, InstagramAPI.MediaResponse::class.java)
    }

    /**
     * Same response and error handling as getMedia, asking only for the id and username fields.
     */
    override fun getProfile(token: String, listener: InstagramAPI.ApiListener<InstagramAPI.Profile>) {
        getAsync(
                httpClient = httpClient,
                path = "https://graph.instagram.com/me",
                onRequest = { builder ->
                    builder.addQueryParameter("access_token", token)
                    builder.addQueryParameter("fields", "id,username")
                },
                onResponse = { response ->
                    try {
                        val body = response.body()
                        val bodyString = body?.string()
                        val data: InstagramAPI.Profile? = if (response.isSuccessful) {
                            Gson().fromJson(bodyString, InstagramAPI.Profile::class.java)
                        } else {
                            val errorResp = Gson().fromJson(bodyString, InstagramAPI.ErrorResponse::class.java)!!
                            listener.onError(errorResp.error.code, errorResp.error.message)
                            null
                        }

                        if (data != null) {
                            listener.onSuccess(data)
                        }
                    } catch (e: Exception) {
                        listener.onError(-1, e.message ?: "Unknown Error")
                    }
                },
                onFailure = { exception ->
                    listener.onError(-1, exception.message ?: "Unknown Error")
                }
        )
    }

    @Throws(IOException::class)
    override fun getProfileSync(token: String): InstagramAPI.Profile {
        val response = getSync(
                httpClient = httpClient,
                path = "https://graph.instagram.com/me",
                onRequest = { builder ->
                    builder.addQueryParameter("access_token", token)
                    builder.addQueryParameter("fields", "id,username")
                }
        )

        val body = response.body()
        val bodyString = body?.string()

        // Same error mapping as getMediaSync: a parsed server error becomes InstagramApiException,
        // and an unreadable error body becomes IOException with the HTTP status.
        if (!response.isSuccessful) {
            val error = try {
                Gson().fromJson(bodyString, InstagramAPI.ErrorResponse::class.java)?.error
            } catch (e: Exception) {
                null
            } ?: throw IOException("Unexpected response code ${response.code()}")
            throw InstagramAPI.InstagramApiException(error.code, error.message)
        }

        return Gson().fromJson(bodyString, InstagramAPI.Profile::class.java)
    }

}
