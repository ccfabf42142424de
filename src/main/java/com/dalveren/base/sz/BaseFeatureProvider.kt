/*
 * Base class for features that are loaded by class name; init must run before app is read.
 */
package com.dalveren.base.sz

import android.app.Application

abstract class BaseFeatureProvider {
    open fun init(app: Application) {
        this.app = app
    }

    lateinit var app: Application
}
