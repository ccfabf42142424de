/*
 * Switch consulted at start to allow rollback; Zilean treats a null one as enabled.
 */
package com.dalveren.zilean;

public interface RollbackGrayscale {
    boolean isEnabled();
}
