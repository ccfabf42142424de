/*
 * Stateless singleton that collapses incoming error codes into a smaller set of bridge codes.
 */
package com.dalveren.addon.biometricauth.proto;

public final class ErrorCodeMapper {
    public static final ErrorCodeMapper INSTANCE = new ErrorCodeMapper();

    // Maps a platform biometric error code to the bridge's error code.
    public final int mapErrorCode(int ss_code) {
        // Several inputs share an output: 5 and 10 both give 6, while 1, 11 and 12 give 2. Any
        // unlisted code, including 0 or a negative, gives 1.
        switch (ss_code) {
            case 1:
                return 2;
            case 5:
            case 10:
                return 6;
            case 7:
                return 4;
            case 9:
                return 3;
            case 11:
            case 12:
                return 2;
            case 13:
                return 5;
            default:
                return 1;
        }
    }
}
