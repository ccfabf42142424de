package com.dalveren.sz.mediasdk.data;

import java.io.Serializable;

/**
 * Sound of a stitch video (a clip of another video placed before the creator's own recording):
 * the id of the stitched video and the volume and loudness of its audio and of the camera's.
 */
public class SSZStitchAudioEntity implements Serializable {
    private String stitchId;
    private AudioInfo stitchAudio;
    private AudioInfo cameraAudio;

    public String getStitchId() {
        return stitchId;
    }

    public void setStitchId(String stitchId) {
        this.stitchId = stitchId;
    }

    public AudioInfo getStitchAudio() {
        return stitchAudio;
    }

    public void setStitchAudio(AudioInfo stitchAudio) {
        this.stitchAudio = stitchAudio;
    }

    public AudioInfo getCameraAudio() {
        return cameraAudio;
    }

    public void setCameraAudio(AudioInfo cameraAudio) {
        this.cameraAudio = cameraAudio;
    }

    /** One audio track: its file, volume (0..1) and loudness in dB (-96 or less: silent). */
    public static class AudioInfo implements Serializable {
        private String path;
        private float volume;
        private float loudness;

        public AudioInfo(String path, float volume, float loudness) {
            this.path = path;
            this.volume = volume;
            this.loudness = loudness;
        }

        public String getPath() {
            return path;
        }

        public float getVolume() {
            return volume;
        }

        public void setVolume(float volume) {
            this.volume = volume;
        }

        public float getLoudness() {
            return loudness;
        }
    }
}
