/*
 * Decodes the audio track of a media file with the ffmpeg wrapper and passes each decoded PCM
 * frame to an AudioMixInput sink by its native address, not as a Java buffer. setUp opens the
 * extractor, picks the audio track, seeks to startTimeUs and starts the ffmpeg decoder with this
 * object as its callback; produce must only be called after setUp returns true. Each produce call
 * moves at most one compressed sample from the extractor into the decoder. Timestamps are rebased
 * so playback loops between startTimeUs and loopEndTimeUs, and decoded frames come back through
 * onAudioFrame.
 */
package com.dalveren.sz.mediaplayer.renders.audio;

import android.media.AudioFormat;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.text.TextUtils;
import android.util.Log;

import com.dalveren.sz.ffmpeg.SZFfmpegAudio;
import com.dalveren.sz.mediaplayer.utils.AudioFormatUtils;
import com.dalveren.videorecorder.utils.MediaTrackUtils;
import com.dalveren.videorecorder.videoprocessor.AudioExtractor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

//用 ffmpeg 将音频解码为 PCM
public class AudioReencodeWorker implements SZFfmpegAudio.ISZFfmpegAuidoCallback, AudioWorker
{

	/**
	 * Receives every decoded frame, together with inputId, which identifies this source to the
	 * sink.
	 */
	public final AudioMixInput sink;
	public final String sourcePath;
	public final int inputId;
	public long endTimeUs;
	public int channelCount;
	public long startTimeUs;
	public AudioExtractor extractor;
	public int trackIndex;
	public int sampleRate;
	public SZFfmpegAudio ffmpegAudio;
	public ByteBuffer inputBuffer;
	/**
	 * Set once a rebased timestamp passes endTimeUs; after that produce does nothing.
	 */
	public boolean endOfStream = false;
	public long loopEndTimeUs;
	/**
	 * Sum of loop lengths completed so far, added to every timestamp so output time keeps rising
	 * across wraps.
	 */
	public long loopOffsetUs = 0;
	public int pcmEncoding;
	public int queuedBufferCount = 0;
	public int frameCount = 0;


	public AudioReencodeWorker(String path,
							   AudioMixInput sink,
							   int inputId,
							   long endTimeUs,
							   long startTimeUs,
							   long loopEndTimeUs,
							   int sampleRate,
							   int channelCount) {
		this.sourcePath = path;
		this.endTimeUs = endTimeUs;
		this.startTimeUs = startTimeUs;
		this.loopEndTimeUs = loopEndTimeUs;
		this.sink = sink;
		this.inputId = inputId;
		this.channelCount = channelCount;
		this.sampleRate = sampleRate;

	}

	/**
	 * Returns false when no audio track or format is found, when the mime has no ffmpeg codec
	 * name, or when any step throws; exceptions are logged, not rethrown.
	 */
	public boolean setUp() {

		boolean result = true;
		try
		{
			extractor = new AudioExtractor(false);
			extractor.setDataSource(sourcePath);
			trackIndex = MediaTrackUtils.getAudioTrackIndex(extractor);
			if (trackIndex < 0) {
				return false;
			}
			MediaFormat format = extractor.getTrackFormat(trackIndex);
			if (format == null) {
				return false;
			}
			// These locals shadow the fields; the decoder below is built from the sample rate and
			// channel count given to the constructor, not from the track format.
			int channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
			pcmEncoding =
					format.containsKey(MediaFormat.KEY_PCM_ENCODING)
							? format.getInteger(MediaFormat.KEY_PCM_ENCODING)
							: AudioFormat.ENCODING_PCM_16BIT;
			int sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
			// Seeks to the sync sample at or before startTimeUs, so the first samples read can lie
			// before the start and get a negative rebased time.
			extractor.seekTo(startTimeUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
			String mime = AudioFormatUtils.toFfmpegCodecName(format.getString(MediaFormat.KEY_MIME));
			if (!TextUtils.isEmpty(mime)) {
				// The track's declared maximum sample size sets the size of the single reused
				// input buffer, or 65536 bytes when the format does not declare one.
				int maxInputSize =
						format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)
								? format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE)
								: 65536;
				inputBuffer = ByteBuffer.allocateDirect(maxInputSize).order(ByteOrder.nativeOrder());
				ffmpegAudio = new SZFfmpegAudio(mime, this.sampleRate, this.channelCount);
				ffmpegAudio.setCallback(this);
				// Codec-specific data from the container, when present, is handed to the decoder
				// before it starts.
				ByteBuffer byteBuffer = format.getByteBuffer("csd-0");
				if (byteBuffer != null) {
					ffmpegAudio.setInitialData(byteBuffer);
				}
				ffmpegAudio.start();
			} else {
				// With no ffmpeg codec name the extractor is released here, so this failure path
				// leaves nothing open.
				release();
				result = false;
			}
		}
		catch (Exception e)
		{
			result = false;
			Log.d("AudioReencodeWorker", "AudioReencodeWorker setUp with Exception:" + Log.getStackTraceString(e));
		}

