/*
 * Converts stored chat rows (DBChatMessage) into view-model ChatMessage objects for display.
 * parseChatMessage switches on the stored type, decodes the content bytes with the matching Wire
 * protobuf class, fills a type-specific subclass and sets its display and hint text. Types without
 * a case go first to the parserFactories map, then to the chat SDK codec registry, and finally to
 * an unsupported-text fallback. The static helpers resolve sender names through SettingsStore and
 * then ActionStore, and build offer wording from the offer status. A decode failure inside a case
 * branch becomes a type 0 message carrying a parse-error text instead of an exception.
 */
package com.dalveren.app.domain.data;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.app.StringIds;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.data.store.ActionStore;
import com.dalveren.app.data.store.ChatSendHelper;
import com.dalveren.app.data.store.SettingsStore;
import com.dalveren.app.data.viewmodel.UserData;
import com.dalveren.app.data.viewmodel.chat.ChatFaqHistoryMessage;
import com.dalveren.app.data.viewmodel.chat.ChatFaqMessage;
import com.dalveren.app.data.viewmodel.chat.ChatFeedbackPromptMessage;
import com.dalveren.app.data.viewmodel.chat.ChatImageMessage;
import com.dalveren.app.data.viewmodel.chat.ChatMessage;
import com.dalveren.app.data.viewmodel.chat.ChatMessageTranslationInfo;
import com.dalveren.app.data.viewmodel.chat.ChatOfferMessage;
import com.dalveren.app.data.viewmodel.chat.ChatOrderMessage;
import com.dalveren.app.data.viewmodel.chat.ChatProductMessage;
import com.dalveren.app.data.viewmodel.chat.ChatSdkMessage;
import com.dalveren.app.data.viewmodel.chat.ChatStickerMessage;
import com.dalveren.app.data.viewmodel.chat.ChatVideoMessage;
import com.dalveren.app.database.orm.bean.DBChatMessage;
import com.dalveren.app.database.orm.bean.DBUserBrief;
import com.dalveren.app.database.orm.bean.DBUserInfo;
import com.dalveren.app.database.orm.bean.chatP2P.DBChat;
import com.dalveren.app.domain.data.subparser.ChatMessageParser.ParseResult;
import com.dalveren.app.domain.data.subparser.ChatMessageParser.ParserProvider;
import com.dalveren.app.domain.data.subparser.SystemChatMessageParser;
import com.dalveren.app.network.ProtoParser;
import com.dalveren.app.util.LogFormatter;
import com.dalveren.protocol.action.ChatBundleMsgType;
import com.dalveren.protocol.action.ChatMessageType;
import com.dalveren.protocol.shop.ChatGeneralText;
import com.dalveren.protocol.shop.ChatImageInfo;
import com.dalveren.protocol.shop.ChatMsgFaq;
import com.dalveren.protocol.shop.ChatMsgFaqFeedback;
import com.dalveren.protocol.shop.ChatMsgFaqFeedbackPrompt;
import com.dalveren.protocol.shop.ChatMsgFaqQuestion;
import com.dalveren.protocol.shop.ChatMsgLiveAgent;
import com.dalveren.protocol.shop.ChatOfferInfo;
import com.dalveren.protocol.shop.ChatOrderInfo;
import com.dalveren.protocol.shop.ChatProductInfo;
import com.dalveren.protocol.shop.ChatStickerInfo;
import com.dalveren.protocol.shop.ChatTextInfo;
import com.dalveren.protocol.shop.ChatVideoInfo;
import com.dalveren.protocol.shop.ChatWebViewInfo;
import com.dalveren.protocol.shop.ChatBundleMessage;
import com.dalveren.sdk.modules.app.userinfo.UserSession;
import com.dalveren.sdk.modules.chat.ChatManager;
import com.dalveren.sdk.modules.chat.ChatPayload;
import com.dalveren.sdk.modules.chat.ChatSessionContext;
import com.dalveren.sdk.modules.chat.MessageCodec;
import com.dalveren.sdk.modules.chat.MessageEncoder;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no state apart from the static parserFactories map; every method is static and builds its
 * own store objects on each call.
 */
