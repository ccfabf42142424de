/*
 * Plain data holder for processor details, with public fields that nothing here validates.
 */
package com.dalveren.security.fingerprint.device;

import java.util.List;

public final class CpuInfo {
    public String hardware;
    public String model;
    public String abi;
    public int cores;

    public List<String> cpuFeatures;
}
