/*
 * Base activity that forwards its base context and lifecycle callbacks to an optional
 * ActivityDelegate obtained from ServiceRouter. The delegate is looked up on first use, which is
 * attachBaseContext, before onCreate. Each lifecycle hook calls super first and then the delegate,
 * and every hook is skipped when no delegate is registered.
 */
package com.dalveren.commonbase

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dalveren.core.servicerouter.ServiceRouter

open class BaseActivity : AppCompatActivity() {

    /**
     * Kotlin lazy runs the lookup once and caches the result, including null.
     */
    private val delegateLazy = lazy<ActivityDelegate?> {
        ServiceRouter.Companion.get(ActivityDelegate::class.java)
    }

    override fun attachBaseContext(newBase: Context) {
        // A null delegate or a null wrapped context falls back to the given context.
        val context = getActivityDelegate()?.wrapBaseContext(newBase)
        if (context != null) {
            super.attachBaseContext(context)
        } else {
            super.attachBaseContext(newBase)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityDelegate()?.onCreate(this, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        getActivityDelegate()?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        getActivityDelegate()?.onPause()
    }

    override fun onResume() {
        super.onResume()
        getActivityDelegate()?.onResume()
    }

    override fun onStart() {
        super.onStart()
        getActivityDelegate()?.onStart()
    }

    override fun onStop() {
        super.onStop()
        getActivityDelegate()?.onStop()
    }

    /**
     * Public, so subclasses and callers share the same cached instance.
     */
    fun getActivityDelegate(): ActivityDelegate? = delegateLazy.value
}
