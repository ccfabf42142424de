/*
 * Maps integer message types to entries that pair a type with its codec. getEntry returns null for
 * any type that has no entry, so callers must check the result before using the codec.
 */
package com.dalveren.sdk.modules.chat.internal;

import com.dalveren.sdk.modules.chat.MessageCodec;

import java.util.HashMap;

public class ChatRegistry {
    /**
     * Package-private, so only classes in this package can add entries; a second put for the same
     * type replaces the first entry.
     */
    HashMap<Integer, Entry> entries = new HashMap<>();

    public Entry getEntry(int type) {
        return entries.get(type);
    }

    public static class Entry {

        int type;
        MessageCodec codec;

        public int getType() {
            return type;
        }

        public MessageCodec getCodec() {
            return codec;
        }
    }
}
