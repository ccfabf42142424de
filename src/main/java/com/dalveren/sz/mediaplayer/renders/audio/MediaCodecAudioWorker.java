/*
 * Decodes the audio track of a media file with Android MediaCodec through its synchronous
 * buffer-array API and passes each decoded PCM buffer to an AudioMixInput sink. setUp opens the
 * extractor, seeks to startTimeUs and starts the decoder; each produce call then feeds at most one
 * compressed sample and drains at most one output buffer, each waiting up to 1000 microseconds.
 * Timestamps are rebased so the track loops between startTimeUs and loopEndTimeUs without sending
 * end of stream to the decoder unless a rebased time passes endTimeUs. Sample rate, channel count
 * and encoding start from the track format and are replaced when the decoder reports a new output
 * format.
 */
package com.dalveren.sz.mediaplayer.renders.audio;

import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.util.Log;

import com.dalveren.sz.mediaplayer.utils.AudioFormatUtils;
import com.dalveren.videorecorder.utils.MediaTrackUtils;
import com.dalveren.videorecorder.videoprocessor.AudioExtractor;

import java.io.IOException;
import java.nio.ByteBuffer;

public class MediaCodecAudioWorker implements AudioWorker
{
	public final AudioMixInput sink;
	public final String sourcePath;
	public final int inputId;
	public long endTimeUs;
	public long startTimeUs;
	public int pcmEncoding;
	public MediaCodec decoder;
	public AudioExtractor extractor;
	public int trackIndex;
	/**
	 * inputEnded is set when end of stream is queued and outputEnded when the decoder returns it;
	 * each stops its half of produce.
	 */
	public boolean inputEnded = false;
	public boolean outputEnded = false;
	public int sampleRate;
	public int channelCount;
	public ByteBuffer[] inputBuffers = null;
	public ByteBuffer[] outputBuffers = null;
	public MediaCodec.BufferInfo bufferInfo = null;
	public long loopEndTimeUs;
	/**
	 * Sum of loop lengths completed so far, added to every queued timestamp.
	 */
	public long loopOffsetUs = 0;

	public MediaCodecAudioWorker(String path,
								 AudioMixInput sink,
								 int inputId,
								 long endTimeUs,
								 long startTimeUs,
								 long loopEndTimeUs) {
		this.sourcePath = path;
		this.endTimeUs = endTimeUs;
		this.startTimeUs = startTimeUs;
		this.loopEndTimeUs = loopEndTimeUs;
		this.sink = sink;
		this.inputId = inputId;

	}

	/**
	 * Returns false on an early exit or any exception; only the exception message is logged.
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
			channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
			pcmEncoding =
					format.containsKey(MediaFormat.KEY_PCM_ENCODING)
							? format.getInteger(MediaFormat.KEY_PCM_ENCODING)
							: AudioFormat.ENCODING_PCM_16BIT;
			sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
			extractor.seekTo(startTimeUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
			decoder = createDecoder(format);
			// Buffer arrays indexed by the indices dequeue calls return; drainOutput refreshes the
			// output array when the decoder signals the change.
			inputBuffers = decoder.getInputBuffers();
			outputBuffers = decoder.getOutputBuffers();
			bufferInfo = new MediaCodec.BufferInfo();

		}
		catch (Exception e)
		{
			result = false;
			Log.d("AudioSimpleDecoder", "AudioReencodeUltraWorker setUp with Exception:" + e.getMessage());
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

	@Override
	public int getEncoding()
	{
		return pcmEncoding;
	}

	/**
	 * If configure or start throws, the codec is released before the exception is rethrown; a
	 * failure to create it surfaces as IOException.
	 */
	public final MediaCodec createDecoder(MediaFormat format) throws IOException
	{
		MediaCodec decoder = MediaCodec.createDecoderByType(MediaTrackUtils.getMimeType(format));
		try {
			decoder.configure(format, null, null, 0);
			decoder.start();
		} catch (RuntimeException e) {
			decoder.release();
			throw e;
		}
		return decoder;
	}

