/*
 * STAND-IN for the camera engine's magic kinds. Whether a magic is a game (the karaoke game that
 * fills the camera usage's game effect info), and which camera (front or back) a magic wants, is
 * told by the magic's engine resource, which is not part of the app (see VideoResourceManager);
 * the magic model carries no such mark, so no magic is a game or karaoke magic here, and none asks
 * for a camera.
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

    /** The magic is made for the front (selfie) camera. */
    public static boolean isFrontCameraMagic(SSZMediaMagicEffectEntity entity) {
        return false;
    }

    /** The magic is made for the back camera. */
    public static boolean isBackCameraMagic(SSZMediaMagicEffectEntity entity) {
        return false;
    }
}
