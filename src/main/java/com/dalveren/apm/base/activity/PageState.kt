package com.dalveren.apm.base.activity

/**
 * Where the app's pages stand: between two pages, on one page, or the app in foreground/background.
 */
enum class PageState {
    TRANSITING, SETTLED, FOREGROUND, BACKGROUND
}
