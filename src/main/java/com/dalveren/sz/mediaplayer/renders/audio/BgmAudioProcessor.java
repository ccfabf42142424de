/*
 * An ExoPlayer audio processor that mixes a looping background track into the main audio, or
 * copies the main audio through unchanged while no background worker exists. applyBgm builds a
 * decoding worker, ffmpeg or MediaCodec with the other as fallback, and an FfmpegAudioMixer whose
 * input 0 is the main stream and input 1 the worker's PCM. In queueInput each main buffer is
 * volume-scaled, pushed into the mixer, the worker is asked to produce more, and the mixed bytes
 * become the processor output. Setup, volume and rewind messages run on the looper of the thread
 * that first called onConfigure.
 */
package com.dalveren.sz.mediaplayer.renders.audio;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.BaseAudioProcessor;
import com.dalveren.sz.ffmpeg.FfmpegAudioMixer;
import com.dalveren.sz.mediasdk.medianative.SSZMediaNativeUtils;
import com.dalveren.sz.mediaplayer.utils.AudioFormatUtils;

import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class BgmAudioProcessor extends BaseAudioProcessor implements AudioMixInput
{
	/**
	 * Message codes handled by BgmMessageHandler; volume messages carry the value in arg1 and
	 * setup messages a BgmConfig in obj.
	 */
	private static final int MSG_MAIN_VOLUME = 1;
	private static final int MSG_BGM_VOLUME = 2;
	private static final int MSG_SETUP_BGM = 3;
	private static final int MSG_REWIND = 4;

	public FfmpegAudioMixer mixer;
	public int mainVolume = 100;
	public int bgmVolume = 100;
	public AudioWorker bgmWorker;
	/**
	 * Output buffer for the pass-through path, replaced on each queueInput call while no worker is
	 * active.
	 */
	public  ByteBuffer pendingOutput;
	public Handler messageHandler;
	// The input format (ExoPlayer 2.10 kept these in BaseAudioProcessor); output equals input.
	public int sampleRateHz;
	public int channelCount;
	public int encoding;

	/**
	 * Always active, so ExoPlayer sends every buffer through queueInput even when no background
	 * track is set.
	 */
	@Override
	public boolean isActive()
	{
		return true;
	}

	/**
	 * Sent as a message so the worker's seek runs on the handler's thread; before onConfigure
	 * there is no handler and the request is dropped.
	 */
	public void requestRewind()
	{
		if (messageHandler != null)
		{
			messageHandler.obtainMessage(MSG_REWIND).sendToTarget();
		}
	}

	/**
	 * Holds the processor weakly so queued messages do not keep it alive; messages arriving after
	 * it is collected are ignored.
	 */
	public static class BgmMessageHandler extends Handler {

		public WeakReference<BgmAudioProcessor> owner;

		public BgmMessageHandler(BgmAudioProcessor audioProcessor) {
			super();
			this.owner = new WeakReference<BgmAudioProcessor>(audioProcessor);
		}

		@Override
		public void handleMessage(@NonNull Message msg) {
			super.handleMessage(msg);
			BgmAudioProcessor audioProcessor = owner.get();
			if (audioProcessor != null)
			{
				switch (msg.what)
				{
					case MSG_SETUP_BGM:
						BgmConfig config = (BgmConfig) msg.obj;
						audioProcessor.applyBgm(config);
						break;
					case MSG_MAIN_VOLUME:
						audioProcessor.mainVolume = msg.arg1;
						break;
					case MSG_BGM_VOLUME:
						audioProcessor.bgmVolume = msg.arg1;
						break;
					case MSG_REWIND:
						audioProcessor.rewindWorker();
						break;
				}
			}
		}
	}

	/**
	 * Called by MediaCodecAudioWorker with a decoded buffer; the volume is applied in place, then
	 * the bytes go to the mixer, and an end-of-stream flag is forwarded as a null buffer of size
	 * -1 on the same input.
	 */
	@Override
	public void onPcmBuffer(ByteBuffer buf, MediaCodec.BufferInfo info, int inputId, int pcmEncoding)
	{
		if (bgmVolume != 100)
		{
			SSZMediaNativeUtils.directBufferSetVolume(
					buf, info.offset, info.size, bgmVolume, pcmEncoding);
		}
		mixer.dequeueInputBuffer(buf, info.offset, info.size, inputId);
		if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0)
		{
			mixer.dequeueInputBuffer(null, 0, -1, inputId);
		}


	}

	/**
	 * Native-memory counterpart used by AudioReencodeWorker; the mixer reads the samples straight
	 * from the address.
	 */
	@Override
	public void onPcmAddress(
			long nativeHandle, int numBytes, long timestamp, int inputId, int pcmEncoding)
	{
		if (bgmVolume != 100)
		{
			SSZMediaNativeUtils.directAddressSetVolume(nativeHandle, numBytes, bgmVolume, pcmEncoding);
		}
		if (mixer != null)
		{
			mixer.dequeueInputAddress(nativeHandle, numBytes, inputId);
		}
	}

	/**
	 * Reset drops the worker and mixer, so background audio stays off until applyBgm runs again.
	 */
	@Override
	public void onReset()
	{
		super.onReset();
		releaseBgm();
		Log.d( "QUILLON","onReset!");
	}

	@Override
	public void onFlush()
	{
		super.onFlush();
		Log.d( "QUILLON","onFlush");
	}

	@Override
	public void onQueueEndOfStream()
	{
		super.onQueueEndOfStream();
		Log.d( "QUILLON","onQueueEndOfStream");
	}

	@Override
	public ByteBuffer getOutput()
	{
		return super.getOutput();
	}

	/**
	 * The handler is created here, so setup messages are only handled after these fields hold the
	 * format that the mixer and worker are later built with.
	 */
	@Override
	public AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat inputAudioFormat)
			throws AudioProcessor.UnhandledAudioFormatException
	{
		if (messageHandler == null)
		{
			messageHandler = new BgmMessageHandler(this);
		}

		sampleRateHz = inputAudioFormat.sampleRate;
		channelCount = inputAudioFormat.channelCount;
		encoding = inputAudioFormat.encoding;
		return inputAudioFormat;

	}

	@Override
	public void queueInput(ByteBuffer buffer)
	{
		// Only position to limit is used; moving position to limit at the end marks the whole
		// input as consumed.
		int position = buffer.position();
		int limit = buffer.limit();
		int size = limit - position;
		if (size == 0) {
			return;
		}

		// The main volume is scaled in place in the caller's buffer, before mixing or copying.
		if (mainVolume != 100)
		{
			SSZMediaNativeUtils.directBufferSetVolume(buffer, position, size, mainVolume, AudioFormatUtils.toVolumeFormat(encoding));
		}

		if (bgmWorker != null)
		{
			// 主音频与背景音混音后输出
			if (size > 0)
			{
				// Each main buffer triggers one produce call, so background decoding advances in
				// step with main playback.
				mixer.dequeueInputBuffer(buffer, position, size, 0);
				bgmWorker.produce();
			}
			// The output buffer is sized to limit, not size, and its limit becomes the byte count
			// the mixer returned; with position 0 and limit 4096 it is a 4096-byte buffer holding
			// however many mixed bytes were ready.
			final ByteBuffer buf = replaceOutputBuffer(limit);
			int record = mixer.dequeueOutputBuffer(buf, 0);
			((Buffer) buf).position(0);
			((Buffer) buf).limit(record);
		}
		else
		{
			// No mixer: the bytes are copied unchanged and the buffer is flipped for reading.
			pendingOutput = replaceOutputBuffer(size);
			pendingOutput.put(buffer);
			((Buffer) pendingOutput).flip();
		}
		((Buffer) buffer).position(limit);
	}

	/**
	 * Volumes are taken from the config even if setup fails. The worker uses input id 1, the
	 * processor's sample rate and channel count, and an end time of Long.MAX_VALUE, while
	 * config.endTimeUs becomes its loop end. The mixer's output format equals the main input
	 * format.
	 */
	public final boolean startFfmpegBgm(BgmConfig config)
	{
		boolean result = true;
		mainVolume = config.mainVolume;
		bgmVolume = config.bgmVolume;
		AudioWorker w = new AudioReencodeWorker(config.path, this, 1, Long.MAX_VALUE, config.startTimeUs, config.endTimeUs, sampleRateHz, channelCount);
		boolean setUpResult = w.setUp();
		if (setUpResult)
		{
			mixer = new FfmpegAudioMixer();
			mixer.initMixer(
					sampleRateHz,
					channelCount,
					AudioFormatUtils.toMixerFormat(encoding),
					100,
					w.getSampleRate(),
					w.getOutputChannelCount(),
					AudioFormatUtils.pcmToMixerFormat(w.getEncoding()),
					100,
					sampleRateHz,
					channelCount,
					AudioFormatUtils.toMixerFormat(encoding));
			bgmWorker = w;
			Log.d( "QUILLON","setBgm:" + config.path + " use Ffmpeg sucess");
		}
		else
		{
			result = false;
			Log.d("QUILLON", "setBgm:" + config.path + " use Ffmpeg failed");
		}

		return result;
	}

	/**
	 * Unlike startFfmpegBgm, the mixer's background format comes from the track format the worker
	 * read during setUp.
	 */
	public final boolean startMediaCodecBgm(BgmConfig config)
	{
		boolean result = true;
		mainVolume = config.mainVolume;
		bgmVolume = config.bgmVolume;
		AudioWorker w = new MediaCodecAudioWorker(config.path, this, 1, Long.MAX_VALUE, config.startTimeUs, config.endTimeUs);
		boolean setUpResult = w.setUp();
		if (setUpResult)
		{

			mixer = new FfmpegAudioMixer();
			mixer.initMixer(
					sampleRateHz,
					channelCount,
					AudioFormatUtils.toMixerFormat(encoding),
					100,
					w.getSampleRate(),
					w.getOutputChannelCount(),
					AudioFormatUtils.pcmToMixerFormat(w.getEncoding()),
					100,
					sampleRateHz,
					channelCount,
					AudioFormatUtils.toMixerFormat(encoding));
			bgmWorker = w;
			Log.d( "QUILLON","setBgm:" + config.path + " use MediaCodec sucess");
		}
		else
		{
			result = false;
			Log.d("QUILLON", "setBgm:" + config.path + " use MediaCodec failed");
		}

		return result;
	}

	public final void rewindWorker()
	{
		if (bgmWorker != null)
		{
			bgmWorker.rewind();
		}
	}

	/**
	 * The current worker and mixer are released first; a null config or empty path leaves the
	 * background off. The preferred backend is tried first and the other only if its setup fails;
	 * if both fail, queueInput copies audio through unchanged.
	 */
	public final void applyBgm(BgmConfig config)
	{
		if (config != null && !TextUtils.isEmpty(config.path))
		{
			releaseBgm();
			if (config.preferFfmpeg)
			{
				if (!startFfmpegBgm(config))
				{
					startMediaCodecBgm(config);
				}
			}
			else
			{
				if (!startMediaCodecBgm(config))
				{
					startFfmpegBgm(config);
				}
			}
		}
		else
		{
			releaseBgm();
		}
	}

	/**
	 * The worker is released before the mixer it feeds; both fields end null.
	 */
	public final void releaseBgm()
	{
		if (bgmWorker != null)
		{
			bgmWorker.release();
			bgmWorker = null;
		}

		if (mixer != null)
		{
			mixer.release();
			mixer = null;
		}
	}

	public int getOutputChannelCount()
	{
		return this.channelCount;
	}


	public int getOutputEncoding()
	{
		return this.encoding;
	}

	public int getOutputSampleRateHz()
	{
		return this.sampleRateHz;
	}
}
