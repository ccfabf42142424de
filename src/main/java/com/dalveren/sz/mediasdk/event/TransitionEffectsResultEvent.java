/*
 * Posted on the default EventBus when the transition effects page closes: the effect list it
 * leaves, the effect list as last saved (JSON, null when the page did not save) and whether the
 * user saved.
 */
package com.dalveren.sz.mediasdk.event;

import com.dalveren.sz.mediasdk.effects.SSZTransitionEffectData;

import java.util.ArrayList;

public class TransitionEffectsResultEvent {
    public final ArrayList<SSZTransitionEffectData> effectList;
    public final String lastSavedEffectList;
    public final boolean saved;

    public TransitionEffectsResultEvent(ArrayList<SSZTransitionEffectData> effectList, boolean saved) {
        this(effectList, null, saved);
    }

    public TransitionEffectsResultEvent(ArrayList<SSZTransitionEffectData> effectList, String lastSavedEffectList,
                                        boolean saved) {
        this.effectList = effectList;
        this.lastSavedEffectList = lastSavedEffectList;
        this.saved = saved;
    }
}
