/*
 * Checked exception type, constructed either without arguments or with a message.
 */
package com.dalveren.app.react.modules.ui.navigator;

public class NavigateException extends Exception {

    public NavigateException() {
        super();
    }

    public NavigateException(String message) {
        super(message);
    }
}
