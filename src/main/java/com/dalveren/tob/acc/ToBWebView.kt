/*
 * A WebView whose init enables content debugging outside production, appends the configured user
 * agent and an SDK tag, and turns on JavaScript, DOM storage and file access. Exceptions from
 * platform autofill are swallowed. The client is created only when setupClient is called.
 */
package com.dalveren.tob.acc

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.SparseArray
import android.view.autofill.AutofillValue
import android.webkit.WebView
import androidx.annotation.RequiresApi
import com.dalveren.tob.acc.monitor.ReceivedErrorListener
import com.dalveren.tob.acc.utils.EnvUtils

class ToBWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {
    init {
        if (EnvUtils.isNonProductionEnv()) {
            setWebContentsDebuggingEnabled(true)
        }
        val s = settings
        s.userAgentString =
            s.userAgentString + " " + AppServices.toBConfigs().userAgent() + " shopee-tob-acc-sdk/1.3.15 "
        s.javaScriptEnabled = true
        s.domStorageEnabled = true
        s.allowFileAccess = true
    }

    private var receivedErrorListener: ReceivedErrorListener? = null
    /**
     * Reads the listener when it is called, so setReceivedErrorListener must come first; a later
     * change does not reach this client.
     */
    fun setupClient(){
        webViewClient = ToBWebViewClient(context, receivedErrorListener)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun autofill(values: SparseArray<AutofillValue>) {
        try {
            super.autofill(values)
        }catch (e:Exception){

        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun autofill(value: AutofillValue?) {
        try {
            super.autofill(value)
        }catch (e:Exception){

        }
    }


    override fun onResume() {
        super.onResume()
    }

    fun setReceivedErrorListener(listener: ReceivedErrorListener) {
        receivedErrorListener = listener
    }

}
