/*
 * Supplies the React Native version as a string through one method.
 */
package com.dalveren.app.services.react;

public interface ReactVersionProvider {
    String getRNVersion();
}
