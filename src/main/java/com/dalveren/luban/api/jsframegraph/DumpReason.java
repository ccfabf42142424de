/*
 * Why a JS frame graph is dumped; the JS profile config samples the block case separately.
 */
package com.dalveren.luban.api.jsframegraph;

public enum DumpReason {
  BLOCK,
  ANR
}
