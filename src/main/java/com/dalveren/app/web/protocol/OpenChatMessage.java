/*
 * Read-only fields for opening a chat: user, shop, item and order ids, an entry code, a message
 * with its type, view data, fallback text and two flags. Nothing is checked here, and unset fields
 * stay 0, false or null.
 */
package com.dalveren.app.web.protocol;

public class OpenChatMessage {
    private static final String TAG = "OpenChatMessage";
    private int entry;
    private boolean isAutoSend;
    /**
     * itemID and orderID are long while userID and shopID are int, so ids above 2,147,483,647 fit
     * only in the first two.
     */
    private long itemID;
    private String message;
    private int messageType;
    private long orderID;
    private int shopID;
    private boolean shouldUseFriendUsername;
    private String unsupportedMessageText;
    private int userID;
    private String viewData;

    public int getEntry() {
        return this.entry;
    }

    public long getItemID() {
        return this.itemID;
    }

    public String getMessage() {
        return this.message;
    }

    public int getMessageType() {
        return this.messageType;
    }

    public long getOrderID() {
        return this.orderID;
    }

    public int getShopID() {
        return this.shopID;
    }

    public String getUnsupportedMessageText() {
        return this.unsupportedMessageText;
    }

    public int getUserID() {
        return this.userID;
    }

    public String getViewData() {
        return this.viewData;
    }

    public boolean isAutoSend() {
        return this.isAutoSend;
    }

    public boolean shouldUseFriendUsername() {
        return this.shouldUseFriendUsername;
    }
}
