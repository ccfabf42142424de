/*
 * Reports the bundle folders in use, remote-bundle use, the React path and the split flag.
 */
package com.dalveren.app.services.react;

import java.util.Set;

public interface ReactBundleConfig {
    Set<String> getFolderNamesInUse();

    boolean useRemoteBundle();

    String getReactPath();

    boolean isSplitBundle();
}
