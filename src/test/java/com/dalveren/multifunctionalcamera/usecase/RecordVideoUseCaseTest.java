package com.dalveren.multifunctionalcamera.usecase;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.dalveren.multifunctionalcamera.CameraSettings;
import com.dalveren.multifunctionalcamera.function.RecordVideoFunction;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecordVideoUseCaseTest {

    @Test
    public void recordingStartAndEndReachTheListenerAsSuch() {
        final List<String> events = new ArrayList<>();
        RecordVideoFunction.RecordListener recordListener = new RecordVideoFunction.RecordListener() {
            @Override public void onRecordingStarted() { events.add("started"); }
            @Override public void onRecordingStopped() { events.add("stopped"); }
            @Override public void onVideoSaved(@NonNull File video) { }
            @Override public void onRecordingError(@NonNull CameraException e) { }
        };
        RecordVideoFunction function = new RecordVideoFunction(CameraSettings.Presets.VIDEO, null);
        function.setListener(recordListener);
        RecordVideoUseCase useCase = new RecordVideoUseCase(function);
        useCase.attach(new CameraView(Robolectric.buildActivity(Activity.class).setup().get()));

        useCase.listener.onVideoRecordingStart();
        useCase.listener.onVideoRecordingEnd();

        assertEquals(Arrays.asList("started", "stopped"), events);
    }
}