public class ChatMessageParser {

    /**
     * Extra parsers keyed by message type, consulted by the default branch of parseChatMessage
     * before the SDK range check, so a type with a provider here is not handed to
     * createSdkMessage. The map is public and a plain HashMap, so entries added from other code
     * take effect for every later parse.
     */
    public static final HashMap<Integer, ParserProvider> parserFactories = new HashMap<>();

    static {
        // Type 9 is parsed by SystemChatMessageParser, whose ParseResult also supplies the final
        // type.
        parserFactories.put(9, SystemChatMessageParser::new);
    }

    /**
     * Short status label used as the offer's hint text. Statuses 0 and 2 share one label; any
     * status outside 0..4 yields an empty string.
     */
    public static String getOfferStatusLabel(int offerStatus) {
        switch (offerStatus) {
            case 1:
                return ResourceUtils.getString(StringIds.offer_label_status_1);
            case 0:
            case 2:
                return ResourceUtils.getString(StringIds.offer_label_status_0);
            case 3:
                return ResourceUtils.getString(StringIds.offer_label_status_3);
            case 4:
                return ResourceUtils.getString(StringIds.offer_label_status_4);
            default:
                return "";
        }
    }

    /**
     * Wording used when the viewer is not the message owner. Status 1 fills getPriceString() and
     * the quantity into the format, e.g. quantity 3 is passed as "3"; statuses 0 and 2 share one
     * text and unknown statuses give "".
     */
    public static String getOfferStatusText(ChatOfferMessage offerMessage, int offerStatus) {
        switch (offerStatus) {
            case 0:
            case 2:
                return ResourceUtils.getString(StringIds.offer_text_status_0);
            case 1:
                int quantity = offerMessage.getQuantity();
                return ResourceUtils.getFormattedString(StringIds.offer_text_status_1, offerMessage.getPriceString(), String.valueOf(quantity));
            case 3:
                return ResourceUtils.getString(StringIds.offer_text_status_3);
            case 4:
                return ResourceUtils.getString(StringIds.offer_text_status_4);
            default:
                return "";
        }
    }

    /**
     * Owner-side wording that can name the other party. Unlike getOfferStatusText, status 0
     * returns an empty string and status 2 has its own text; status 1 formats nickname, price and
     * quantity, and status 4 formats the nickname only.
     */
    public static String getOfferTextForStatus(ChatOfferMessage offerMessage, String nickname, int offerStatus) {
        String priceStr, quantityStr;
        switch (offerStatus) {
            case 0:
                return "";
            case 1:
                priceStr = offerMessage.getPriceString();
                int quantity = offerMessage.getQuantity();
                quantityStr = String.valueOf(quantity);
                return ResourceUtils.getFormattedString(StringIds.offer_named_text_status_1, nickname, priceStr, quantityStr);
            case 2:
                return ResourceUtils.getString(StringIds.offer_named_text_status_2);
            case 3:
                return ResourceUtils.getString(StringIds.offer_named_text_status_3);
            case 4:
                return ResourceUtils.getFormattedString(StringIds.offer_named_text_status_4, nickname);
            default:
                return "";
        }
    }

    /**
     * Picks the wording variant by amIOwner. For the owner, the nickname comes from the stored
     * DBUserInfo, else from getUserData (which can fall back to the ActionStore brief), else the
     * default user name, so an unknown user still gets a name in the text.
     */
    public static String getOfferText(ChatOfferMessage offerMessage, int userid, int offerStatus, boolean amIOwner) {
        if (amIOwner) {
            SettingsStore settingsStore = new SettingsStore();
            DBUserInfo userInfo = settingsStore.getUserInfo(userid);
            String nickname;
            if (userInfo != null) {
                nickname = userInfo.getNickname();
            } else {
                UserData userData = getUserData(userid);
                nickname = userData != null ? userData.getUserName() : ResourceUtils.getString(StringIds.default_user_name);
            }
            return getOfferTextForStatus(offerMessage, nickname, offerStatus);
        } else {
            return getOfferStatusText(offerMessage, offerStatus);
        }
    }

