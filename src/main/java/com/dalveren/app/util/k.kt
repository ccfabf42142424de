/*
 * Stand-in for the app's encoded string holder. Its value stays hidden: t is empty, like the
 * other default URLs beside its one caller (ChatCCMSConfig).
 */
package com.dalveren.app.util

object k {
    const val t: String = ""
}
