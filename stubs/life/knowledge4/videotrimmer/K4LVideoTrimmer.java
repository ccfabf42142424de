/*
 * Stand-in for the k4l-video-trimmer library's K4LVideoTrimmer (life.knowledge4:videotrimmer,
 * served by no registry here): a view to pick the start and end of a video with two seek bars,
 * which cuts that part into a new MP4 file with the platform's MediaExtractor and MediaMuxer.
 */
package life.knowledge4.videotrimmer;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener;

public class K4LVideoTrimmer extends LinearLayout {

    private final SeekBar startBar;
    private final SeekBar endBar;
    private final TextView rangeText;
    private Uri source;
    private String destinationPath;
    private int maxDurationMs = Integer.MAX_VALUE;
    private int durationMs;
    private OnTrimVideoListener listener;

    public K4LVideoTrimmer(Context context) {
        this(context, null);
    }

    public K4LVideoTrimmer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        rangeText = new TextView(context);
        startBar = new SeekBar(context);
        endBar = new SeekBar(context);
        addView(rangeText);
        addView(startBar);
        addView(endBar);
        SeekBar.OnSeekBarChangeListener change = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    keepRange(bar == startBar);
                }
                showRange();
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        };
        startBar.setOnSeekBarChangeListener(change);
        endBar.setOnSeekBarChangeListener(change);
    }

    public void setVideoURI(Uri uri) {
        source = uri;
        durationMs = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(getContext(), uri);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            durationMs = duration == null ? 0 : Integer.parseInt(duration);
        } catch (RuntimeException e) {
            durationMs = 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to free
            }
        }
        startBar.setMax(durationMs);
        endBar.setMax(durationMs);
        startBar.setProgress(0);
        endBar.setProgress(Math.min(durationMs, maxDurationMs));
        showRange();
    }

    /**
     * The longest part that can be kept, in seconds.
     */
    public void setMaxDuration(int seconds) {
        maxDurationMs = seconds * 1000;
        keepRange(false);
        showRange();
    }

    public void setDestinationPath(String path) {
        destinationPath = path;
    }

    public void setOnTrimVideoListener(OnTrimVideoListener listener) {
        this.listener = listener;
    }

    public int getStartMs() {
        return startBar.getProgress();
    }

    public int getEndMs() {
        return endBar.getProgress();
    }

    private void keepRange(boolean startMoved) {
        int start = startBar.getProgress();
        int end = endBar.getProgress();
        if (end < start) {
            if (startMoved) {
                endBar.setProgress(start);
            } else {
                startBar.setProgress(end);
            }
        }
        if (endBar.getProgress() - startBar.getProgress() > maxDurationMs) {
            if (startMoved) {
                endBar.setProgress(startBar.getProgress() + maxDurationMs);
            } else {
                startBar.setProgress(endBar.getProgress() - maxDurationMs);
            }
        }
    }

    private void showRange() {
        rangeText.setText(String.format(Locale.US, "%s - %s", time(getStartMs()), time(getEndMs())));
    }

    private static String time(int ms) {
        int seconds = ms / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Cuts the chosen part into destinationPath (the cache when unset) and tells the listener.
     */
    public void onSaveClicked() {
        File dir = destinationPath != null ? new File(destinationPath) : getContext().getCacheDir();
        dir.mkdirs();
        File out = new File(dir, "trimmed_" + System.currentTimeMillis() + ".mp4");
        try {
            trim(out, getStartMs() * 1000L, getEndMs() * 1000L);
            if (listener != null) {
                listener.getResult(Uri.fromFile(out));
            }
        } catch (Exception e) {
            out.delete();
            if (listener != null) {
                listener.cancelAction();
            }
        }
    }

    public void onCancelClicked() {
        if (listener != null) {
            listener.cancelAction();
        }
    }

    private void trim(File out, long startUs, long endUs) throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(getContext(), source, null);
            muxer = new MediaMuxer(out.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            Map<Integer, Integer> tracks = new HashMap<>();
            int bufferSize = 1 << 20;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime != null && (mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    extractor.selectTrack(i);
                    tracks.put(i, muxer.addTrack(format));
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                    }
                }
            }
            muxer.start();
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (true) {
                info.size = extractor.readSampleData(buffer, 0);
                long time = extractor.getSampleTime();
                if (info.size < 0 || time > endUs) {
                    break;
                }
                Integer track = tracks.get(extractor.getSampleTrackIndex());
                if (track != null) {
                    info.offset = 0;
                    info.presentationTimeUs = Math.max(0, time - startUs);
                    info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                            ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                    muxer.writeSampleData(track, buffer, info);
                }
                extractor.advance();
            }
            muxer.stop();
        } finally {
            extractor.release();
            if (muxer != null) {
                muxer.release();
            }
        }
    }

    public void destroy() {
        listener = null;
    }
}
