/*
 * Unchecked error for a dependency cycle, delivered through ResultCallback.onCyclicDepend.
 */
package com.dalveren.sz.msstarter;

/**
 * 循环依赖异常
 */
public class CyclicDepsException extends RuntimeException {
    public CyclicDepsException(String message) {
        super(message);
    }
}
