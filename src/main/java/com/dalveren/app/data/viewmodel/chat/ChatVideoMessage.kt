/*
 * Models a chat video message by adding thumbnail and video URLs, thumbnail size and duration to
 * the ChatMessage fields. Its equals and hashCode give these messages value equality that also
 * depends on the parent's equals.
 */
package com.dalveren.app.data.viewmodel.chat

class ChatVideoMessage : ChatMessage() {
    var thumbUrl: String? = null

    var videoUrl: String? = null

    var thumbWidth: Int = 0

    var thumbHeight: Int = 0

    // in sec
    var durationSecs: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact classes rather than using an is check, so an instance of a subclass is
        // never equal to a ChatVideoMessage and equals stays symmetric.
        if (other?.javaClass != ChatVideoMessage::class.java) return false
        if (!super.equals(other)) return false

        other as ChatVideoMessage

        if (thumbUrl != other.thumbUrl) return false
        if (videoUrl != other.videoUrl) return false
        if (thumbWidth != other.thumbWidth) return false
        if (thumbHeight != other.thumbHeight) return false
        if (durationSecs != other.durationSecs) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes in only this class's fields. Objects that are equal share these fields, so their
        // hashes still match.
        var result = thumbUrl?.hashCode() ?: 0
        result = 31 * result + (videoUrl?.hashCode() ?: 0)
        result = 31 * result + thumbWidth
        result = 31 * result + thumbHeight
        result = 31 * result + durationSecs
        return result
    }

}
