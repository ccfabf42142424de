/*
 * Hands out the shared player handles by tag: players with the same tag share one handle, which is
 * destroyed when its last owner releases it.
 */
package com.dalveren.sz.player.singlton;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class PlayerManager {
    private static final Map<String, PlayerHandle> HANDLES = new HashMap<>();
    private static final Map<PlayerHandle, Set<Object>> OWNERS = new HashMap<>();

    private PlayerManager() {
    }

    /** The handle for the tag (a new one for an unknown or empty tag), now also held by owner. */
    public static synchronized PlayerHandle obtain(Context context, String tag, Object owner) {
        String id = tag == null || tag.isEmpty() ? "player_" + System.identityHashCode(owner) : tag;
        PlayerHandle handle = HANDLES.get(id);
        if (handle == null) {
            handle = new PlayerHandle(context, id);
            HANDLES.put(id, handle);
            OWNERS.put(handle, new HashSet<>());
        }
        OWNERS.get(handle).add(owner);
        return handle;
    }

    /** The owner lets go; the handle is destroyed once no owner holds it. */
    public static synchronized void release(Object owner, PlayerHandle handle) {
        Set<Object> owners = OWNERS.get(handle);
        if (owners == null) {
            return;
        }
        owners.remove(owner);
        handle.detach(owner);
        if (owners.isEmpty()) {
            OWNERS.remove(handle);
            HANDLES.remove(handle.getId());
            handle.destroy();
        }
    }

    public static synchronized boolean isReady(String id) {
        PlayerHandle handle = HANDLES.get(id);
        return handle != null && handle.isReady();
    }

    /** The state of the handle with this id (PlayerHandle.getInfo), or null when there is none. */
    public static synchronized Bundle getInfo(String id) {
        PlayerHandle handle = id == null ? null : HANDLES.get(id);
        return handle == null ? null : handle.getInfo();
    }
}
