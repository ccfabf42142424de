/*
 * Collects one item per check run in the chain. Each item pairs a type byte naming the check with
 * a value byte and an optional list of ids.
 */
package com.dalveren.app.tools.noti.chain;

import java.util.ArrayList;
import java.util.List;

public class NotiChainResult {
    /**
     * getItems returns this same mutable list, not a copy.
     */
    public List<NotiChainItem> items = new ArrayList<>();

    public void addItem(NotiChainItem item) {
        items.add(item);
    }

    public List<NotiChainItem> getItems() {
        return items;
    }

    public static class NotiChainItem {
        public byte type;
        public byte value;
        /**
         * Starts empty for the two-argument constructor; the three-argument one replaces it with
         * the caller's list.
         */
        public ArrayList<Integer> ids = new ArrayList<>();

        public NotiChainItem(byte type, byte value) {
            this.type = type;
            this.value = value;
        }

        public NotiChainItem(byte type, byte value, ArrayList<Integer> ids) {
            this.type = type;
            this.value = value;
            this.ids = ids;
        }

        public byte getType() {
            return type;
        }

        public byte getValue() {
            return value;
        }

        public ArrayList<Integer> getIds() {
            return ids;
        }
    }
}
