/*
 * STAND-IN for the camera engine's magic kinds. Whether a magic is a game (the karaoke game that
 * fills the camera usage's game effect info) is told by the magic's engine resource, which is not
 * part of the app (see VideoResourceManager); the magic model carries no such mark, so no magic
 * is a game or karaoke magic here.
 */
package com.dalveren.sz.mediasdk.magic;

public class MagicEffectUtil {

    public static boolean isGameMagic(SSZMediaMagicEffectEntity entity) {
        return false;
    }

    /** The only game the camera runs is the karaoke game. */
    public static boolean isKaraokeMagic(SSZMediaMagicEffectEntity entity) {
        return isGameMagic(entity);
    }
}
