/*
 * Callbacks that tell an object when it appears in or disappears from a stack.
 */
package com.dalveren.app.react;

public interface IShownInStackListener {
    void onAppearInStack();

    void onDisappearInStack();
}
