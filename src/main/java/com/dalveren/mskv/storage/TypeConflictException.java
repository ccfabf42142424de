package com.dalveren.mskv.storage;

/**
 * @Description: The same key cannot correspond to different data types in the same file
 */
public class TypeConflictException extends RuntimeException {

    /**
     * The message is fixed and carries no key or type detail.
     */
    public TypeConflictException() {
        super("The same key cannot correspond to different data types in the same file");
    }
}
