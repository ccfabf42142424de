/*
 * Why a frame graph is dumped; each kind has its own sample rate in the fast profile config
 * (anr, block, fps normal and fps scroll sample rates).
 */
package com.dalveren.luban.api.framegraph;

public enum FrameGraphDumpType {
  ANR,
  BLOCK,
  FPS_NORMAL,
  FPS_SCROLL
}