	@Override
	public void produce()
	{
		feedInput();
		drainOutput();
	}

	/**
	 * Status returns end the call without touching the sink; one refreshes the output buffer
	 * array, another rereads rate, channels and encoding, and only a real buffer index continues
	 * below.
	 */
	public final void drainOutput() {
		if (!outputEnded) {
			int outFrame = decoder.dequeueOutputBuffer(bufferInfo, 1000);
			if (outFrame ==  -1)
			{
				return;
			} else if (outFrame ==  -3) {
				outputBuffers = decoder.getOutputBuffers();
				return;
			} else if (outFrame ==  -2) {
				MediaFormat pcmFormat = decoder.getOutputFormat();
				sampleRate = pcmFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
				channelCount = pcmFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
				// A new encoding changes the volume format passed to the sink for later buffers.
				pcmEncoding =
						pcmFormat.containsKey(MediaFormat.KEY_PCM_ENCODING)
								? pcmFormat.getInteger(MediaFormat.KEY_PCM_ENCODING)
								: AudioFormat.ENCODING_PCM_16BIT;
				return;
			}
			// Codec-config output is returned to the codec without reaching the sink.
			if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
				decoder.releaseOutputBuffer(outFrame, false);
				return;
			}
			if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0)
			{
				outputEnded = true;
			}
			if (sink != null)
			{
				// The sink sees each buffer, including the end-of-stream one, before it is
				// released back to the codec, so it must finish with the data within this call.
				sink.onPcmBuffer(
						outputBuffers[outFrame],
						bufferInfo,
						inputId,
						AudioFormatUtils.pcmToVolumeFormat(pcmEncoding));
			}

			decoder.releaseOutputBuffer(outFrame, false);
		}
	}

	/**
	 * Example with startTimeUs 1,000,000 and loopEndTimeUs 4,000,000: after the first wrap
	 * loopOffsetUs is 3,000,000, so a sample at pts 1,500,000 is queued at 3,500,000.
	 */
	public final void feedInput() {
		if (!inputEnded) {
			int inputBufIndex = decoder.dequeueInputBuffer(1000);
			if (inputBufIndex != -1) {
				ByteBuffer dstBuf = inputBuffers[inputBufIndex];
				int size = extractor.readSampleData(dstBuf, 0);
				long pts = extractor.getSampleTime();
				long timeUs = (pts - startTimeUs) + loopOffsetUs;
				if (timeUs > endTimeUs) {
					inputEnded = true;
					// An empty buffer flagged end of stream tells the decoder no more input
					// follows; outputEnded is set once it drains through.
					decoder.queueInputBuffer(inputBufIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
				} else if (pts > loopEndTimeUs) {
					extractor.seekTo(startTimeUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
					loopOffsetUs += (loopEndTimeUs - startTimeUs);
					// The dequeued input buffer is handed back empty with no flags while the
					// extractor rewinds.
					decoder.queueInputBuffer(inputBufIndex, 0, 0, 0, 0);
				} else {
					// Flags are read before advance, which moves the extractor to the next sample.
					int flag = extractor.getSampleFlags();
					boolean eof = !extractor.advance();
					if (eof) {
						// 循环播放：回到起点，不向解码器发送结束标记
						extractor.seekTo(startTimeUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
						loopOffsetUs += (loopEndTimeUs - startTimeUs);
						flag &= ~MediaCodec.BUFFER_FLAG_END_OF_STREAM;
					}
					if (size >= 0) {
						decoder.queueInputBuffer(inputBufIndex, 0, size, timeUs, flag);
					}
				}
			}
		}
	}

	/**
	 * decoder.release in the finally block runs even if stop throws; any exception is only logged.
	 */
	@Override
	public void release()
	{
		try
		{
			if (extractor != null)
			{
				extractor.release();
				extractor = null;
			}
			if (decoder != null)
			{
				try {
					decoder.stop();
				} finally {
					decoder.release();
					decoder = null;
				}
			}
		}
		catch (Exception e)
		{
			Log.d("AudioSimpleDecoder", "AudioCopyWorker release error!");
		}

	}
}
