package com.dalveren.design.edittext

/**
 * A check on the text of a [CustomRobotoEditText]; the first failing one gives the error shown.
 */
interface InputValidator {

    fun isValid(text: String, isEmpty: Boolean): Boolean

    fun errorMessage(): String
}
