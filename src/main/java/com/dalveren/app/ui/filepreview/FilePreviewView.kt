/*
 * Shows a file preview screen. On creation it inflates its layout and injects itself from the host
 * activity's component; loadContent then starts the presenter on the URI. The presenter calls back
 * with setProgress, showPreview or showErrorAndClose. showPreview swaps in the preview view once
 * this view is attached and, for supported files, adds a more menu whose item asks the presenter
 * to open the file.
 */
package com.dalveren.app.ui.filepreview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import com.dalveren.app.LayoutIds
import com.dalveren.app.ResourceIds
import com.dalveren.app.AppStrings
import com.dalveren.app.activity.ActivityComponent
import com.dalveren.app.manager.ToastManager
import com.dalveren.app.ui.actionbar.ActionBar
import com.dalveren.app.ui.actionbar.DropdownPopup
import com.dalveren.app.ui.base.BaseActionActivity
import com.dalveren.app.ui.base.BaseActivity
import com.dalveren.app.ui.base.ViewLifecycleListener
import com.dalveren.app.ui.common.LoadingOverlay
import com.dalveren.app.util.ComponentProvider
import com.dalveren.app.util.ViewLifecycleObserver
import com.dalveren.filepreview.FilePreviewFactory
import com.dalveren.filepreview.unsupported.UnsupportedPreviewView
import com.ixtefen.android.appkit.tools.ResourceUtils
import javax.inject.Inject
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EViewGroup

@EViewGroup
@SuppressLint("ViewConstructor")
open class FilePreviewView(
    context: Context,
    private val uriString: String
) : FrameLayout(context), ViewLifecycleListener {
    @Inject
    lateinit var progressIndicator: LoadingOverlay
    @Inject
    lateinit var presenter: FilePreviewPresenter
    @Inject
    lateinit var scope: ViewLifecycleObserver
    @Inject
    lateinit var actionBar: ActionBar

    @Inject
    lateinit var activity: Activity

    override fun onShowView() {

    }

    override fun onHideView() {

    }

    init {
        // The context must be an activity that implements ComponentProvider of ActivityComponent,
        // with its component already built, or the cast or the injection fails.
        View.inflate(context, LayoutIds.file_preview_view, this)
        (context as ComponentProvider<ActivityComponent>).component.inject(this)
    }

    @AfterViews
    open fun loadContent() {
        progressIndicator.setLinearProgress(false)
        progressIndicator.show()
        // The presenter is attached before loadUri because loadUri can call showPreview or
        // showErrorAndClose right away.
        scope.attach(presenter)
        presenter.attach(this)
        presenter.loadUri(uriString)
    }

    open fun showPreview(controller: FilePreviewFactory, uriString: String) {
        progressIndicator.hide()
        (activity as? BaseActionActivity)?.actionView?.let {
            val f = ActionBar.ActionBarController()
            f.setHomeType(1)
            f.setElevation(0)
            f.setTitle(uriString.substringAfterLast('/'))
            it.resetActionBar(f)
        }
        (activity as? BaseActivity)?.let {
            val preview = controller.createPreview(it, it.lifecycle, uriString)
            // When already attached, the preview is added now rather than waiting for an attach
            // event that has already happened.
            if (ViewCompat.isAttachedToWindow(this)) {
                removeAllViews()
                addView(preview, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                // Unsupported file types get no more menu, since there is nothing to open from
                // them.
                if (preview !is UnsupportedPreviewView) initActionBarAsync(this)
            } else {
                // Defer adding the preview until this view is attached
                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(view: View) {
                        // The listener removes itself so that the preview is added only once.
                        removeOnAttachStateChangeListener(this)
                        removeAllViews()
                        addView(preview, LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                        if (preview !is UnsupportedPreviewView) initActionBarAsync(
                            this@FilePreviewView
                        )
                    }

                    override fun onViewDetachedFromWindow(view: View) {

                    }
                })
            }
        }
    }

    fun initActionBar() {
        val dropDown = DropdownPopup.DropdownBuilder().apply {
            // Item id 900 is the id that onMenuItemClick maps to openFile.
            addItem(DropdownPopup.DropdownItem(900, ResourceUtils.getString(AppStrings.file_preview_open_file), null))
            setClickListener { id, data -> onMenuItemClick(id, data) }
        }.build(context)

        val menuItem = MoreMenuItem(ResourceIds.ic_more)
        actionBar.addItem(menuItem)
        actionBar.setMoreButton(dropDown)
    }

    open fun showErrorAndClose() {
        // Shows a failure toast and finishes the host activity, ending the preview.
        ToastManager.getInstance().showTypedAsync(ResourceUtils.getString(AppStrings.file_preview_load_failed), ResourceIds.ic_toast_error)
        activity.finish()
    }

    override fun onDestroy() {
        // Presenter teardown cancels any running download and unregisters from the event bus
        // before the presenter leaves the lifecycle scope.
        presenter.onDestroy()
        scope.detach(presenter)
    }

    open fun setProgress(progress: Int) {
        // Values from 0 to 99 show determinate progress; anything else, such as 100, switches to
        // the indeterminate processing message. For example, after setProgress(40) the overlay is
        // linear, so setProgress(100) hides it before showing the message.
        if(progress in 0..99) {
            progressIndicator.show()
            progressIndicator.setLinearProgress(true)
            progressIndicator.setProgress(progress)
        } else {
            val updating = progressIndicator.isLinearProgress
            progressIndicator.setLinearProgress(false)
            if(updating) progressIndicator.hide()
            progressIndicator.showMessage(ResourceUtils.getString(AppStrings.file_preview_processing))
        }
    }

    companion object {
        /**
         * Both attach paths in showPreview call this to build the more menu.
         */
        @JvmStatic
        fun initActionBarAsync(view: FilePreviewView) {
            view.initActionBar()
        }
    }

    class MoreMenuItem(itemRes: Int) :
        ActionBar.ActionBarItem("more", itemRes) {
        override fun run() {

        }
    }

    private fun onMenuItemClick(id: Int, context: Any?) {
        when (id) {
            // Open the previewed file in another app
            900 -> {
                presenter.openFile()
            }
            else -> {
            }
        }
    }
}
