/*
 * Which trigger a stack sampling dump is taken for.
 */
package com.dalveren.luban.api.stacklens;

public enum DumpType {
  ANR,
  BLOCK,
  MANUAL
}
