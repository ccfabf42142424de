package com.dalveren.chat.sdk.ui.common.send

/**
 * Something sent along with a text message (for example a user mentioned in it).
 */
interface SendOption
