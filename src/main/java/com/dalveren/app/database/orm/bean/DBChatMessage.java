package com.dalveren.app.database.orm.bean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One chat message, keyed by message id.
 */
@DatabaseTable(tableName = "sp_chat_message")
public class DBChatMessage {

    @DatabaseField(columnName = "msgId", id = true)
    private long msgId;

    @DatabaseField(columnName = "generatedId")
    private long generatedId;

    @DatabaseField(columnName = "messageId")
    private long messageId;

    @DatabaseField(columnName = "requestId")
    private String requestId;

    @DatabaseField(columnName = "chatId")
    private long chatId;

    @DatabaseField(columnName = "pchatId")
    private long pchatId;

    @DatabaseField(columnName = "type")
    private int type;

    @DatabaseField(columnName = "fromUser")
    private int fromUser;

    @DatabaseField(columnName = "toUser")
    private int toUser;

    @DatabaseField(columnName = "fromUserId")
    private int fromUserId;

    @DatabaseField(columnName = "toUserId")
    private int toUserId;

    @DatabaseField(columnName = "shopId")
    private int shopId;

    @DatabaseField(columnName = "itemId")
    private long itemId;

    @DatabaseField(columnName = "orderId")
    private long orderId;

    @DatabaseField(columnName = "modelId")
    private long modelId;

    @DatabaseField(columnName = "timestamp")
    private int timestamp;

    @DatabaseField(columnName = "time")
    private int time;

    @DatabaseField(columnName = "opt")
    private int opt;

    @DatabaseField(columnName = "scamOption")
    private int scamOption;

    @DatabaseField(columnName = "msgSrc")
    private int msgSrc;

    @DatabaseField(columnName = "sendStatus")
    private int sendStatus;

    @DatabaseField(columnName = "entryPoint")
    private int entryPoint;

    @DatabaseField(columnName = "crmActivityId")
    private String crmActivityId;

    @DatabaseField(columnName = "customPreviewText")
    private String customPreviewText;

    @DatabaseField(columnName = "textContent")
    private String textContent;

    @DatabaseField(columnName = "content", dataType = DataType.BYTE_ARRAY)
    private byte[] content;

    @DatabaseField(columnName = "unsupportedText", dataType = DataType.BYTE_ARRAY)
    private byte[] unsupportedText;

    @DatabaseField(columnName = "unsupportedTextData", dataType = DataType.BYTE_ARRAY)
    private byte[] unsupportedTextData;

    @DatabaseField(columnName = "sendOptions")
    private int sendOptions;

    public DBChatMessage() {
    }

    /** The send options of {@code message} for the chat packet; null when none are set. */
    public static Integer getSendOptions(DBChatMessage message) {
        return message.sendOptions == 0 ? null : message.sendOptions;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public long getGeneratedId() {
        return generatedId;
    }

    public void setGeneratedId(long generatedId) {
        this.generatedId = generatedId;
    }

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public long getChatId() {
        return chatId;
    }

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }

    public long getPchatId() {
        return pchatId;
    }

    public void setPchatId(long pchatId) {
        this.pchatId = pchatId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFromUser() {
        return fromUser;
    }

    public void setFromUser(int fromUser) {
        this.fromUser = fromUser;
    }

    public int getToUser() {
        return toUser;
    }

    public void setToUser(int toUser) {
        this.toUser = toUser;
    }

    public int getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(int fromUserId) {
        this.fromUserId = fromUserId;
    }

    public int getToUserId() {
        return toUserId;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public long getModelId() {
        return modelId;
    }

    public void setModelId(long modelId) {
        this.modelId = modelId;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getOpt() {
        return opt;
    }

    public void setOpt(int opt) {
        this.opt = opt;
    }

    public int getScamOption() {
        return scamOption;
    }

    public void setScamOption(int scamOption) {
        this.scamOption = scamOption;
    }

    public int getMsgSrc() {
        return msgSrc;
    }

    public void setMsgSrc(int msgSrc) {
        this.msgSrc = msgSrc;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public int getEntryPoint() {
        return entryPoint;
    }

    public void setEntryPoint(int entryPoint) {
        this.entryPoint = entryPoint;
    }

    public String getCrmActivityId() {
        return crmActivityId;
    }

    public void setCrmActivityId(String crmActivityId) {
        this.crmActivityId = crmActivityId;
    }

    public String getCustomPreviewText() {
        return customPreviewText;
    }

    public void setCustomPreviewText(String customPreviewText) {
        this.customPreviewText = customPreviewText;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }

    public byte[] getUnsupportedText() {
        return unsupportedText;
    }

    public void setUnsupportedText(byte[] unsupportedText) {
        this.unsupportedText = unsupportedText;
    }

    public byte[] getUnsupportedTextData() {
        return unsupportedTextData;
    }

    public void setUnsupportedTextData(byte[] unsupportedTextData) {
        this.unsupportedTextData = unsupportedTextData;
    }

    public int getSendOptions() {
        return sendOptions;
    }

    public void setSendOptions(int sendOptions) {
        this.sendOptions = sendOptions;
    }
}
