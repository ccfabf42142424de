/*
 * Abstract base for Redirect implementations, adding no members of its own.
 */
package com.dalveren.app.util.redirect;

public abstract class BaseRedirect<T> implements Redirect<T> {

}
