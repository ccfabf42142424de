/*
 * Shared ready-made AbstractGrayscaleConfig instance that adds no members of its own.
 */
package com.dalveren.twisted.grayscale;

public final class DefaultGrayscale extends AbstractGrayscaleConfig {

    public static final DefaultGrayscale INSTANCE = new DefaultGrayscale();
}
