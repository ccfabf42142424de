package com.dalveren.logger.log;

/**
 * The context (e.g. screen or request) a ContextLogger entry belongs to; implementations decide
 * what they carry.
 */
public interface ContextHolder {
}
