/*
 * Stand-in for Anko (org.jetbrains.anko, anko-commons), whose artifacts no Maven registry here
 * serves: only the helpers the app calls. runOnUiThread runs the block on the main thread.
 */
package org.jetbrains.anko

import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * Runs [f] with this context as receiver on the main thread: at once when called there, else
 * posted to the main looper.
 */
fun Context.runOnUiThread(f: Context.() -> Unit) {
    if (Looper.getMainLooper() == Looper.myLooper()) {
        f()
    } else {
        Handler(Looper.getMainLooper()).post { f() }
    }
}
