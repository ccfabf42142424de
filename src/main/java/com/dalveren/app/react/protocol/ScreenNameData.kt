package com.dalveren.app.react.protocol

import com.dalveren.navigator.JsonModel

/**
 * The screen name a page reports for tracking.
 */
class ScreenNameData(val name: String? = null) : JsonModel()
