/*
 * The playback options a caller hands to the player (see BufferConfig for their meaning).
 */
package com.dalveren.sz.mediaplayer.contracts;

public interface ConfigProvider {
    float getBufferSec();

    float getMinBufferSec();

    float getMaxBufferSec();

    boolean isBufferGrowthEnabled();

    long getBufferIncrementMs();

    long getBufferIncrementIntervalMs();

    int getRetryCount();

    int getRetryInterval();

    long getProgressInterval();

    boolean isLoop();

    boolean isVideoSoftwareDecode();

    boolean isAudioSoftwareDecode();
}
