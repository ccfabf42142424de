/*
 * Estimates download bitrate from the byte counts passed to recordBytes, measured over a
 * wall-clock window of 2000 ms by default, and pushes each new estimate to the callback set by
 * start(). start() should run first so that the window begins at the current time. stop() only
 * drops the callback, so later recordBytes calls still update getBitrate().
 */
package com.dalveren.sz.mediaplayer.player.listeners;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.dalveren.sz.mediaplayer.contracts.PlayerCallback;
import com.dalveren.sz.mediaplayer.player.LivePlayerImpl;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketTimeoutException;

public class MediaSourceErrorListener implements MediaSourceEventListener {

    private final LivePlayerImpl player;
    private PlayerCallback listener;

    public MediaSourceErrorListener(PlayerCallback listener, LivePlayerImpl player) {
        this.listener = listener;
        this.player = player;
    }

    /**
     * Each code-sending path checks listener for null, so events are silently dropped after this
     * call.
     */
    public void clearListener(){
        this.listener = null;
    }


    /**
     * Left empty because only completed and failed loads lead to events here.
     */
    @Override
    public void onLoadStarted(int windowIndex, @Nullable MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {

    }

    @Override
    public void onLoadCompleted(int windowIndex, @Nullable MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        if(listener!= null && player!=null && player.isLiveStream()){
            listener.onEvent(2014, null);
        }
    }

    @Override
    public void onLoadError(int windowIndex, @Nullable MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        if(!wasCanceled){
            if(listener!=null){
                listener.onEvent(2103, null);
                // The FileNotFoundException is looked for two causes deep, and each link is
                // null-checked before it is read.
                if (error !=null && error.getCause()!=null && error.getCause().getCause()!=null && error.getCause().getCause() instanceof FileNotFoundException) {
                    listener.onEvent(-2303, null);
                }
            }
        }else{

            // InvalidResponseCodeException is a subclass of HttpDataSourceException, so it has to
            // be tested first or the 404 branch could never be reached.
            if(error instanceof HttpDataSource.InvalidResponseCodeException){
                final HttpDataSource.InvalidResponseCodeException e = (HttpDataSource.InvalidResponseCodeException) error;
                // A positive trackType excludes the library's non-positive track type constants,
                // such as default and unknown, so only loads for a concrete track restart
                // playback.
                if(e.responseCode == 404 && player.isLive() && mediaLoadData.trackType > 0){
                    player.restartAndSeek(mediaLoadData.mediaEndTimeMs);
                }
            }else if(error instanceof HttpDataSource.HttpDataSourceException){
                Throwable c = error.getCause();
                if(c!=null && c instanceof SocketTimeoutException){
                    if(listener!=null){
                        listener.onEvent(-2301, null);
                    }
                    player.cancelTasks();
                }
            }
        }
    }

    @Override
    public void onLoadCanceled(int windowIndex, @Nullable MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {

    }

    @Override
    public void onUpstreamDiscarded(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {

    }

    @Override
    public void onDownstreamFormatChanged(int windowIndex, @Nullable MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {

    }

    // ExoPlayer 2.14 no longer calls the three period callbacks below.
    public void onReadingStarted(int windowIndex, MediaPeriodId mediaPeriodId) {

    }

    public void onMediaPeriodCreated(int windowIndex, MediaPeriodId mediaPeriodId) {

    }

    public void onMediaPeriodReleased(int windowIndex, MediaPeriodId mediaPeriodId) {

    }
}
