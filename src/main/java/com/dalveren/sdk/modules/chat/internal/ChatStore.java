/*
 * Holds no fields, so creating one leaves no state behind.
 */
package com.dalveren.sdk.modules.chat.internal;

import java.util.HashMap;

public class ChatStore {

    public ChatStore() {
        new HashMap<>();
    }
}
