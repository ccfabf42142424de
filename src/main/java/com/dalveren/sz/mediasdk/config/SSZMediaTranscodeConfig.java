/*
 * Transcode settings of a media job, handed to the transcoder when a picked or edited video is
 * compressed: an encode setting per media index, the output setting and the codec setting. The
 * host sets them on the job's edit config; the defaults (all 0 / hardware codec) mean "keep the
 * source's size, bitrate and frame rate".
 */
package com.dalveren.sz.mediasdk.config;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class SSZMediaTranscodeConfig implements Serializable {

    /** How one video is encoded; 0 keeps the source's value. */
    @Keep
    public static class EncodeSetting implements Serializable {
        private int width;
        private int height;
        private int bitRate;
        private int frameRate;

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getBitRate() {
            return bitRate;
        }

        public void setBitRate(int bitRate) {
            this.bitRate = bitRate;
        }

        public int getFrameRate() {
            return frameRate;
        }

        public void setFrameRate(int frameRate) {
            this.frameRate = frameRate;
        }
    }

    /** The file written: its longest side (0 keeps the source's). */
    @Keep
    public static class OutputSetting implements Serializable {
        private int maxSide;

        public int getMaxSide() {
            return maxSide;
        }

        public void setMaxSide(int maxSide) {
            this.maxSide = maxSide;
        }
    }

    /** Which codec encodes: the hardware one unless the host turns it off. */
    @Keep
    public static class CodecSetting implements Serializable {
        private boolean hardwareEncode = true;

        public boolean isHardwareEncode() {
            return hardwareEncode;
        }

        public void setHardwareEncode(boolean hardwareEncode) {
            this.hardwareEncode = hardwareEncode;
        }
    }

    /** By media index; an index without its own setting uses defaultEncodeSetting. */
    private ArrayList<EncodeSetting> encodeSettings = new ArrayList<>();
    private EncodeSetting defaultEncodeSetting = new EncodeSetting();
    private OutputSetting outputSetting = new OutputSetting();
    private CodecSetting codecSetting = new CodecSetting();

    public EncodeSetting getEncodeSetting(int mediaIndex) {
        if (mediaIndex >= 0 && mediaIndex < encodeSettings.size() && encodeSettings.get(mediaIndex) != null) {
            return encodeSettings.get(mediaIndex);
        }
        return defaultEncodeSetting;
    }

    public ArrayList<EncodeSetting> getEncodeSettings() {
        return encodeSettings;
    }

    public void setEncodeSettings(ArrayList<EncodeSetting> encodeSettings) {
        this.encodeSettings = encodeSettings == null ? new ArrayList<>() : encodeSettings;
    }

    public EncodeSetting getDefaultEncodeSetting() {
        return defaultEncodeSetting;
    }

    public void setDefaultEncodeSetting(EncodeSetting defaultEncodeSetting) {
        this.defaultEncodeSetting = defaultEncodeSetting == null ? new EncodeSetting() : defaultEncodeSetting;
    }

    public OutputSetting getOutputSetting() {
        return outputSetting;
    }

    public void setOutputSetting(OutputSetting outputSetting) {
        this.outputSetting = outputSetting == null ? new OutputSetting() : outputSetting;
    }

    public CodecSetting getCodecSetting() {
        return codecSetting;
    }

    public void setCodecSetting(CodecSetting codecSetting) {
        this.codecSetting = codecSetting == null ? new CodecSetting() : codecSetting;
    }
}
