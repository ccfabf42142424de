/*
 * Opens deep links that come from WebViews and launches dialer or SMS apps. openUrl sorts a link
 * into one of several groups: Play Store, Singpass QR login, specific bank-app schemes, other
 * non-HTTP schemes, or plain web URLs. It returns true when it has taken over the link, so the
 * caller does not load it. Singpass links go through openWebUri, which prefers the installed app
 * or a fallback URL and otherwise loads a fixed QR login page, either in the same WebView or in a
 * new web page activity. dialUri and sendSms show a single "no app found" dialog when nothing can
 * handle their intent. Two volatile flags, which the dialog callbacks reset, guard against showing
 * that dialog twice.
 */
package com.dalveren.app.util.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.webkit.WebView
import com.alibaba.android.arouter.launcher.ARouter
import com.ixtefen.devalert.library.DevAlert
import com.dalveren.app.AppStrings
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.services.web.IWebPageActivity_
import com.dalveren.app.ui.dialog.DialogHelper
import com.dalveren.app.util.UrlChecker
import com.dalveren.log.LogUtil

object DeepLinkUtils {
    /**
     * Set while the dial failure dialog is showing, so repeated failed dial attempts do not stack
     * dialogs. It is cleared by the positive button or by cancelling the dialog.
     */
    @Volatile
    private var dialDialogShowing = false

    @Volatile
    private var smsDialogShowing = false

    /**
     * Only the positive button clears the flag here. Cancelling the dialog is handled by
     * dialDismissAction.
     */
    private val dialCallback: DialogHelper.ConfirmListener = object : DialogHelper.ConfirmListener {
        override fun onPositive() {
            dialDialogShowing = false
        }

        override fun onNegative() {}
    }

    private val dialDismissAction = DialogHelper.CancelListener { resetDialDialogShowing() }

    private val smsCallback: DialogHelper.ConfirmListener = object : DialogHelper.ConfirmListener {
        override fun onPositive() {
            smsDialogShowing = false
        }

        override fun onNegative() {}
    }

    private val smsDismissAction = DialogHelper.CancelListener { resetSmsDialogShowing() }

    /**
     * Same as openUrl, with any web fallback loaded in the given WebView rather than in a new
     * activity.
     */
    @JvmStatic
    fun openDeepLink(view: WebView, deepLink: String?): Boolean {
        return openUrl(view, false, deepLink)
    }

    /**
     * Returns false only for null or blank links, or for http/https links that match none of the
     * special cases, leaving those for the WebView to load. Any exception is reported and counted
     * as handled by returning true.
     */
    @JvmStatic
    fun openUrl(view: WebView, inWebPageActivity: Boolean, deepLink: String?): Boolean {
        return try {
            if (deepLink != null && !deepLink.isBlank()) {
                if (UrlChecker.isPlayStoreLink(deepLink)) {
                    startViewIntent(view.context, deepLink)
                    return true
                }
                val uri = Uri.parse(deepLink)
                // Singpass is checked before the generic scheme rule below because its links may
                // use the intent scheme, which that rule would otherwise take.
                if (isSingpassLoginUri(uri)) {
                    openWebUri(view, inWebPageActivity, uri)
                    return true
                }
                if (isKPlusUri(uri) || isBkeBankIdUri(uri)) {
                    startViewIntent(view.context, deepLink)
                    return true
                }
                if (isBualuangPaymentUri(uri)) {
                    startViewIntentForResult(view.context, deepLink)
                    return true
                }
                // Custom schemes are parsed as intent URIs. The method returns true even when no
                // activity resolves, so the WebView never tries to load the scheme itself.
                if (!uri.scheme.equals("https", ignoreCase = true) &&
                    !uri.scheme.equals("http", ignoreCase = true)
                ) {
                    val intent = parseBrowsableIntent(deepLink)
                    if (view.context.packageManager
                            .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null
                    ) {
                        view.context.startActivity(intent)
                    }
                    return true
                }
            }
            false
        } catch (e: Exception) {
            DevAlert.reportError("Cannot open app with deeplink $deepLink", e)
            true
        }
    }

