/*
 * Unchecked error thrown when a task's class is already registered.
 */
package com.dalveren.sz.msstarter;

public class DuplicatedTaskException extends RuntimeException {
    public DuplicatedTaskException(String message) {
        super(message);
    }
}
