/*
 * Holds a mutable set of camera options (flash, facing, zoom, audio, mode, picture size and an
 * optional snapshot size selector), starting from fixed defaults. Presets exposes shared
 * preconfigured instances. The copy constructor builds a separate holder from any of them, and
 * static and instance setters change fields in place. Equality and hashing cover all seven fields,
 * so two holders compare by value.
 */
package com.dalveren.multifunctionalcamera;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;

@SuppressWarnings("all")
public class CameraSettings {

    /**
     * Shared default picture size of -1 by -1; every fresh holder starts with this same instance.
     */
    public static final com.otaliastudios.cameraview.size.Size DEFAULT_SIZE = new com.otaliastudios.cameraview.size.Size(-1, -1);

    public Flash flash = Flash.OFF;
    public Facing facing = Facing.BACK;
    public float zoom = 1.0F;
    public Audio audio = Audio.OFF;
    public Mode mode = Mode.PICTURE;
    public com.otaliastudios.cameraview.size.Size pictureSize = DEFAULT_SIZE;
    @Nullable
    public com.otaliastudios.cameraview.size.SizeSelector snapshotSize = null;

    /**
     * Each preset is a single static instance, so a setter applied to it changes it for every
     * holder of that reference, including functions whose builders return a preset.
     */
    public static class Presets {

        public static final CameraSettings DEFAULT = new CameraSettings();

        public static final CameraSettings VIDEO = new CameraSettings();

        public static final CameraSettings PICTURE;

        public static final CameraSettings SELFIE;

        static {
            // DEFAULT and VIDEO are created by their initializers before this block runs, while
            // PICTURE and SELFIE are blank finals assigned here. PICTURE keeps every default and
            // so equals DEFAULT. SELFIE uses the front camera and a 700 by 700 picture size.
            CameraSettings.setAudio(VIDEO, Audio.ON);
            CameraSettings.setMode(VIDEO, Mode.VIDEO);
            PICTURE = new CameraSettings();
            SELFIE = new CameraSettings();
            CameraSettings.setFacing(SELFIE, Facing.FRONT);
            CameraSettings.setPictureSize(SELFIE, new com.otaliastudios.cameraview.size.Size(700, 700));
        }
    }

    public CameraSettings() {
    }


    /**
     * Copies each field reference, so the Size and SizeSelector objects are shared with the
     * source; a null source leaves all defaults, as the no-argument constructor does.
     */
    public CameraSettings(@Nullable CameraSettings copy) {
        if (copy == null) {
            return; // go with defaults
        }
        this.flash = copy.flash;
        this.facing = copy.facing;
        this.zoom = copy.zoom;
        this.audio = copy.audio;
        this.mode = copy.mode;
        this.pictureSize = copy.pictureSize;
        this.snapshotSize = copy.snapshotSize;
    }

    @NonNull
    public Flash getFlash() {
        return flash;
    }

    @NonNull
    public Facing getFacing() {
        return facing;
    }

    public float getZoom() {
        return zoom;
    }

    @NonNull
    public Audio getAudio() {
        return audio;
    }

    @NonNull
    public Mode getMode() {
        return mode;
    }

    @NonNull
    public com.otaliastudios.cameraview.size.Size getPictureSize() {
        return pictureSize;
    }

    @Nullable
    public com.otaliastudios.cameraview.size.SizeSelector getSnapshotSize() {
        return snapshotSize;
    }

    /**
     * These static setters assign the field and return the value assigned; the preset initializer
     * uses them.
     */
    public static Facing setFacing(CameraSettings settings, Facing facing) {
        settings.facing = facing;
        return facing;
    }

    public static Audio setAudio(CameraSettings settings, Audio audio) {
        settings.audio = audio;
        return audio;
    }

    public static Mode setMode(CameraSettings settings, Mode mode) {
        settings.mode = mode;
        return mode;
    }

    public static com.otaliastudios.cameraview.size.Size setPictureSize(CameraSettings settings, com.otaliastudios.cameraview.size.Size pictureSize) {
        settings.pictureSize = pictureSize;
        return pictureSize;
    }

    public void setZoom(float newValue) {
        zoom = newValue;
    }

    public void setSnapshotSize(@NonNull com.otaliastudios.cameraview.size.SizeSelector snapshotSize) {
        this.snapshotSize = snapshotSize;
    }

    public void setFlash(@NonNull Flash flash) {
        this.flash = flash;
    }

    public void setFacing(@NonNull Facing facing) {
        this.facing = facing;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same class, so a subclass instance never equals a plain
        // CameraSettings.
        if (o == null || CameraSettings.class != o.getClass()) {
            return false;
        }

        CameraSettings settings = (CameraSettings) o;
        if (flash != settings.flash) {
            return false;
        }
        if (facing != settings.facing) {
            return false;
        }
        if (audio != settings.audio) {
            return false;
        }
        if (mode != settings.mode) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which agrees
        // with floatToIntBits in hashCode.
        if (Float.compare(zoom, settings.zoom) != 0) {
            return false;
        }
        // pictureSize is dereferenced without a null check, so it must be non-null, as its getter
        // declares.
        if (!pictureSize.equals(settings.pictureSize)) {
            return false;
        }
        if (snapshotSize != null ? !snapshotSize.equals(settings.snapshotSize) : settings.snapshotSize != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields together with the usual multiply-by-31 scheme, so holders equal under
        // equals get equal hashes.
        int result = flash != null ? flash.hashCode() : 0;
        result = 31 * result + (facing != null ? facing.hashCode() : 0);
        result = 31 * result + (audio != null ? audio.hashCode() : 0);
        result = 31 * result + (mode != null ? mode.hashCode() : 0);
        result = 31 * result + (pictureSize != null ? pictureSize.hashCode() : 0);
        result = 31 * result + (snapshotSize != null ? snapshotSize.hashCode() : 0);
        result = 31 * result + Float.floatToIntBits(zoom);
        return result;
    }
}