    /**
     * Resolves a user id by trying the full DBUserInfo from SettingsStore first and the
     * DBUserBrief from ActionStore second, copying whichever is found into a new UserData; returns
     * null when neither store has the user. parseChatMessage can call it more than once for one
     * message.
     */
    @Nullable
    public static UserData getUserData(int userid) {
        SettingsStore settingsStore = new SettingsStore();
        DBUserInfo userInfo = settingsStore.getUserInfo(userid);
        UserData userData;
        if (userInfo != null) {
            userData = new UserData();
            DataMapper.fillUserDataFromInfo(userInfo, userData);
            return userData;
        } else {
            ActionStore actionStore = new ActionStore();
            DBUserBrief userBrief = actionStore.getUserBrief(userid);
            if (userBrief != null) {
                userData = new UserData();
                DataMapper.fillUserDataFromBrief(userBrief, userData);
                return userData;
            }
        }
        return null;
    }

    /**
     * Looks up a DBChat through a new ChatSendHelper; createSdkMessage passes message.getChatId()
     * as the argument.
     */
    public static DBChat findChat(long orderId) {
        ChatSendHelper chatSendHelper = new ChatSendHelper();
        return chatSendHelper.getChat(orderId);
    }

    /**
     * Maps a missing proto integer to -1, e.g. a null quantity becomes product count -1 while 0
     * stays 0.
     */
    public static int intOrNegativeOne(Integer value) {
        if (value == null) {
            return -1;
        }
        return value;
    }

    /**
     * Fallback for types that neither a case, a subparser nor an SDK codec handles. The optional
     * unsupported-text bytes are decoded as ChatGeneralText and stored on the message;
     * getUnsupportedText(deviceId) then supplies the display text whether or not that decode
     * happened. Returns 0, which the caller stores as the message type.
     */
    public static int fillUnsupportedText(ChatMessage chatMessage, DBChatMessage message) {
        int type;
        String deviceId = ShopeeApplication.get().getComponent().deviceStore().getDeviceId();
        if (message.getUnsupportedTextData() != null) {
            try {
                // A decode error here is swallowed, leaving the unsupported text unset; the text
                // is still assigned below.
                ChatGeneralText unsupportedText = ProtoParser.WireParser.parseFrom(message.getUnsupportedTextData(), 0, message.getUnsupportedTextData().length, ChatGeneralText.class);
                chatMessage.setUnsupportedText(unsupportedText);
            } catch (Exception ignored) {
            }
        }
        chatMessage.setText(chatMessage.getUnsupportedText(deviceId));
        type = 0;
        return type;
    }

    /**
     * Shared failure path for the case branches: writes a marked error text and returns 0, which
     * callers assign to type so a broken message is kept as type 0 with that text.
     */
    public static int setParseErrorText(ChatMessage chatMessage) {
        chatMessage.setText("⛔ " + ResourceUtils.getString(StringIds.message_parse_error));
        return 0;
    }