    private fun openWebUri(view: WebView, inWebPageActivity: Boolean, uri: Uri) {
        val context = view.context
        try {
            val packageManager = context.packageManager
            // For an intent: link with no installed handler, the browser_fallback_url extra is
            // loaded. If there is neither a handler nor a fallback, control falls through to the
            // fixed login page below.
            if (uri.scheme.equals("intent", ignoreCase = true)) {
                val intent = parseBrowsableIntent(uri.toString())
                if (packageManager.resolveActivity(intent, 0) != null) {
                    context.startActivity(intent)
                    return
                }
                val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                if (fallbackUrl != null) {
                    loadUrl(view, inWebPageActivity, fallbackUrl)
                    return
                }
            } else if (uri.scheme.equals("https", ignoreCase = true)) {
                val intent = Intent(Intent.ACTION_VIEW, uri)
                if (packageManager.resolveActivity(intent, 0) != null) {
                    // The app is launched only if the Singpass package is among the resolved
                    // handlers. The intent is pinned to that package so that no chooser or browser
                    // takes it.
                    val appInfos = packageManager.queryIntentActivities(intent, 0)
                    val hasSingpassApp = appInfos.any {
                        it.activityInfo.packageName.equals("sg.ndi.sp", ignoreCase = true)
                    }
                    if (hasSingpassApp) {
                        intent.setPackage("sg.ndi.sp")
                        context.startActivity(intent)
                        return
                    }
                }
            }
        } catch (e: Exception) {
            LogUtil.logException("DeepLinkUtils", e)
        }
        // Reached whenever no app was launched and no fallback was loaded, including after a
        // logged exception.
        loadUrl(view, inWebPageActivity, "https://singpassmobile.sg/qrlogin")
    }

    /**
     * Adding CATEGORY_BROWSABLE and clearing the component and selector means the intent resolves
     * only to activities that declare themselves browsable, not to a component named inside the
     * URI string.
     */
    private fun parseBrowsableIntent(uriString: String): Intent {
        val intent = Intent.parseUri(uriString, Intent.URI_INTENT_SCHEME)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.component = null
        intent.selector = null
        return intent
    }

    private fun isSingpassLoginUri(uri: Uri): Boolean {
        if ((uri.scheme.equals("intent", ignoreCase = true) || uri.scheme.equals("https", ignoreCase = true)) &&
            (uri.host.equals("singpassmobile.sg", ignoreCase = true) || uri.host.equals("www.singpassmobile.sg", ignoreCase = true)) &&
            uri.path != null && uri.path!!.contains("qrlogin")
        ) {
            return true
        }
        return false
    }

    private fun isBualuangPaymentUri(uri: Uri): Boolean {
        return uri.scheme.equals("bualuangmbanking", ignoreCase = true) &&
            uri.host.equals("mbanking.payment", ignoreCase = true) &&
            uri.queryParameterNames.contains("paymentRequestId")
    }

    private fun isBkeBankIdUri(uri: Uri): Boolean {
        return uri.scheme.equals("bkebankid", ignoreCase = true) && uri.host.equals("app", ignoreCase = true)
    }

    private fun isKPlusUri(uri: Uri): Boolean {
        return uri.scheme.equals("kbank.kplus", ignoreCase = true) && uri.host.equals("actionwithkplus", ignoreCase = true)
    }

    private fun loadUrl(view: WebView, inWebPageActivity: Boolean, url: String) {
        // A true flag opens a new web page activity through ARouter. A false flag navigates the
        // current WebView.
        if (inWebPageActivity) {
            val builder = ARouter
                .getInstance()
                .navigation(IWebPageActivity_::class.java)
                .builder(view.context)
            builder.url(url)
            builder.start()
        } else {
            view.loadUrl(url)
        }
    }

