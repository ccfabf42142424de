/*
 * Saves the image shown in the browser to the gallery. A "CHAT_SDK_ACTION_ONE" bus event carrying
 * an ImageView stores that view, then saves at once on Android 11 (R) and above, or after a
 * WRITE_EXTERNAL_STORAGE request below it. saveImage turns the drawable into a bitmap on
 * ioDispatcher, passes it to the interactor and shows a success or failure toast. The listener is
 * registered in onInit and removed in onDestroy.
 */
package com.dalveren.chat.sdk.ui.image

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.ixtefen.android.appkit.eventbus.BaseEventListener
import com.ixtefen.android.appkit.eventbus.EventData
import com.ixtefen.android.appkit.eventbus.EventListener
import com.dalveren.chat.sdk.ChatDrawables
import com.dalveren.chat.sdk.ChatStrings
import com.dalveren.chat.sdk.di.eventbus.ChatEventBus
import com.dalveren.chat.sdk.domain.interactor.SaveImageToGalleryInteractor
import com.dalveren.chat.sdk.ui.base.BaseCoroutinePresenter
import com.dalveren.chat.sdk.ui.helper.ToastHelper
import com.dalveren.chat.sdk.ui.util.PermissionHelper
import com.dalveren.chat.sdk.ui.util.ResourceUtil
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageBrowserPresenter(
    private val ioDispatcher: CoroutineDispatcher,
    private val eventBus: ChatEventBus,
    private val saveImageToGalleryInteractor: SaveImageToGalleryInteractor
) : BaseCoroutinePresenter<ImageBrowserView>() {

    /**
     * Holds the view from the latest event, and each event overwrites it; saveImage reads
     * whichever view was stored last.
     */
    private var imageView: ImageView? = null

    private val eventListener: EventListener = object : BaseEventListener() {
        override fun onEvent(event: EventData) {
            imageView = event.data as ImageView
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                saveImage()
            } else {
                // Request code 64 is the one ImageBrowserActivity checks when forwarding results,
                // and the final lambda calls saveImage.
                PermissionHelper.requestPermissions(
                    requireModel().getActivity(),
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    64,
                    0,
                    ChatStrings.permissionTitle,
                    ChatStrings.permissionSettingsMessage,
                    ChatStrings.permissionSettingsTitle,
                    {
                        saveImage()
                    }
                )
            }
        }
    }

    override fun onInit() {
        eventBus.register("CHAT_SDK_ACTION_ONE", eventListener)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Unregistering stops the listener from outliving this presenter.
        eventBus.unregister("CHAT_SDK_ACTION_ONE", eventListener)
        super.onDestroy(owner)
    }

    /**
     * A BitmapDrawable hands back its own bitmap; any other drawable is drawn into a new ARGB_8888
     * bitmap at its intrinsic size, so a 48x48 drawable gives a 48x48 bitmap.
     */
    private fun drawableToBitmap(drawable: Drawable): Bitmap?  {
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }

        if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
            return null
        }

        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    fun saveImage() {
        // With no view stored or no drawable on it, nothing is saved and no toast is shown.
        val drawable = imageView?.drawable ?: return
        scope.launch {
            // Conversion runs on ioDispatcher, and a null bitmap ends the coroutine silently.
            val bitmap = withContext(ioDispatcher) {
                drawableToBitmap(drawable)
            } ?: return@launch
            val flow = saveImageToGalleryInteractor(SaveImageToGalleryInteractor.Params(bitmap))
            // The interactor's result alone decides which toast is shown.
            if (flow.isSuccess) {
                ToastHelper.show(
                    ResourceUtil.getString(ChatStrings.imageSaved),
                    ChatDrawables.iconSuccess
                )
            } else {
                ToastHelper.show(
                    ResourceUtil.getString(ChatStrings.imageSaveFailed),
                    ChatDrawables.iconFailure
                )
            }
        }
    }

    companion object
}
