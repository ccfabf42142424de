/*
 * Base activity that lets an optional SDK-supplied lifecycle delegate wrap the base context and
 * observe lifecycle events. When no delegate supplies a context, it falls back to one wrapped with
 * the configured locale. Every lifecycle override calls the superclass first and then forwards to
 * the delegate.
 */
package com.dalveren.chat.sdk.ui.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dalveren.chat.sdk.ChatSdk
import com.dalveren.chat.sdk.ui.util.LocaleUtil

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Read during construction, so it is already set when attachBaseContext runs. It may be null,
     * and every use is null-safe.
     */
    val lifecycleDelegate = ChatSdk.instance.component.lifecycleDelegate()

    override fun attachBaseContext(newBase: Context) {
        // wrap by delegate first
        var context = lifecycleDelegate?.wrapContext(newBase)
        // A non-null delegate context wins, and the locale fallback is skipped.
        if (context != null) {
            super.attachBaseContext(context)
            return
        }

        // if no delegate or delegate returns null, use default locale wrapper
        context = LocaleUtil.wrap(newBase, ChatSdk.config().locale)
        if (context != null) {
            super.attachBaseContext(context)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleDelegate?.onCreate(this, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleDelegate?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        lifecycleDelegate?.onPause()
    }

    override fun onResume() {
        super.onResume()
        lifecycleDelegate?.onResume()
    }

    override fun onStart() {
        super.onStart()
        lifecycleDelegate?.onStart()
    }

    override fun onStop() {
        super.onStop()
        lifecycleDelegate?.onStop()
    }
}
