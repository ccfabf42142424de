/*
 * Gives controllers a root view set by create, typed view lookup within it, and the hosting
 * activity taken from its context.
 */
package com.dalveren.sz.mediasdk.trim.timelinetrim.controller

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentActivity

/**
 * A ViewController to make presenter view easy to extend. You can find view by findViewById.
 */
abstract class SSZViewController : com.dalveren.sz.mediasdk.trim.timelinetrim.controller.SSZController() {
    lateinit var rootView: View
        private set

    /**
     * use to bind viewController and presentView
     */
    fun create(view: View) {
        this.rootView = view
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewById(@IdRes id: Int): T {
        val view: View = rootView.findViewById(id)!!
        // The cast is unchecked, so requesting the wrong view type fails where the caller uses the
        // result.
        return view as T
    }

    /**
     * Throws if the root view's context is not a FragmentActivity.
     */
    val activity: FragmentActivity
        get() = rootView.context as FragmentActivity

}
