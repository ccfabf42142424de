package com.dalveren.app.util.redirect;

/**
 * A redirect that takes data of type T; see BaseRedirect.
 */
public interface Redirect<T> {
}
