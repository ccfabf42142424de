/*
 * Maps each of the nine RepackKeys ids to an integer status. FIRST starts at 1 and the other eight
 * start at 0. The map also holds the manager it was created for, exposed as a public final field.
 */
package com.dalveren.security;

import com.dalveren.security.repack.keys.RepackKeys;

import java.util.HashMap;

public final class RepackStatusMap extends HashMap<Integer, Integer> {
    public final AntiRepackManager repackManager;

    public RepackStatusMap(AntiRepackManager manager) {
        super();
        this.repackManager = manager;
        put(RepackKeys.FIRST.id, 1);
        put(RepackKeys.SECOND.id, 0);
        put(RepackKeys.THIRD.id, 0);
        put(RepackKeys.FOURTH.id, 0);
        put(RepackKeys.FIFTH.id, 0);
        put(RepackKeys.SIXTH.id, 0);
        put(RepackKeys.SEVENTH.id, 0);
        put(RepackKeys.EIGHTH.id, 0);
        put(RepackKeys.NINTH.id, 0);
    }
}
