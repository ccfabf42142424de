/*
 * Maps a sharing-app key string to a Share implementation and runs the share, returning a
 * ShareResult either directly from a suspend call or through a ShareListener callback. The key
 * lookup in createShare is the entry point for every path, and an unknown key becomes an
 * unsupported-app result rather than an exception. Asynchronous calls run on a private scope
 * backed by Dispatchers.Default and hold the listener weakly. An optional dispatcher chooses where
 * the listener is called, and failures thrown inside the coroutine are reported through
 * ShareExceptionHandler.
 */
package com.dalveren.sharing

import android.app.Activity
import com.dalveren.sharing.copyinfo.CopyInfoShare
import com.dalveren.sharing.copylink.CopyLinkShare
import com.dalveren.sharing.email.EmailShare
import com.dalveren.sharing.fb.FacebookLinkShare
import com.dalveren.sharing.fb.FacebookMessengerShare
import com.dalveren.sharing.fb.FacebookPhotoShare
import com.dalveren.sharing.instagram.InstagramShare
import com.dalveren.sharing.instagram.InstagramStoryAppShare
import com.dalveren.sharing.line.LineShare
import com.dalveren.sharing.model.ShareResult
import com.dalveren.sharing.pintrest.PinterestAppShare
import com.dalveren.sharing.sms.SmsShare
import com.dalveren.sharing.telegram.TelegramShare
import com.dalveren.sharing.twitter.TwitterShare
import com.dalveren.sharing.viber.ViberShare
import com.dalveren.sharing.whatsapp.WhatsappShare
import com.dalveren.sharing.zalo.ZaloMessageAppShare
import com.dalveren.sharing.zalo.ZaloTimelineShare
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Sharing(private val config: FileDownloadConfig) {
     /**
      * Checked by createShare before it builds anything, so a key found here returns the stored
      * instance instead of a new one.
      */
     private val shareCache = ConcurrentHashMap<String, Share<*>>()

     fun createShare(key: String): Share<*>? {
        val sharingCache = shareCache[key]
        if (sharingCache != null) {
            return sharingCache
        }
        // Each call that misses the cache builds a new instance, and some keys share a class:
        // "instagram" and "instagramVideo" both build InstagramShare. Keys are matched exactly and
        // case-sensitively, so "SMS" falls through to null.
        return when (key) {
            "copyLink" -> CopyLinkShare()
            "copyInfo" -> CopyInfoShare()
            "pinterest" -> PinterestAppShare(config)
            "telegram" -> TelegramShare(config)
            "instagram" -> InstagramShare(config)
            "instagramVideo" -> InstagramShare(config)
            "instagramStory" -> InstagramStoryAppShare(config)
            "instagramVideoStory" -> InstagramStoryAppShare(config)
            "zaloTimeline" -> ZaloTimelineShare()
            "zaloMessage" -> ZaloMessageAppShare(config)
            "viber" -> ViberShare(config)
            "whatsapp" -> WhatsappShare(config)
            "twitter" -> TwitterShare(config)
            "lineChat" -> LineShare(config)
            "email" -> EmailShare(config)
            "facebookLink" -> FacebookLinkShare()
            "facebookMessenger" -> FacebookMessengerShare(config)
            "facebookPhoto" -> FacebookPhotoShare()
            "sms" -> SmsShare()
            else -> null
        }
    }

    suspend fun shareJsonStringSuspend(activity: Activity, sharingAppId: String, shareInfoJsonString: String): ShareResult {
        // A null from createShare, meaning an unknown key, becomes
        // ShareResult.createUnsupportedApp(), so callers always get a result rather than null for
        // an unrecognised id.
        return createShare(sharingAppId)?.shareJsonString(activity, shareInfoJsonString) ?: return ShareResult.createUnsupportedApp()
    }

    @JvmOverloads
    fun shareJsonStringAsync(activity: Activity, sharingAppId: String, shareInfoJsonString: String, shareListener: ShareListener, dispatcher: CoroutineDispatcher? = null) {
        // The listener is held weakly, so the caller's listener can be garbage-collected while the
        // share runs. In that case get() returns null and the result is silently dropped.
        val weakReferenceShareListener = WeakReference(shareListener)

        // The handler turns an exception thrown in this coroutine into an unknown-error result.
        // Because the scope uses a SupervisorJob, one failed share does not cancel other launches
        // on the same scope.
        coroutineScope.launch(ShareExceptionHandler(weakReferenceShareListener)) {
            val share = createShare(sharingAppId)

            if (share == null) {
                // With no dispatcher the listener runs on the coroutine's own thread, a
                // Dispatchers.Default worker. Passing, for example, Dispatchers.Main moves only
                // the callback to that thread.
                if (dispatcher != null) {
                    withContext(dispatcher) {
                        weakReferenceShareListener.get()?.onResult(ShareResult.createUnsupportedApp())
                    }
                } else {
                    weakReferenceShareListener.get()?.onResult(ShareResult.createUnsupportedApp())
                }
                // Without this early return, execution would continue to the share call on the
                // null share.
                return@launch
            }

            val result = share.shareJsonString(activity, shareInfoJsonString)

            if (dispatcher != null) {
                withContext(dispatcher) {
                    weakReferenceShareListener.get()?.onResult(result)
                }
            } else {
                weakReferenceShareListener.get()?.onResult(result)
            }
        }
    }

    /**
     * Created on first access, so a Sharing instance that never makes an async call never builds
     * the scope.
     */
    private val coroutineScope: CoroutineScope by lazy {
        CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }

    private suspend fun shareDataSuspend(activity: Activity, sharingAppId: String, data: Any, weakReferenceShareListener: WeakReference<ShareListener>, dispatcher: CoroutineDispatcher?) {
        // Because of type erasure, as? only checks that the object is a Share. Whether data
        // matches the share's type parameter is not verified here.
        @Suppress("UNCHECKED_CAST")
        val share = createShare(sharingAppId) as? Share<Any>

        if (share == null) {
            if (dispatcher != null) {
                withContext(dispatcher) {
                    weakReferenceShareListener.get()?.onResult(ShareResult.createUnsupportedApp())
                }
            } else {
                weakReferenceShareListener.get()?.onResult(ShareResult.createUnsupportedApp())
            }

            return
        }

        // The callback steps below follow the same dispatcher rule as shareJsonStringAsync.
        val result = share.shareData(activity, data)

        if (dispatcher != null) {
            withContext(dispatcher) {
                weakReferenceShareListener.get()?.onResult(result)
            }
        } else {
            weakReferenceShareListener.get()?.onResult(result)
        }
    }

    /**
     * Handles uncaught exceptions, reporting them as a failure to the referenced listener.
     *
     * @param shareListenerReference Weak reference to the [ShareListener] that receives the failure
     */
    private class ShareExceptionHandler(private val shareListenerReference: WeakReference<ShareListener>) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * This handler calls the listener directly and does not switch to the caller's dispatcher.
         * exception.message may be null, and it is passed through to createUnknownError unchanged.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            shareListenerReference.get()?.onResult(ShareResult.createUnknownError(exception.message))
        }
    }
}
