/*
 * Where a LuBan task runs: IMMEDIATE runs on the main thread, right away when already there.
 */
package com.dalveren.luban.threads

enum class ThreadType {
    IMMEDIATE,
}
