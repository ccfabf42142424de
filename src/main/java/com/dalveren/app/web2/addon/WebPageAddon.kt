package com.dalveren.app.web2.addon

import android.app.Activity
import com.dalveren.app.web2.WebPageView2

/**
 * A part of the web page's behaviour that acts on its activity and page view; the page attaches
 * it once both exist.
 */
open class WebPageAddon {
    var activity: Activity? = null
    var view: WebPageView2? = null

    fun attach(activity: Activity?, view: WebPageView2?) {
        this.activity = activity
        this.view = view
    }
}