    /**
     * Builds a message for types 1001..1999 from the chat SDK registry. Any exception during codec
     * lookup, decoding, encoding or option-pack lookup ends in the catch and returns null, which
     * makes parseChatMessage fall back to fillUnsupportedText.
     */
    @Nullable
    public static ChatSdkMessage createSdkMessage(int type, DBChatMessage message) {
        // Types 1001..1999 are rendered by chat SDK plugins
        if (type < 1001 || type > 1999) return null;

        try {
            ChatSdkMessage chatMessage = new ChatSdkMessage();

            // The codec registered for this exact type decodes the raw content bytes.
            MessageCodec codec = ChatManager.getInstance().getRegistry().getEntry(type).getCodec();
            Message sdkMessage = codec.decode(message.getContent());

            // ChatPayload wraps the decoded message and is what the view model keeps through
            // setSDKMessage.
            ChatPayload payload = new ChatPayload();
            payload.handleMessage(sdkMessage);

            UserData sender = getUserData(message.getFromUser());
            UserData receiver = getUserData(message.getToUser());
            // isFromMe is false when the sender cannot be resolved, so such messages are encoded
            // as incoming.
            boolean isFromMe = sender != null && sender.isMe();

            String text;
            // Codecs that implement MessageEncoder also get a session built from the other party
            // of the chat; plain codecs only get the decoded message and direction.
            if (codec instanceof MessageEncoder) {
                MessageEncoder encoder = (MessageEncoder) codec;

                // For an outgoing message the session is built from the receiver, for an incoming
                // one from the sender; if that user is unknown the context wraps null.
                @Nullable UserSession userSession = null;
                if (receiver != null && isFromMe) {
                    UserSession.Builder builder = new UserSession.Builder();
                    builder.setUserId(LogFormatter.format("ChatParser", receiver.getUserId()));
                    builder.setAvatarUrl(receiver.getUserName());
                    builder.setExpireTime(receiver.getShopId());
                    userSession = builder.build();
                } else if (sender != null && !isFromMe) {
                    UserSession.Builder builder = new UserSession.Builder();
                    builder.setUserId(LogFormatter.format("ChatParser", sender.getUserId()));
                    builder.setAvatarUrl(sender.getUserName());
                    builder.setExpireTime(sender.getShopId());
                    userSession = builder.build();
                }

                ChatSessionContext session = new ChatSessionContext(userSession);
                text = encoder.encode(sdkMessage, isFromMe, session);
            } else {
                text = codec.encode(sdkMessage, isFromMe);
            }

            // For the general option pack type the payload is replaced by the option pack stored
            // on the chat row found by the message's chat id.
            if (type == ChatMessageType.MSG_TYPE_GENERAL_OPTION_PACK.getValue()) {
                payload.setPayload(findChat(message.getChatId()).getOptionPack());
            }

            // The encoded text serves as both the display text and the hint text.
            chatMessage.setSDKMessage(payload);
            chatMessage.setText(text);
            chatMessage.setHintText(text);

            return chatMessage;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Builds the view model for one stored message; amIMsgOwner only affects offer messages (type
     * 3). Each case fills a local subclass and assigns it to chatMessage only as the last step of
     * its try block, so a decode failure leaves the plain ChatMessage created here to carry the
     * error text. After the switch the common fields are copied from the row, then the type,
     * avatar and opt are set.
     */
    public static ChatMessage parseChatMessage(DBChatMessage message, boolean amIMsgOwner) {
        ChatMessage chatMessage = new ChatMessage();
        // type starts as the stored type and may be rewritten to 0 on failure or unsupported
        // content, or to the subparser's type.
        int type = message.getType();

        // start parser
        switch (message.getType()) {
            case 0: {
                try {
                    // Type 0 content is a ChatTextInfo holding the plain text and its translation
                    // info.
                    ChatTextInfo textInfo = ProtoParser.WireParser.parseFrom(message.getContent(), 0, message.getContent().length, ChatTextInfo.class);
                    chatMessage.setText(textInfo.text);
                    chatMessage.setTranslationInfo(ChatMessageTranslationInfo.Companion.from(textInfo));
                    // The hint is itself a format string with a %1$s slot, so literal percent
                    // signs are doubled: text "50% off" becomes hint "%1$s: 50%% off". A null text
                    // throws here and takes the error path.
                    chatMessage.setHintText("%1$s: " + textInfo.text.replaceAll("%", "%%"));
                } catch (Exception e) {
                    type = setParseErrorText(chatMessage);
                }
                break;
            }
            case 1: {
                ChatImageMessage imageMessage = new ChatImageMessage();
                try {
                    ChatImageInfo imageInfo = ProtoParser.WireParser.parseFrom(message.getContent(), 0, message.getContent().length, ChatImageInfo.class);
                    imageMessage.setImageUrl(imageInfo.imageUrl);
                    imageMessage.setThumbUrl(imageInfo.thumbUrl);
                    // Missing thumbnail sizes and file server id default to 0.
                    imageMessage.setThumbWidth(imageInfo.thumbWidth == null ? 0 : imageInfo.thumbWidth);
                    imageMessage.setThumbHeight(imageInfo.thumbHeight == null ? 0 : imageInfo.thumbHeight);
                    imageMessage.setFileServerId(imageInfo.file_server_id == null ? 0 : imageInfo.file_server_id);
                    // The sender decides the text: own messages use the "by me" string, others are
                    // formatted with the user name, and an unknown sender gets the default user
                    // name. The same pattern repeats in the product, order, sticker, video and web
                    // view cases.
                    UserData userData = getUserData(message.getFromUser());
                    if (userData != null) {
                        if (userData.isMe()) {
                            imageMessage.setText(ResourceUtils.getString(StringIds.image_sent_by_me));
                        } else {
                            imageMessage.setText(ResourceUtils.getFormattedString(StringIds.image_sent_by_user, userData.getUserName()));
                        }
                    } else {
                        imageMessage.setText(ResourceUtils.getFormattedString(StringIds.image_sent_by_user, ResourceUtils.getString(StringIds.default_user_name)));
                    }
                    imageMessage.setHintText(ResourceUtils.getString(StringIds.image_hint));
                    chatMessage = imageMessage;
                } catch (Exception e) {
                    type = setParseErrorText(chatMessage);
                }
                break;
            }
            // Types 2 and 4 share the ChatProductInfo layout and both become a ChatProductMessage.
            case 2:
            case 4: {
                ChatProductMessage itemMessage = new ChatProductMessage();
                try {
                    ChatProductInfo productInfo = ProtoParser.WireParser.parseFrom(message.getContent(), 0, message.getContent().length, ChatProductInfo.class);
                    itemMessage.setPrice(productInfo.price);
                    itemMessage.setItemId(productInfo.itemid);
                    itemMessage.setShopId(productInfo.shopid);
                    itemMessage.setName(productInfo.name);
                    itemMessage.setThumbUrl(productInfo.thumbUrl);
                    itemMessage.setPriceBeforeDiscount(productInfo.price_before_discount);
                    // When no snapshot id is present the item id is used instead.
                    itemMessage.setSnapshotId(
                            productInfo.snapshopid == null ? productInfo.itemid : productInfo.snapshopid);
                    // The model name is only set when non-empty, so null and "" leave the
                    // message's existing value.
                    if (!TextUtils.isEmpty(productInfo.modelname)) {
                        itemMessage.setModelName(productInfo.modelname);
                    }
                    itemMessage.setProductCount(intOrNegativeOne(productInfo.quantity));
                    UserData userData = getUserData(message.getFromUser());
                    if (userData != null) {
                        if (userData.isMe()) {
                            itemMessage.setText(ResourceUtils.getString(StringIds.product_sent_by_me));
                        } else {
                            itemMessage.setText(ResourceUtils.getFormattedString(StringIds.product_sent_by_user, userData.getUserName()));
                        }
                    } else {
                        itemMessage.setText(ResourceUtils.getFormattedString(StringIds.product_sent_by_user, ResourceUtils.getString(StringIds.default_user_name)));
                    }
                    itemMessage.setHintText(ResourceUtils.getString(StringIds.product_hint));
                    chatMessage = itemMessage;
                } catch (Exception e) {
                    type = setParseErrorText(chatMessage);
                }

                break;
            }
            case 3: {
                ChatOfferMessage offerMessage = new ChatOfferMessage();
                try {
                    ChatOfferInfo offerInfo = ProtoParser.WireParser.parseFrom(message.getContent(), 0, message.getContent().length, ChatOfferInfo.class);
                    // Offer fields are copied into offerMessage before getOfferText runs, because
                    // the status 1 wording reads price and quantity from offerMessage rather than
                    // from offerInfo.
                    DataMapper.fillChatOfferMessage(offerInfo, offerMessage);
                    offerMessage.setText(
                            getOfferText(offerMessage, message.getFromUser(), offerInfo.offerStatus, amIMsgOwner));
                    offerMessage.setHintText(getOfferStatusLabel(offerInfo.offerStatus));
                    chatMessage = offerMessage;
                } catch (Exception e) {
                    type = setParseErrorText(chatMessage);
                }
                break;
            }
            case 5: {
                ChatOrderMessage orderMessage = new ChatOrderMessage();
                try {
                    ChatOrderInfo orderInfo = ProtoParser.WireParser.parseFrom(message.getContent(), 0, message.getContent().length, ChatOrderInfo.class);
                    // Each optional order field goes through a DataMapper helper before being set.
                    orderMessage.setShopId(DataMapper.intOrMinusOne(orderInfo.shopid));
                    orderMessage.setOrderId(DataMapper.longOrMinusOne(orderInfo.orderid));
                    orderMessage.setCheckoutId(DataMapper.longOrMinusOne(orderInfo.checkoutid));
                    orderMessage.setOrderSN(DataMapper.nonNullString(orderInfo.ordersn));
                    orderMessage.setTotalPrice(DataMapper.longOrMinusOne(orderInfo.total_price));
                    orderMessage.setCurrency(DataMapper.nonNullString(orderInfo.currency));
                    orderMessage.setOrderStatus(DataMapper.nonNullString(orderInfo.order_status));
                    // item_image is a comma-separated list: "a.jpg,b.jpg" gives ["a.jpg",
                    // "b.jpg"], null gives an empty list, and "" gives one empty entry.
                    orderMessage.setImageList(orderInfo.item_image == null ? new ArrayList<>() : java.util.Arrays.asList(orderInfo.item_image.split(",")));
                    orderMessage.setListType(DataMapper.intOrMinusOne(orderInfo.list_type));
                    // The refund flag is stored as three states: null gives -1, true gives 1,
                    // false gives 0.
                    orderMessage.setReturnRequested(orderInfo.has_request_refund == null
                            ? -1
                            : (orderInfo.has_request_refund ? 1 : 0));
                    orderMessage.setSellerEstimatedEscrow(
                            DataMapper.longOrMinusOne(orderInfo.seller_estimated_escrow));
                    orderMessage.setBuyerPayAmount(DataMapper.longOrMinusOne(orderInfo.buyer_pay_amount));
                    UserData userData = getUserData(message.getFromUser());
                    if (userData != null) {
                        if (userData.isMe()) {
                            orderMessage.setText(ResourceUtils.getString(StringIds.order_sent_by_me));
                        } else {
                            orderMessage.setText(ResourceUtils.getFormattedString(StringIds.order_sent_by_user, userData.getUserName()));
                        }
                    } else {
                        orderMessage.setText(ResourceUtils.getFormattedString(StringIds.order_sent_by_user, ResourceUtils.getString(StringIds.default_user_name)));
                    }
                    orderMessage.setHintText(ResourceUtils.getString(StringIds.order_hint));
                    chatMessage = orderMessage;
                } catch (Exception e) {
                    type = setParseErrorText(chatMessage);
                }
                break;
            }
            case 6: {
                ChatStickerMessage stickerMessage = new ChatStickerMessage();
                try {
                    ChatStickerInfo stickerInfo = ProtoParser.WireParser.parseFrom(message.getContent(), 0, message.getContent().length, ChatStickerInfo.class);
                    stickerMessage.setPackId(stickerInfo.packid);
                    stickerMessage.setStickerId(stickerInfo.stickerid);
                    stickerMessage.setFormat(stickerInfo.format);
                    UserData userData = getUserData(message.getFromUser());
                    if (userData != null) {
                        if (userData.isMe()) {
                            stickerMessage.setText(ResourceUtils.getString(StringIds.sticker_sent_by_me));
                        } else {
                            stickerMessage.setText(ResourceUtils.getFormattedString(StringIds.sticker_sent_by_user, userData.getUserName()));
                        }
                    } else {
                        stickerMessage.setText(ResourceUtils.getFormattedString(StringIds.sticker_sent_by_user, ResourceUtils.getString(StringIds.default_user_name)));
                    }
                    stickerMessage.setHintText(ResourceUtils.getString(StringIds.sticker_hint));
                    chatMessage = stickerMessage;
                } catch (Exception e) {
                    type = setParseErrorText(chatMessage);
                }
                break;
            }
            case 18: {
                ChatVideoMessage videoMessage = new ChatVideoMessage();
                try {
                    ChatVideoInfo videoInfo = ProtoParser.WireParser.parseFrom(message.getContent(), 0, message.getContent().length, ChatVideoInfo.class);
                    videoMessage.setVideoUrl(videoInfo.video_url);
                    videoMessage.setThumbUrl(videoInfo.thumb_url);
                    videoMessage.setThumbWidth(videoInfo.thumb_width);
                    videoMessage.setThumbHeight(videoInfo.thumb_height);
                    videoMessage.setDurationSecs(videoInfo.duration_seconds);
                    UserData userData = getUserData(message.getFromUser());
                    if (userData != null) {
                        if (userData.isMe()) {
                            videoMessage.setText(ResourceUtils.getString(StringIds.video_sent_by_me));
                        } else {
                            videoMessage.setText(ResourceUtils.getFormattedString(StringIds.video_sent_by_user, userData.getUserName()));
                        }
                    } else {
                        videoMessage.setText(ResourceUtils.getFormattedString(StringIds.video_sent_by_user, ResourceUtils.getString(StringIds.default_user_name)));
                    }
                    videoMessage.setHintText(ResourceUtils.getString(StringIds.video_hint));
                    chatMessage = videoMessage;
                } catch (Exception e) {
                    type = setParseErrorText(chatMessage);
                }
                break;
            }
            case 8: {
                ChatWebViewInfo webViewInfo;
                ChatMessage webViewMessage = new ChatMessage();
                try {
                    webViewInfo = ProtoParser.WireParser.parseFrom(message.getContent(), 0, message.getContent().length, ChatWebViewInfo.class);
                    // The web view URL is kept as the message data, and the message is flagged as
                    // a system message.
                    webViewMessage.setData(webViewInfo.url);
                    webViewMessage.setSystemMessage(true);
                    UserData userData = getUserData(message.getFromUser());
                    if (userData != null) {
                        if (userData.isMe()) {
                            webViewMessage.setText(ResourceUtils.getString(StringIds.web_view_sent_by_me));
                        } else {
                            webViewMessage.setText(ResourceUtils.getFormattedString(StringIds.web_view_sent_by_user, userData.getUserName()));
                        }
                    } else {
                        webViewMessage.setText(ResourceUtils.getFormattedString(StringIds.web_view_sent_by_user, ResourceUtils.getString(StringIds.default_user_name)));
                    }
                    webViewMessage.setHintText(ResourceUtils.getString(StringIds.web_view_hint));
                    chatMessage = webViewMessage;

                } catch (Exception e) {
                    type = setParseErrorText(chatMessage);
                }
                break;
            }
            case 10: {
                ChatMsgFaq msgFaq;
                ChatMessage faqMessage;
                try {
                    msgFaq = ProtoParser.WireParser.parseFrom(message.getContent(), 0, message.getContent().length, ChatMsgFaq.class);
                    // The FAQ message keeps the whole decoded proto; its display text is the
                    // opening field.
                    faqMessage = new ChatFaqMessage(msgFaq);
                    faqMessage.setText(msgFaq.opening);
                    chatMessage = faqMessage;
                } catch (Exception e) {
                    type = setParseErrorText(chatMessage);
                }
                break;
            }
            case 11: {
                try {
                    ChatMsgFaqQuestion question = ProtoParser.WireParser.parseFrom(message.getContent(), 0, message.getContent().length, ChatMsgFaqQuestion.class);
                    chatMessage.setText(question.text);
                } catch (Exception e) {
                    type = setParseErrorText(chatMessage);
                }
                break;
            }
            case 12: {
                try {
                    ChatMsgFaqFeedbackPrompt feedbackPrompt = ProtoParser.WireParser.parseFrom(message.getContent(), 0, message.getContent().length, ChatMsgFaqFeedbackPrompt.class);
                    // Missing prompt fields default to false or -1 before the feedback prompt
                    // message is built.
                    chatMessage = new ChatFeedbackPromptMessage(DataMapper.booleanOrFalse(feedbackPrompt.feedback_sent),
                            DataMapper.longOrMinusOne(feedbackPrompt.question_id), DataMapper.longOrMinusOne(feedbackPrompt.shopid),
                            DataMapper.longOrMinusOne(feedbackPrompt.userid));
                    chatMessage.setText(ResourceUtils.getString(StringIds.faq_feedback_prompt));
                } catch (Exception e) {
                    type = setParseErrorText(chatMessage);
                }
                break;
            }
            case 13: {
                try {
                    ChatMsgFaqFeedback feedback = ProtoParser.WireParser.parseFrom(message.getContent(), 0, message.getContent().length, ChatMsgFaqFeedback.class);
                    chatMessage.setText(feedback.text);
                } catch (Exception e) {
                    type = setParseErrorText(chatMessage);
                }
                break;
            }
            case 14: {
                // Types 14 and 15 carry no parsed content and get fixed texts, so they never take
                // the error path.
                chatMessage.setText(ResourceUtils.getString(StringIds.message_type_14_text));
                break;
            }
            case 15: {
                chatMessage.setText(ResourceUtils.getString(StringIds.message_type_15_text));
                break;
            }
            case 16: {
                try {
                    ChatMsgLiveAgent liveAgent = ProtoParser.WireParser.parseFrom(message.getContent(), 0, message.getContent().length, ChatMsgLiveAgent.class);
                    // TextUtils.isEmpty covers both null and "", either of which falls back to the
                    // default live agent text.
                    chatMessage.setText(TextUtils.isEmpty(liveAgent.text)
                            ? ResourceUtils.getString(StringIds.live_agent_default_text)
                            : liveAgent.text);
                } catch (Exception e) {
                    type = setParseErrorText(chatMessage);
                }
                break;
            }
            case 17: {
                try {
                    ChatBundleMessage bundleMessage = ProtoParser.WireParser.parseFrom(
                            message.getContent(), 0, message.getContent().length, ChatBundleMessage.class);
                    // Only the FAQ history bundle is recognised; any other bundle type gets the
                    // parse error text, and a null bundle type throws on unboxing and ends in the
                    // catch.
                    if (bundleMessage.type.longValue() == ChatBundleMsgType.FAQ_HISTORY_MSG.getValue()) {
                        ChatFaqHistoryMessage historyMessage;
                        historyMessage = new ChatFaqHistoryMessage(bundleMessage.message_ids);
                        historyMessage.setText(ResourceUtils.getString(StringIds.faq_history_text));
                        chatMessage = historyMessage;
                    } else {
                        type = setParseErrorText(chatMessage);
                    }
                } catch (Exception e) {
                    type = setParseErrorText(chatMessage);
                }
                break;
            }
            default: {
                // Types without a case are tried in order: a registered subparser, then the SDK
                // range in createSdkMessage, then the unsupported-text fallback.
                ParserProvider provider = parserFactories.get(type);
                if (provider != null) {
                    try {
                        ParseResult result = provider.getParser().parse(message);
                        chatMessage = result.getChatMessage();
                        // The subparser decides the final type itself, so it can differ from the
                        // stored one.
                        type = result.getType();
                    } catch (Exception e) {
                        type = setParseErrorText(chatMessage);
                    }
                } else {
                    chatMessage = createSdkMessage(type, message);
                    if (chatMessage == null) {
                        // createSdkMessage returned null, so a fresh plain message receives the
                        // fallback text.
                        chatMessage = new ChatMessage();
                        type = fillUnsupportedText(chatMessage, message);
                    }
                }

                break;
            }
        }

        // end parser
        DataMapper.fillChatMessage(message, chatMessage);
        // setType runs after fillChatMessage, so the type chosen in the switch is the one kept,
        // including the 0 written on failures.
        chatMessage.setType(type);
        // The sender is looked up again here to attach the avatar; with an unknown sender the
        // avatar is left unset.
        UserData userData = getUserData(message.getFromUser());
        if (userData != null) {
            chatMessage.setFromUserAvatar(userData.getPortrait());
        }

        chatMessage.setOpt(message.getOpt());
        return chatMessage;
    }
}
