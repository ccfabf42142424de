package com.dalveren.sz.livelogreport.config.model;

/**
 * A section of the live config that ConfigManager holds; nothing reads its content yet, so it has
 * no fields.
 */
public class LiveLogConfigData {
}
