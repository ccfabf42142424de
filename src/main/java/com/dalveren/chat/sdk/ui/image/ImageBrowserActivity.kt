/*
 * Full-screen activity, with no header, that hosts ImageBrowserView. start packs the media list,
 * index, tint and ratio flag into intent extras, and createContentLayout reads them back with
 * matching keys and defaults to build the view. Back presses and storage permission results are
 * forwarded to the view, and a lazily built component supplies dependencies to the activity's
 * graph.
 */
package com.dalveren.chat.sdk.ui.image

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import androidx.annotation.ColorRes
import com.dalveren.chat.sdk.di.ChatInjector
import com.dalveren.chat.sdk.di.ComponentProvider
import com.dalveren.chat.sdk.di.module.ActivityModule
import com.dalveren.chat.sdk.ui.base.BaseChatActivity
import com.dalveren.chat.sdk.ui.common.ChatHeaderView

class ImageBrowserActivity : BaseChatActivity<ImageBrowserView>(), ComponentProvider {

    /**
     * Built once, on first access and without locking, and wired with an ActivityModule for this
     * activity plus the shared chat component.
     */
    private val componentLazy: ImageBrowserComponent by lazy(LazyThreadSafetyMode.NONE) {
        DaggerImageBrowserComponent.builder().activityModule(ActivityModule(this)).chatComponent(ChatInjector.getInstance().chatComponent).build()

    }

    override val component: ImageBrowserComponent get() = getImageBrowserComponent()

    fun getImageBrowserComponent(): ImageBrowserComponent = componentLazy


    companion object {
        /**
         * Opens the image browser showing [mediaList].
         */
        fun start(
            activity: Activity,
            mediaList: List<MediaData>,
            disableRatioLimit: Boolean = false,
            currentIndex: Int = 0,
            @ColorRes backButtonTintColor: Int = 0,
        ) {
            Intent(activity, ImageBrowserActivity::class.java).also { intent ->
                intent.putExtra("currentIndex", currentIndex)
                intent.putExtra("backButtonTintColor", backButtonTintColor)
                intent.putExtra("disableRatioLimit", disableRatioLimit)
                // The list is copied into an ArrayList because putParcelableArrayListExtra takes
                // only that type.
                intent.putParcelableArrayListExtra("mediaList", ArrayList(mediaList))
                activity.startActivity(intent)
            }

        }
    }

    /**
     * Keys must match those written in start; a missing media list becomes empty, and a missing
     * tint reads as 0.
     */
    override fun createContentLayout(): ImageBrowserView {
        val mediaList = intent.getParcelableArrayListExtra<MediaData>("mediaList").orEmpty()
        val currentIndex = intent.getIntExtra("currentIndex", 0)
        val backButtonTintColor = intent.getIntExtra("backButtonTintColor", 0)
        val disableRatioLimit = intent.getBooleanExtra("disableRatioLimit", false)
        return ImageBrowserView(this, mediaList, currentIndex, backButtonTintColor, disableRatioLimit)
    }

    override fun createHeaderView(): ChatHeaderView? {
        return null
    }

    override fun onBackPressed() {
        // super is never called, so whether the activity closes is left to the view.
        contentLayout.handleBackPressed()
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // Always follow the user's preferred orientation
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER)
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 64 is the request code ImageBrowserPresenter uses for its storage request; only the
        // first result is checked, since that request asks for one permission.
        if (requestCode == 64 && grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED) {
            contentLayout.onStoragePermissionGranted()
        }
    }
}
