/*
 * TextWatcher subtype that declares no members of its own.
 */
package com.dalveren.utils;

import android.text.TextWatcher;

public interface TextChangeListener extends TextWatcher {
}
