package com.dalveren.chat.sdk.domain.model

import com.dalveren.chat.sdk.ui.chatroom.cell.chatlabel.ChatLabel
import com.dalveren.chat.sdk.ui.chatroom.model.HighlightInfo

/**
 * One row of the chat room list: a message as the chat views show it. [status] is the send state
 * (0 sent, 1/5/6 sending, 2/4/7/8 failed); [itemType] picks the cell that renders the row.
 */
open class ChatMessage(
    val messageId: Long = 0L,
    private val viewType: Int = 0,
    val contentType: Int = 0,
    private val local: Boolean = false,
    private val robot: Boolean = false,
    private val fluxId: Long? = null,
    val timestamp: Int? = null,
    val status: Int = 0,
    val isHidden: Boolean = false,
    val isStatusHidden: Boolean = false,
    val isRead: Boolean = false,
    val isDelivered: Boolean = false,
    private val error: Boolean = false,
    private val tail: Boolean = false,
    val isGrouped: Boolean = false,
    val highlightInfo: HighlightInfo? = null,
    val chatLabel: ChatLabel? = null,
    val fallbackText: String? = null,
) : Cloneable {
    /** The send state under the name the time/status view reads. */
    val statusCode: Int
        get() = status

    val hasFallbackText: Boolean
        get() = !fallbackText.isNullOrEmpty()

    val isHighlighted: Boolean
        get() = highlightInfo != null

    fun itemType(): Int = viewType

    fun isLocal(): Boolean = local

    fun isRobot(): Boolean = robot

    fun getMessageFluxId(): Long? = fluxId

    fun hasError(): Boolean = error

    fun hasTail(): Boolean = tail

    protected open fun fields(): List<Any?> = listOf(
        messageId, viewType, contentType, local, robot, fluxId, timestamp, status, isHidden,
        isStatusHidden, isRead, isDelivered, error, tail, isGrouped, highlightInfo, chatLabel,
        fallbackText, convId, bizId, senderId, localId, formatText, isTranslationExpanded, highlight,
        translating
    )

    override fun equals(other: Any?): Boolean =
        other is ChatMessage && other.javaClass == javaClass && other.fields() == fields()

    override fun hashCode(): Int = fields().hashCode()

    /** The conversation, biz and sender of the message; the store that loads it sets them. */
    var convId: Long = 0L
    var bizId: Int = 0
    var senderId: Long = 0L

    /** The request id a message sent from this device went out with, to resend it; null for others. */
    var localId: String? = null

    /** Reply hint with a %1$s for the sender's name, shown when the message arrives off-screen. */
    var formatText: String? = null

    /** Chat-room state of the row: translation shown expanded, search highlight. */
    var isTranslationExpanded: Boolean = false
    var highlight: com.dalveren.chat.sdk.ui.chatroom.model.Highlight? = null
    private var translating: Boolean = false

    val msgId: Long
        get() = messageId

    fun isInConversation(convId: Long): Boolean = this.convId == convId

    fun setTranslating(translating: Boolean) {
        this.translating = translating
    }

    fun isTranslating(): Boolean = translating

    /** A copy of the same type carrying the same state, for lists that must not share rows. */
    public override fun clone(): ChatMessage = super.clone() as ChatMessage
}
