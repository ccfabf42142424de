package com.dalveren.threadpool;

/**
 * Which of the shared pools a task runs on: IO for blocking work, COMPUTE for CPU-bound work.
 */
public enum ThreadPoolType {
    IO,
    COMPUTE
}
