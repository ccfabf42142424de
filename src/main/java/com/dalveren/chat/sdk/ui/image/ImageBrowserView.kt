package com.dalveren.chat.sdk.ui.image

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.dalveren.chat.sdk.ChatSdk
import com.dalveren.chat.sdk.ImageLoader
import com.dalveren.chat.sdk.ImageScaleType
import com.dalveren.chat.sdk.databinding.ChatSdkImageBrowserLayoutBinding
import com.dalveren.chat.sdk.di.ComponentProvider
import com.dalveren.chat.sdk.di.eventbus.ChatEventBus
import com.dalveren.chat.sdk.ui.base.PresenterHost
import com.ixtefen.android.appkit.eventbus.EventData
import com.ixtefen.android.uikit.image.browser.GImageBrowserView
import com.ixtefen.android.uikit.image.touch.TouchImageView

/**
 * The chat image browser's content: a pager over [mediaList] starting at [currentIndex], a close
 * button (tinted with [backButtonTintColor] unless 0) and one dot per image. A long press on an
 * image posts "CHAT_SDK_ACTION_ONE" with its image view, which the presenter saves to the gallery.
 * Built in code by ImageBrowserActivity, whose component injects the presenter and event bus.
 */
class ImageBrowserView(
    context: Context,
    private val mediaList: List<MediaData>,
    currentIndex: Int,
    @ColorRes backButtonTintColor: Int,
    private val disableRatioLimit: Boolean
) : FrameLayout(context) {

    lateinit var presenter: ImageBrowserPresenter
    lateinit var eventBus: ChatEventBus

    private val binding = ChatSdkImageBrowserLayoutBinding.inflateInto(LayoutInflater.from(context), this)

    init {
        ((context as ComponentProvider).component as ImageBrowserComponent).inject(this)
        // The presenter follows the activity's lifecycle, so it unregisters from the bus on
        // destroy.
        (context as PresenterHost).attachPresenter(presenter)
        presenter.attachModel(this)

        binding.closeButton.setOnClickListener { getActivity().finish() }
        if (backButtonTintColor != 0) {
            binding.closeButton.setColorFilter(ContextCompat.getColor(context, backButtonTintColor))
        }
        binding.browserView.setBackgroundColor(Color.BLACK)
        binding.browserView.setAdapter(Adapter())
        binding.browserView.refresh()
        binding.browserView.setSelectedIndex(currentIndex)

        binding.pageIndicator.setIndicators(mediaList.size)
        binding.pageIndicator.updateIndicator(currentIndex, true)
        binding.pageIndicator.visibility = if (mediaList.size > 1) View.VISIBLE else View.GONE
        binding.browserView.setPageChangeListener { oldIndex, newIndex ->
            binding.pageIndicator.updateIndicator(oldIndex, false)
            binding.pageIndicator.updateIndicator(newIndex, true)
        }
    }

    fun getActivity(): Activity = context as Activity

    fun handleBackPressed() {
        getActivity().finish()
    }

    fun onStoragePermissionGranted() {
        presenter.saveImage()
    }

    private inner class Adapter : GImageBrowserView.ItemProvider {

        /** The list is given to the view up front, so there is nothing to load. */
        override fun loadData() = Unit

        override fun getCount(): Int = mediaList.size

        override fun getImageView(context: Context, index: Int): View {
            val imageView = TouchImageView(context)
            imageView.setDisableRatioLimit(disableRatioLimit)
            imageView.setImageOnLongTapListener {
                eventBus.post("CHAT_SDK_ACTION_ONE", EventData(imageView.actualImageView))
                true
            }
            imageView.showProgress()
            ChatSdk.imageLoader?.load(
                context,
                ImageLoader.ImageRequest(imageView.actualImageView)
                    .url(mediaList[index].url)
                    .scaleType(ImageScaleType.CENTER_INSIDE)
            )
            return imageView
        }

        override fun getOverlayView(context: Context, index: Int): View? = null

        override fun onViewDestroy(imageView: View?, overlayView: View?, index: Int) {
            (imageView as? TouchImageView)?.setImageBitmap(null)
        }

        override fun onViewHide(imageView: View?, overlayView: View?, index: Int) {
            (imageView as? TouchImageView)?.resetZoom()
        }
    }
}
