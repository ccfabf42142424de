package com.dalveren.sz.mediaplayer;

import static org.junit.Assert.assertEquals;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The wrapper reports the speed its player plays at. */
@RunWith(RobolectricTestRunner.class)
public class MediaPlayerWrapperTest {

    @Test
    public void speedIsThePlayersPlaybackSpeed() {
        MediaPlayerWrapper wrapper = new MediaPlayerWrapper(RuntimeEnvironment.getApplication());
        SimpleExoPlayer exoPlayer = new SimpleExoPlayer.Builder(RuntimeEnvironment.getApplication()).build();
        wrapper.player.exoPlayer = exoPlayer;
        exoPlayer.setPlaybackParameters(new PlaybackParameters(2.0F));

        assertEquals(2.0F, wrapper.getSpeed(), 0.0F);
        exoPlayer.release();
    }
}
