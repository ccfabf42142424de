package com.dalveren.videorecorder.report.entity;

/**
 * What one transcode found and did: the source audio format, whether it switched encoder, and
 * its result code. The handler hands it to the process callback.
 */
public class SSZTranscodeParams {
    public int resultCode;
    public boolean switchEncode;
    public int audioChannel;
    public int audioBitrate;
    public int audioSampleRate;

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setSwitchEncode(boolean switchEncode) {
        this.switchEncode = switchEncode;
    }

    public void setAudioChannel(int audioChannel) {
        this.audioChannel = audioChannel;
    }

    public void setAudioBitrate(int audioBitrate) {
        this.audioBitrate = audioBitrate;
    }

    public void setAudioSampleRate(int audioSampleRate) {
        this.audioSampleRate = audioSampleRate;
    }
}
