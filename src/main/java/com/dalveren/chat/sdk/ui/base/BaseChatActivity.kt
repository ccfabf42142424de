/*
 * Builds a chat screen from an optional header placed above a TabShadow body, which hosts the
 * subclass's content layout, and attaches presenters to the activity lifecycle. onCreate fixes
 * portrait orientation and applies the configured locale to resources before initContent builds
 * the view tree, so the views are created under that locale.
 */
package com.dalveren.chat.sdk.ui.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.dalveren.chat.sdk.ChatSdk
import com.dalveren.chat.sdk.ui.common.ChatHeaderView
import com.dalveren.chat.sdk.ui.common.TabShadow
import com.dalveren.chat.sdk.ui.util.LocaleUtil
import java.util.Locale

abstract class BaseChatActivity<ContentLayout : View> : BaseActivity(), PresenterHost {
    private val headerLazy = lazy {
        createHeaderView()
    }
    val headerView by headerLazy
    private val bodyLazy = lazy(LazyThreadSafetyMode.NONE) {
        TabShadow(this)
    }

    open fun createHeaderView(): ChatHeaderView? {
        return null
    }

    val bodyView by bodyLazy
    private val contentLazy = lazy(LazyThreadSafetyMode.NONE) { createContentLayout() }
    val contentLayout by contentLazy

    lateinit var contentView: ViewGroup

    abstract fun createContentLayout(): ContentLayout

    val locale: Locale get() = ChatSdk.config().locale

    /**
     * Sets contentView, which must not be read before this runs. With a header, a vertical
     * LinearLayout gives the header its wrap-content height and gives the body the remaining
     * space.
     */
    fun initContent() {
        bodyView.addView(contentLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val headerView = headerView
        if (headerView != null) {
            val root = LinearLayout(this)
            root.orientation = LinearLayout.VERTICAL
            root.addView(headerView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            root.addView(bodyView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            contentView = root

            setContentView(contentView)
        } else {
            contentView = bodyView
            setContentView(contentView)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        LocaleUtil.updateLocale(resources, locale)
        initContent()
    }

    override fun bindPresenter(presenter: IPresenter<*>) {
        // The presenter then receives this activity's lifecycle callbacks, including onDestroy.
        lifecycle.addObserver(presenter)
    }
}
