package com.dalveren.videorecorder.videoprocessor.composer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.dalveren.videorecorder.videoengine.VideoEngine;
import com.dalveren.videorecorder.videoprocessor.VideoProcessHandler;
import com.dalveren.videorecorder.videoprocessor.config.BaseConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A started encoding pauses on pause and runs again on resume. */
@RunWith(RobolectricTestRunner.class)
public class EncoderComposerTest {

    @Test
    public void resumeRunsThePausedEngineAgain() {
        VideoEngine engine = new VideoEngine();
        EncoderComposer composer = new EncoderComposer(new BaseConfig(),
                new VideoProcessHandler(Looper.getMainLooper(), null, null), engine);
        composer.start();

        composer.pause();
        assertTrue(engine.isPaused());
        composer.resume();
        assertFalse(engine.isPaused());
    }
}
