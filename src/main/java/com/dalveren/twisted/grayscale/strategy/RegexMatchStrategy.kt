/*
 * Shared base for regex strategies; the pattern compiles on first access, so an invalid regex
 * throws then, not at construction.
 */
package com.dalveren.twisted.grayscale.strategy

import java.util.regex.Pattern

abstract class RegexMatchStrategy(private val regex: String) : GrayscaleStrategy {

    protected val pattern by lazy {
        Pattern.compile(regex)
    }
}
