/*
 * Contract for objects that take a GrayscaleProvider through a setter.
 */
package com.dalveren.twisted.grayscale;

public interface GrayscaleConfigurable {

    void setProvider(GrayscaleProvider provider);
}
