/*
 * Hands out named trace objects, each built on first request from a fixed tag and then reused from
 * a companion field. getInstance returns the same object as obtainSplashHomeOnCreate, and
 * onSplashReady ends the splash on-create trace. Building any trace runs the main-process check
 * and then tag validation in its init block.
 */
package com.dalveren.app.application

import com.dalveren.util.MainProcessUtil

class AppTrace(val tag: String) {
    companion object {
        /**
         * Stays null until its getter first runs; after that the getter returns this same object.
         */
        private var attachContextHomeOnShow: AppTrace? = null
        fun getAttachContextHomeOnShow(): AppTrace {
            if (attachContextHomeOnShow == null) {
                attachContextHomeOnShow = AppTrace("app-attachContext-home-onShow")
            }
            return attachContextHomeOnShow!!
        }

        private var splashOnCreate: AppTrace? = null
        fun getSplashOnCreate(): AppTrace {
            if (splashOnCreate == null) {
                splashOnCreate = AppTrace("app-splash-on-create")
            }
            return splashOnCreate!!
        }

        private var splashHomeOnCreate: AppTrace? = null
        fun obtainSplashHomeOnCreate(): AppTrace {
            if (splashHomeOnCreate == null) {
                splashHomeOnCreate = AppTrace("splash-home-on-create")
            }
            return splashHomeOnCreate!!
        }

        /**
         * The splash-to-home trace, shared like the ones above.
         */
        fun getInstance(): AppTrace = obtainSplashHomeOnCreate()

        /**
         * Ends the splash on-create trace once the splash screen is ready.
         */
        fun onSplashReady() {
            getSplashOnCreate().end()
        }
    }

    init {
        MainProcessUtil.isMainProcess()
        validateTag(tag)
    }

    fun end() {
    }

    fun onSplashCreate() {
    }

    fun validateTag(tag: String) {
    }
}