		return result;
	}

	@Override
	public int getSampleRate() {
		return sampleRate;
	}

	@Override
	public void rewind() {
		if (extractor != null) {
			extractor.seekTo(startTimeUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
		}
	}


	@Override
	public int getOutputChannelCount() {
		return channelCount;
	}

	/**
	 * Called by the ffmpeg decoder for each decoded frame; the PCM stays in native memory and only
	 * its address and size reach the sink, with the volume format derived from pcmEncoding.
	 */
	@Override
	public void onAudioFrame(long nativeHandle, int numBytes, long timestamp, int callId) {
		frameCount += 1;
		if (sink != null) {
			sink.onPcmAddress(
					nativeHandle,
					numBytes,
					timestamp,
					inputId,
					AudioFormatUtils.pcmToVolumeFormat(pcmEncoding));
		}
	}

	@Override
	public void onAudioOutputFormatChange(int sampleRate, int channelCount) {
		Log.d("AudioReencodeWorker", "onAudioOutputFormatChange:" + sampleRate + " ,channelCount:" + channelCount);
	}

	/**
	 * Example with startTimeUs 2,000,000, loopEndTimeUs 5,000,000 and loopOffsetUs 0: a sample at
	 * pts 3,000,000 is queued at 1,000,000; once pts passes 5,000,000 the extractor rewinds and
	 * loopOffsetUs becomes 3,000,000, so pts 2,000,000 is then queued at 3,000,000.
	 */
	@Override
	public void produce() {

		if (!endOfStream) {
			int size = extractor.readSampleData(inputBuffer, 0);
			long pts = extractor.getSampleTime();
			long timeUs = (pts - startTimeUs) + loopOffsetUs;
			// Checked before the loop test, so a sample whose rebased time is past endTimeUs is
			// never queued.
			if (timeUs > this.endTimeUs) {
				endOfStream = true;
			} else if (pts > loopEndTimeUs) {
				extractor.seekTo(startTimeUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
				loopOffsetUs += (loopEndTimeUs - startTimeUs);
				return;
			} else if (size >= 0) {
				queuedBufferCount += 1;
				ffmpegAudio.queueInputBuffer(inputBuffer, 0, size, timeUs, extractor.getSampleFlags());
			}

			// 读到文件末尾时回到起点循环播放
			if (!extractor.advance()) {
				// The offset grows by the full loop length even when the file ends before
				// loopEndTimeUs.
				extractor.seekTo(startTimeUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
				loopOffsetUs += (loopEndTimeUs - startTimeUs);
			}
		}
	}

	/**
	 * Each resource is nulled after being freed, so a second call does nothing; errors are only
	 * logged.
	 */
	@Override
	public void release() {
		try
		{
			if (extractor != null)
			{
				extractor.release();
				extractor = null;
			}
			if (ffmpegAudio != null)
			{
				ffmpegAudio.stop();
				ffmpegAudio.release();
				ffmpegAudio = null;
			}
		}
		catch (Exception e)
		{
			Log.d("AudioReencodeWorker", "AudioCopyWorker release error!" + e.getMessage());
		}
	}

	/**
	 * Reports 16-bit PCM whatever pcmEncoding setUp read from the track; BgmAudioProcessor uses
	 * this value for the mixer's background input format.
	 */
	@Override
	public int getEncoding()
	{
		return AudioFormat.ENCODING_PCM_16BIT;
	}
}
