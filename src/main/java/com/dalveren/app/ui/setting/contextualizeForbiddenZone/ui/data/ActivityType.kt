package com.dalveren.app.ui.setting.contextualizeForbiddenZone.ui.data

/**
 * Kind of screen the contextual forbidden zone was opened from: a native screen, a React Native
 * page or a web page.
 */
enum class ActivityType {
    NATIVE,
    RN,
    WEB
}
