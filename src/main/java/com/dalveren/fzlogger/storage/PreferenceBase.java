/*
 * Empty abstract base, restricted to use inside the library.
 */
package com.dalveren.fzlogger.storage;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public abstract class PreferenceBase {}
