package com.dalveren.chat.sdk.data.processor.notification.task

/** Handles the server's notice that a business conversation's info changed. */
class BizChatInfoTask {
    /** The conversation whose info changed. */
    class Result(val bizId: Int, val convId: Long)
}
