/*
 * Supplies the WebChromeClient for a page view. Popup windows opened by the page are shown in
 * dialogs that hold their own WebView, and file-chooser requests go to a FileChooserHandler built
 * from the activity. setWebPageView must run before the client is used, because it creates the
 * dialog list and the picker. The picker is left uninitialized when no activity exists at that
 * point.
 */
package com.dalveren.sz.livechatcontainer.manager

import android.annotation.TargetApi
import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Message
import android.view.View
import android.view.Window
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dalveren.sz.livechatcontainer.DefaultWebPageView
import com.dalveren.sz.livechatcontainer.LayoutIds
import com.dalveren.sz.livechatcontainer.WebViewIds
import com.dalveren.sz.livechatcontainer.manager.webviewfilepicker.FileChooserHandler
import com.dalveren.sz.livechatcontainer.manager.webviewfilepicker.WebViewChromeClient

class WebChromeManager : WebPageManager() {
  /**
   * Dialogs currently showing popups; each one is added when it is created and removed by its own
   * dismiss listener.
   */
  private lateinit var mDialogs: MutableList<Dialog>
  private lateinit var mFilePicker: FileChooserHandler

  /**
   * Close-button handler: dismiss alone does not fire the cancel listener that destroys the
   * WebView, so this handler destroys the WebView itself.
   */
  private class DialogCloseListener(private val dialog: Dialog, private val webView: WebView) :
    View.OnClickListener {
    override fun onClick(v: View) {
      dialog.dismiss()
      webView.destroy()
    }
  }

  override fun setWebPageView(view: DefaultWebPageView) {
    super.setWebPageView(view)
    mDialogs = ArrayList()
    activity?.let { mFilePicker = FileChooserHandler(it) }
  }

  internal fun getFilePicker(): FileChooserHandler {
    return mFilePicker
  }

  /**
   * Returns null when no activity is available; the client is built with the application context,
   * not the activity.
   */
  fun createChromeClient(): WebChromeClient? {
    return activity?.let { activity ->
      WindowChromeClient(activity.applicationContext)
    }
  }

  private inner class WindowChromeClient
      (context: Context) : WebViewChromeClient(context) {
    // Returns true only after the dialog is shown and its WebView has been handed back through
    // resultMsg. Returning false, when the activity is missing or finishing, tells WebView that no
    // window was created.
    override fun onCreateWindow(
      view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?
    ): Boolean {
      val activity = activity

      if (activity != null) {
        if (!activity.isFinishing) {
          //create a dialog to open popup window
          val dialog = Dialog(activity)
          dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
          dialog.setContentView(LayoutIds.webViewDialog)
          dialog.setCancelable(true)
          dialog.show()
          // The dialog is tracked before its WebView is wired up; the dismiss listener set below
          // removes it again.
          mDialogs.add(dialog)

          val dialogWebView: WebView = dialog.findViewById(WebViewIds.webView)
          dialog.setOnDismissListener { mDialogs.remove(dialog) }
          // Cancelling (back or tapping outside) destroys the popup WebView; the close button
          // destroys it through DialogCloseListener instead.
          dialog.setOnCancelListener { dialogWebView.destroy() }
          dialogWebView.overScrollMode = View.OVER_SCROLL_NEVER
          val dialogSettings: WebSettings = dialogWebView.getSettings()
          dialogSettings.setJavaScriptEnabled(true)
          dialogSettings.setLoadWithOverviewMode(false)
          dialogSettings.setUseWideViewPort(false)
          dialogSettings.setSupportMultipleWindows(true)
          dialogSettings.setDomStorageEnabled(true)
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            dialogSettings.setMediaPlaybackRequiresUserGesture(false)
          }
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialogSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
          }
          // Multiple-window support plus a fresh WindowChromeClient let a popup open its own
          // popups, each in another dialog.
          dialogWebView.setWebChromeClient(WindowChromeClient(activity.applicationContext))
          val dialogCloseButton = dialog.findViewById<View>(WebViewIds.closeButton)
          dialogCloseButton.setOnClickListener(DialogCloseListener(dialog, dialogWebView))
          dialogWebView.requestFocusFromTouch()
          dialogWebView.webViewClient = WebViewClient()
          (resultMsg?.obj as WebView.WebViewTransport).webView = dialogWebView
          resultMsg?.sendToTarget()
          return true
        }
      }

      return false
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onShowFileChooser(
      mWebView: WebView?,
      filePathCallback: ValueCallback<Array<Uri>>,
      fileChooserParams: WebChromeClient.FileChooserParams
    ): Boolean {
      val activity = activity

      if (activity != null) {
        if (!activity.isFinishing()) {
          // Returning true tells WebView that filePathCallback will be answered by the picker;
          // returning false, when there is no usable activity, lets WebView cancel the request.
          mFilePicker.onShowFileChooser(filePathCallback, fileChooserParams.acceptTypes)
          return true
        }
      }

      return false

    }

    override fun openFileChooser(
      mUploadMessage: ValueCallback<Uri>, acceptType: String?, capture: String
    ) {
      val activity = activity

      if (activity != null) {
        if (!activity.isFinishing) {
          mFilePicker.openFileChooser(
            mUploadMessage,
            acceptType!!
          )
        }
      }
    }

    // This overload has no accept type, so it forwards an empty string as the type.
    fun openFileChooser(
      mUploadMessage: ValueCallback<Uri>
    ) {
      val activity = activity

      if (activity != null) {
        if (!activity.isFinishing) {
          mFilePicker.openFileChooser(
            mUploadMessage,
            ""
          )
        }
      }
    }
  }
}
