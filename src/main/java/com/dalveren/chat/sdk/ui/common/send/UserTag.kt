package com.dalveren.chat.sdk.ui.common.send

/**
 * A user mentioned in the text being typed. It is kept in the text as a span, so it moves and
 * disappears together with the characters it covers.
 */
class UserTag(val userId: Long, val userName: String) : SendOption
