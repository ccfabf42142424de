/*
 * Defines how a stored DBChatMessage becomes a ChatMessage plus an integer type, with a provider
 * interface that exposes one parser.
 */
package com.dalveren.app.domain.data.subparser

import com.dalveren.app.data.viewmodel.chat.ChatMessage
import com.dalveren.app.database.orm.bean.DBChatMessage
import java.io.IOException

interface ChatMessageParser {
    @Throws(IOException::class)
    fun parse(dbObject: DBChatMessage): ParseResult

    interface ParserProvider {
        val parser: ChatMessageParser
    }

    class ParseResult(
        val chatMessage: ChatMessage,
        val type: Int
    )
}