    private fun startViewIntent(context: Context, url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            context.startActivity(intent)
        } catch (e: Exception) {
            LogUtil.logException("DeepLinkUtils", e)
        }
    }

    private fun startViewIntentForResult(context: Context, url: String) {
        // The context must be an Activity. Otherwise the cast throws and the exception is only
        // logged, so nothing opens.
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            (context as Activity).startActivityForResult(intent, 53662)
        } catch (e: Exception) {
            LogUtil.logException("DeepLinkUtils", e)
        }
    }

    @JvmStatic
    fun canResolveIntent(activity: Activity, intent: Intent): Boolean {
        // Both a resolvable component and at least one default-category match are required, so if
        // either check fails the intent counts as unhandled.
        val packageManager = activity.packageManager
        val componentName = intent.resolveActivity(packageManager)
        val list: List<ResolveInfo> =
            packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        return componentName != null && !list.isEmpty()
    }

    /**
     * sendSms and dialUri lock the same object monitor, so their checks and updates of the dialog
     * flags do not interleave. Any exception while starting the activity is swallowed and counts
     * as failure, which shows the dialog.
     */
    @Synchronized
    @JvmStatic
    fun sendSms(activity: Activity, number: String) {
        var success = false
        try {
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("smsto:$number")
            if (canResolveIntent(activity, intent)) {
                activity.startActivity(intent)
                success = true
            }
        } catch (e: Exception) {
        }
        if (!success && !smsDialogShowing) {
            DialogHelper.showConfirmDialog(
                activity,
                activity.getString(AppStrings.noAppFoundTitle),
                activity.getString(AppStrings.noAppFoundMessage),
                null,
                activity.getString(AppStrings.dialogPositiveButton),
                smsCallback,
                smsDismissAction
            )
            smsDialogShowing = true
        }
    }

    /**
     * onSuccessDial runs only after the dialer has started. If it throws, success stays false and
     * the failure dialog appears anyway. When onSuccessDial is given, the failure dialog's
     * positive button also logs the user out; without it, the shared dialCallback is used.
     */
    @Synchronized
    @JvmStatic
    @JvmOverloads
    fun dialUri(activity: Activity, uri: Uri?, onSuccessDial: Runnable? = null) {
        var success = false
        try {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = uri
            if (canResolveIntent(activity, intent)) {
                activity.startActivity(intent)
                onSuccessDial?.run()
                success = true
            }
        } catch (e: Exception) {
        }
        if (!success && !dialDialogShowing) {
            val finalCallback: DialogHelper.ConfirmListener = onSuccessDial?.let {
                object : DialogHelper.ConfirmListener {
                    override fun onPositive() {
                        dialDialogShowing = false
                        ShopeeApplication.get().logout()
                    }

                    override fun onNegative() {}
                }
            } ?: dialCallback

            DialogHelper.showConfirmDialog(
                activity,
                activity.getString(AppStrings.noAppFoundTitle),
                activity.getString(AppStrings.noAppFoundMessage),
                null,
                activity.getString(AppStrings.dialogPositiveButton),
                finalCallback,
                dialDismissAction
            )
            dialDialogShowing = true
        }
    }

    @JvmStatic
    @JvmOverloads
    fun callPhoneWithCallback(activity: Activity, rawPhone: String, onSuccessDial: Runnable? = null) {
        var phoneNumber = rawPhone
        // Numbers get a leading "+" unless the region is TH.
        if ("VN" != "TH" && !phoneNumber.startsWith("+")) {
            phoneNumber = "+$phoneNumber"
        }
        dialUri(activity, Uri.parse("tel:$phoneNumber"), onSuccessDial)
    }

    /**
     * Runs when the dial dialog is cancelled, so a dismissed dialog does not block the next one.
     */
    private fun resetDialDialogShowing() {
        dialDialogShowing = false
    }

    /**
     * Does the same for the SMS dialog when it is cancelled.
     */
    private fun resetSmsDialogShowing() {
        smsDialogShowing = false
    }
}
