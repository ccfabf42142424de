package com.dalveren.videorecorder.videoprocessor.internal.audioplay;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;

/**
 * Plays 16-bit PCM through an AudioTrack. Decoded data is queued by write(); render() hands as much
 * of the queue to the track as it takes without blocking. The position is the timestamp of the
 * first sample written since start or the last flush, plus what the track has played since.
 */
public class AudioTrackPlayer {

    public final int sampleRate;
    public final int channelCount;
    public final AudioTrack track;
    public final ArrayDeque<ByteBuffer> pending = new ArrayDeque<>();
    public int bufferedSize = 0;
    public long writtenFrames = 0;
    /** Timestamp (microseconds) of the first sample since the last flush; -1 until one is written. */
    public long basePositionUs = -1;
    public boolean playing = false;

    public AudioTrackPlayer(int sampleRate, int channelCount) {
        this(sampleRate, channelCount, 0);
    }

    public AudioTrackPlayer(int sampleRate, int channelCount, int bufferSize) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        int channelMask = channelCount == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
        int minSize = AudioTrack.getMinBufferSize(sampleRate, channelMask, AudioFormat.ENCODING_PCM_16BIT);
        track = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelMask, AudioFormat.ENCODING_PCM_16BIT,
                Math.max(minSize, bufferSize), AudioTrack.MODE_STREAM);
    }

    public int bytesPerFrame() {
        return 2 * channelCount;
    }

    public synchronized void start() {
        playing = true;
        track.play();
    }

    public synchronized void stop() {
        playing = false;
        track.stop();
    }

    public synchronized void release() {
        pending.clear();
        bufferedSize = 0;
        track.release();
    }

    public synchronized void flush() {
        track.pause();
        track.flush();
        pending.clear();
        bufferedSize = 0;
        writtenFrames = 0;
        basePositionUs = -1;
        if (playing) {
            track.play();
        }
    }

    public void setVolume(float volume) {
        track.setVolume(volume);
    }

    /** Queues size bytes of buffer from its position; timeNs is the data's timestamp in nanoseconds. */
    public synchronized void write(ByteBuffer buffer, int offset, int size, long timeNs) {
        queue(buffer, size, timeNs / 1000L);
    }

    /** Queues size bytes at a native address (plus offset); timeUs is their timestamp. */
    public synchronized void writeFromAddress(long address, int offset, int size, long timeUs) {
        queue(wrapAddress(address + offset, size), size, timeUs);
    }

    public final void queue(ByteBuffer buffer, int size, long timeUs) {
        if (basePositionUs < 0) {
            basePositionUs = timeUs;
        }
        ByteBuffer copy = ByteBuffer.allocateDirect(size);
        ByteBuffer src = buffer.duplicate();
        src.limit(src.position() + size);
        copy.put(src);
        copy.flip();
        pending.add(copy);
        bufferedSize += size;
    }

    /** Writes queued data to the track until it takes no more. */
    public synchronized void render() {
        while (!pending.isEmpty()) {
            ByteBuffer head = pending.peek();
            int before = head.remaining();
            int written = track.write(head, before, AudioTrack.WRITE_NON_BLOCKING);
            if (written <= 0) {
                return;
            }
            bufferedSize -= written;
            writtenFrames += written / bytesPerFrame();
            if (head.hasRemaining()) {
                return;
            }
            pending.poll();
        }
    }

    /** Bytes queued and not yet handed to the track. */
    public synchronized int getBufferedSize() {
        return bufferedSize;
    }

    /** Playback position in microseconds. */
    public synchronized long getCurrentPosition() {
        long played = track.getPlaybackHeadPosition() & 0xFFFFFFFFL;
        return Math.max(basePositionUs, 0) + played * 1000000L / sampleRate;
    }

    /** True once everything queued has been handed on and played. */
    public synchronized boolean isEnded() {
        long played = track.getPlaybackHeadPosition() & 0xFFFFFFFFL;
        return pending.isEmpty() && played >= writtenFrames;
    }

    /** A direct buffer over native memory (java.nio.DirectByteBuffer's address constructor). */
    public static ByteBuffer wrapAddress(long address, int size) {
        try {
            Class<?> cls = Class.forName("java.nio.DirectByteBuffer");
            Constructor<?> ctor = cls.getDeclaredConstructor(long.class, int.class);
            ctor.setAccessible(true);
            return (ByteBuffer) ctor.newInstance(address, size);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("native buffers are not available", e);
        }
    }
}
