/*
 * Immutable protocol-buffer message on the Wire runtime that holds a chat card: a mention text,
 * lists of tags, comments and suggestions, a meta-info message, a clicked-suggestion number and a
 * suggestion title. Callers fill a Builder through its chained setters and call build(). build()
 * passes the builder to the private constructor, which delegates to the public all-fields
 * constructor and then records the builder. The three lists go through immutableCopyOf when the
 * message is built, while the nested messages and scalars are stored as given. equals and hashCode
 * cover all seven fields, and the hash is memoized in the inherited hashCode field.
 */
package com.dalveren.protocol.shop.chat.genericmsg;

import com.dalveren.protocol.shop.ChatGeneralText;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ChatMsgFaqBotReviewSummaryCard extends Message {

    /**
     * Neither constructor applies these DEFAULT constants, so a field the builder never sets stays
     * null in the built message.
     */
    public static final List<ItemReviewTag>           DEFAULT_TAGS                       = Collections.emptyList();
    public static final List<ItemReviewDetailComment> DEFAULT_COMMENTS                   = Collections.emptyList();
    public static final List<BotItemComparisonSuggestion> DEFAULT_SUGGESTIONS                   = Collections.emptyList();
    public static final Integer                       DEFAULT_CLICKED_SUGGESTION_NUMBER  = 0;
    public static final String                        DEFAULT_SUGGESTION_TITLE           = "";
    private static final long                         serialVersionUID                   = 0L;
    /**
     * Encoded data identifies each field by its tag number, not its name, so these tags (which
     * start at 2 here) must stay fixed for already encoded cards to read back correctly.
     */
    @ProtoField(tag = 2)
    public final         ChatGeneralText              mention_text;
    /**
     * Repeated fields name their element class in messageType so each list element is read as that
     * message type.
     */
    @ProtoField(tag = 3, label = Message.Label.REPEATED, messageType = ItemReviewTag.class)
    public final         List<ItemReviewTag>          tags;
    @ProtoField(tag = 4, label = Message.Label.REPEATED, messageType = ItemReviewDetailComment.class)
    public final         List<ItemReviewDetailComment> comments;
    @ProtoField(tag = 5)
    public final         ChatbotMetaInfo              meta_info;
    @ProtoField(tag = 6, label = Message.Label.REPEATED, messageType = BotItemComparisonSuggestion.class)
    public final         List<BotItemComparisonSuggestion> suggestions;
    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public final         Integer                      clicked_suggestion_number;
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final         String                       suggestion_title;

    /**
     * Java requires this(...) to be the first statement, so setBuilder runs only after all seven
     * fields are assigned.
     */
    private ChatMsgFaqBotReviewSummaryCard(ChatMsgFaqBotReviewSummaryCard.Builder builder) {
        this(builder.mention_text, builder.tags, builder.comments, builder.meta_info, builder.suggestions,
             builder.clicked_suggestion_number, builder.suggestion_title);
        setBuilder(builder);
    }

    public ChatMsgFaqBotReviewSummaryCard(ChatGeneralText mention_text, List<ItemReviewTag> tags,
                                          List<ItemReviewDetailComment> comments,
                                          ChatbotMetaInfo meta_info,
                                          List<BotItemComparisonSuggestion> suggestions,
                                          Integer clicked_suggestion_number,
                                          String suggestion_title) {
        this.mention_text = mention_text;
        // Only the three list fields pass through immutableCopyOf; mention_text and meta_info are
        // kept by reference.
        this.tags = immutableCopyOf(tags);
        this.comments = immutableCopyOf(comments);
        this.meta_info = meta_info;
        this.suggestions = immutableCopyOf(suggestions);
        this.clicked_suggestion_number = clicked_suggestion_number;
        this.suggestion_title = suggestion_title;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The instanceof test also returns false for null and for any other message class, even
        // one with identical field values.
        if (!(obj instanceof ChatMsgFaqBotReviewSummaryCard)) {
            return false;
        }
        ChatMsgFaqBotReviewSummaryCard o = (ChatMsgFaqBotReviewSummaryCard) obj;
        // Fields are compared in declaration order through the two-argument equals inherited from
        // Message, and the chain stops at the first mismatch.
        return equals(this.mention_text, o.mention_text)
            && equals(this.tags, o.tags)
            && equals(this.comments, o.comments)
            && equals(this.meta_info, o.meta_info)
            && equals(this.suggestions, o.suggestions)
            && equals(this.clicked_suggestion_number, o.clicked_suggestion_number)
            && equals(this.suggestion_title,o.suggestion_title);
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means "not yet computed", so a card whose fields happen to combine
        // to exactly 0 is rehashed on every call.
        int result = hashCode;
        if (result == 0) {
            result = mention_text != null ? mention_text.hashCode() : 0;
            // Null lists add 1, the same value List.hashCode gives an empty list, while null
            // messages and scalars add 0. With every field null the result runs 0, 1, 38, 1406,
            // 52023, 1924851, 71219487.
            result = result * 37 + (tags != null ? tags.hashCode() : 1);
            result = result * 37 + (comments != null ? comments.hashCode() : 1);
            result = result * 37 + (meta_info != null ? meta_info.hashCode() : 0);
            result = result * 37 + (suggestions != null ? suggestions.hashCode() : 1);
            result = result * 37 + (clicked_suggestion_number != null ? clicked_suggestion_number.hashCode() : 0);
            result = result * 37 + (suggestion_title != null ? suggestion_title.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * The Builder's fields are public, so they can be set directly or through the chained setters.
     * Any field left unset reaches the message as null.
     */
    public static final class Builder extends Message.Builder<ChatMsgFaqBotReviewSummaryCard> {

        public ChatGeneralText mention_text;
        public List<ItemReviewTag> tags;
        public List<ItemReviewDetailComment> comments;
        public ChatbotMetaInfo meta_info;
        public List<BotItemComparisonSuggestion>           suggestions;
        public Integer                       clicked_suggestion_number;
        public String                        suggestion_title;

        public Builder() {
        }

        /**
         * super(message) runs before the null check, and a null message leaves every field null,
         * the same as the no-argument constructor.
         */
        public Builder(ChatMsgFaqBotReviewSummaryCard message) {
            super(message);
            if (message == null) {
                return;
            }
            this.mention_text = message.mention_text;
            // Lists pass through copyOf here, while the nested messages and scalars are shared
            // with the source message.
            this.tags = copyOf(message.tags);
            this.comments = copyOf(message.comments);
            this.meta_info = message.meta_info;
            this.suggestions = copyOf(message.suggestions);
            this.clicked_suggestion_number = message.clicked_suggestion_number;
            this.suggestion_title = message.suggestion_title;
        }

        public ChatMsgFaqBotReviewSummaryCard.Builder mention_text(ChatGeneralText mention_text) {
            this.mention_text = mention_text;
            return this;
        }

        public ChatMsgFaqBotReviewSummaryCard.Builder tags(List<ItemReviewTag> tags) {
            // The list setters pass their argument through checkForNulls, while the other setters
            // assign their argument directly.
            this.tags = checkForNulls(tags);
            return this;
        }

        public ChatMsgFaqBotReviewSummaryCard.Builder comments(List<ItemReviewDetailComment> comments) {
            this.comments = checkForNulls(comments);
            return this;
        }

        public ChatMsgFaqBotReviewSummaryCard.Builder meta_info(ChatbotMetaInfo meta_info) {
            this.meta_info = meta_info;
            return  this;
        }

        public ChatMsgFaqBotReviewSummaryCard.Builder suggestions(List<BotItemComparisonSuggestion> suggestions) {
            this.suggestions = checkForNulls(suggestions);
            return this;
        }

        public ChatMsgFaqBotReviewSummaryCard.Builder clicked_suggestion_number(Integer clicked_suggestion_number) {
            this.clicked_suggestion_number = clicked_suggestion_number;
            return this;
        }

        public ChatMsgFaqBotReviewSummaryCard.Builder suggestion_title(String suggestion_title) {
            this.suggestion_title = suggestion_title;
            return this;
        }

        @Override
        public ChatMsgFaqBotReviewSummaryCard build() {
            // Every call creates a new message from the builder's current fields, so build() can
            // be called repeatedly.
            return new ChatMsgFaqBotReviewSummaryCard(this);
        }
    }
}
