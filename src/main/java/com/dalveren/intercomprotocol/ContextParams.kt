package com.dalveren.intercomprotocol

import android.content.Context

/**
 * Parameters of an intercom call that needs only a Context.
 */
open class ContextParams(val context: Context)

/**
 * The tutorial module's getTutorialSpecs takes the caller's Context and nothing more.
 */
typealias TutorialSpecsParams = ContextParams
