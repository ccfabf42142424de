/*
 * Contract shared by AudioReencodeWorker and MediaCodecAudioWorker: setUp first, produce
 * repeatedly, release last.
 */
package com.dalveren.sz.mediaplayer.renders.audio;

public interface AudioWorker
{
	boolean setUp();
	int getSampleRate();
	void rewind();
	int getEncoding();
	int getOutputChannelCount();
	void produce();
	void release();
}
