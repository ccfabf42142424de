/*
 * Plays an MP3 or AAC audio track with the SZFfmpegAudio decoder. setUp opens an AudioExtractor,
 * builds the decoder and starts an AudioTrackPlayer at the input's sample rate and channel count.
 * Each pump queues at most one compressed sample. The decoder returns decoded frames through
 * onAudioFrame, which writes them straight into the player, and render then plays buffered data.
 * Only input has an end flag here; isEnded also waits for the player to finish.
 */
package com.dalveren.sz.audioplayer;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.text.TextUtils;
import android.util.Log;

import com.dalveren.sz.ffmpeg.SZFfmpegAudio;
import com.dalveren.videorecorder.utils.MediaTrackUtils;
import com.dalveren.videorecorder.utils.TimeUnit;
import com.dalveren.videorecorder.videoprocessor.AudioExtractor;
import com.dalveren.videorecorder.videoprocessor.ExtractorFlags;
import com.dalveren.videorecorder.videoprocessor.internal.audioplay.AudioTrackPlayer;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FfmpegAudioPlayer implements SZFfmpegAudio.ISZFfmpegAuidoCallback, AudioPlayer {

    public final String sourcePath;
    public final AudioMediaPlayer.PlayerListener listener;

    public AudioExtractor extractor;
    public AudioTrackPlayer audioPlayer = null;
    public SZFfmpegAudio decoder ;
    public ByteBuffer inputBuffer;
    public boolean inputEnded = false;
    public int trackIndex;

    /**
     * Bytes of 16-bit audio per millisecond for the output format. It sizes both the player buffer
     * and pump's threshold.
     */
    public int bytesPerMs;
    /**
     * These hold -1 until setUp reads the track format.
     */
    public int channelCount = -1;
    public int outputChannels = -1;
    public int outputSampleRate;
    public int pcmEncoding = -1;
    public int sampleRate;
    public boolean looping;

    public FfmpegAudioPlayer(String dataSource, AudioMediaPlayer.PlayerListener listener, boolean loop) {
        this.sourcePath = dataSource;
        this.listener = listener;
        looping = loop;
    }

    @Override
    public boolean setUp() {
        try {
            extractor = new AudioExtractor(ExtractorFlags.isEnabled());
            extractor.setDataSource(sourcePath);
            trackIndex = MediaTrackUtils.findAudioTrack(extractor);
            if(trackIndex < 0){
                release();
                if (listener != null) {
                    listener.onError();
                }
                return false;
            }

            MediaFormat inputFormat = extractor.getTrackFormat(trackIndex);

            if(inputFormat == null){
                if (listener != null) {
                    listener.onError();
                }
                return false;
            }

            channelCount = inputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            if (inputFormat.containsKey(MediaFormat.KEY_PCM_ENCODING)) {
                pcmEncoding = inputFormat.getInteger(MediaFormat.KEY_PCM_ENCODING);
            } else {
                pcmEncoding = 2;
            }

            sampleRate = inputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);

            // Every sample must fit in inputBuffer, so it is sized from the track's
            // KEY_MAX_INPUT_SIZE when present and 65536 bytes otherwise.
            int outputSizeLimit = 65536;
            if (inputFormat.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                outputSizeLimit = inputFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);
            }
            // Output keeps the input rate and channel count, so the decoder is not asked to
            // resample or remix.
            outputChannels = channelCount;
            outputSampleRate = sampleRate;
            inputBuffer = ByteBuffer.allocateDirect(outputSizeLimit).order(ByteOrder.nativeOrder());
            decoder = createDecoder(inputFormat,outputSampleRate,outputChannels);
            // null means the MIME type is neither MP3 nor AAC; AudioMediaPlayer then falls back to
            // MediaCodecPlayer.
            if (decoder == null) {
                release();
                if (listener != null) {
                    listener.onError();
                }
                return false;
            }
            int mNumChannels = outputChannels;
            int frameSize = 2 * mNumChannels;
            // Example: stereo at 44100 Hz gives frameSize 4 and bytesPerMs 4 * 44100 / 1000 = 176.
            // The player buffer is then 176 * 1024 = 180224 bytes, and pump stops feeding above
            // 22528 buffered bytes.
            bytesPerMs = frameSize * outputSampleRate / 1000;
            audioPlayer = new AudioTrackPlayer(outputSampleRate,outputChannels,bytesPerMs * 1024);
            // The player starts here rather than on a format event, so pump and the position and
            // end queries can use it straight after a successful setUp.
            audioPlayer.start();
            return true;
        } catch (Exception e) {
            String logMsg = "AudioReencodeUltraWorker setUp with Exception:" + e.getMessage();
            Log.d("SSZAudioFfmpegPlayer", logMsg);
            release();
            if (listener != null) {
                listener.onError();
            }
            return false;
        }
    }

    @Override
    public void pump() {
        // decode more only while the buffered audio is below the threshold
        if(audioPlayer.getBufferedSize() < bytesPerMs * 128){
            feedInput();
        }
        renderOutput();
    }

    @Override
    public long getCurrentPosition() {
        return audioPlayer.getCurrentPosition();
    }

    @Override
    public boolean isEnded() {
        return inputEnded && audioPlayer.isEnded();
    }

    @Override
    public void onAudioFrame(long addr, int size, long timeUs,int timeScale) {
        audioPlayer.writeFromAddress(addr,0,size,timeUs);
    }

    @Override
    public void onAudioOutputFormatChange(int newSampleRate, int newChannelCount) {
        Log.d("VIVIEN","AudioOutputFormatChange:" + newSampleRate + " channelCount:" + newChannelCount);
    }

    @Override
    public void release() {
        // Releases the extractor, then the decoder, then the player. Fields are nulled, so a
        // second call does nothing, and any exception is logged and swallowed.
        try{
            if(extractor != null){
                extractor.release();
                extractor = null;
            }
            if(decoder != null){
                decoder.stop();
                decoder.release();
                decoder = null;
            }

            if(audioPlayer != null){
                audioPlayer.stop();
                audioPlayer.release();
                audioPlayer = null;
            }
        }catch (Exception e){
            Log.d("SSZAudioFfmpegPlayer","AudioCopyWorker release error!");
        }

    }

    @Override
    public void seekTo(long msec) {
        // Flushing drops audio queued for the old position. Clearing inputEnded lets pump feed
        // again after a seek from the end.
        if(audioPlayer != null){
            audioPlayer.flush();
        }
        if(extractor != null){
            inputEnded = false;
            extractor.seekTo(TimeUnit.MILLISECONDS.toMicros(msec),MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            if(listener != null){
                listener.onSeeked();
            }
        }
    }

    @Override
    public void setVolume(float volume) {
        if(audioPlayer != null){
            audioPlayer.setVolume(volume);
        }
    }

    @Override
    public void setLooping(boolean loop) {
        this.looping = loop;
    }

    /**
     * Only MP3 and AAC map to an FFmpeg codec name. Every other type yields null, which makes
     * createDecoder return null.
     */
    public static String mimeToFfmpegCodec(String mime){
        switch (mime){
            case "audio/mpeg":
                return "mp3";
            case "audio/mp4a-latm":
                return "aac";
            default:
                return null;
        }
    }

    public final SZFfmpegAudio createDecoder(MediaFormat format,int sampleRate,int numChannels) throws IOException {
        String mime = format.getString(MediaFormat.KEY_MIME);
        String ffmpegCodec = mimeToFfmpegCodec(mime);

        if(TextUtils.isEmpty(ffmpegCodec)){
            return null;
        }

        // The callback is set before start so no decoded frame is missed. csd-0, when present,
        // carries the codec-specific setup data.
        SZFfmpegAudio codec = new SZFfmpegAudio(ffmpegCodec,sampleRate,numChannels);
        codec.setCallback(this);

        ByteBuffer extraData = format.getByteBuffer("csd-0");
        if (extraData != null) {
            codec.setInitialData(extraData);
        }
        codec.start();
        return codec;
    }

    public final void feedInput(){
        if(inputEnded){
            return;
        }
        // Reads one sample per call; a negative size at the end of data queues nothing.
        int parsedBytes = extractor.readSampleData(inputBuffer,0);
        long pts = extractor.getSampleTime();
        if(parsedBytes >= 0){
            decoder.queueInputBuffer(inputBuffer,0,parsedBytes,pts, extractor.getSampleFlags());
        }
        // When advance fails and looping is on, the extractor rewinds and inputEnded is cleared
        // again, yet onCompleted still fires on every pass. Without looping, onCompleted fires
        // once and feeding stops.
        if(!extractor.advance()){
            inputEnded = true;
            if(looping){
                // 循环
                extractor.seekTo(0L,MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                inputEnded = false;
            }
            if(listener != null){
                listener.onCompleted();
            }
        }
    }

    /**
     * 消耗输出Buffer
     */
    public final void renderOutput() {
        if (audioPlayer != null) {
            audioPlayer.render();
        }
    }
}
