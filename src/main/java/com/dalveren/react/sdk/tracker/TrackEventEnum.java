/*
 * Groups the constants used to label tracking events. Type carries an integer code per event kind,
 * and HotReload and LoadBundle carry an event name plus a fixed tag naming their group. ErrorCode
 * carries a string result code, and Performance carries snake_case event names. Each enum only
 * stores the value given to its constructor and returns it through a getter.
 */
package com.dalveren.react.sdk.tracker;

public class TrackEventEnum {

    public enum Type {
        /**
         * Codes come from the constructor argument, not the ordinal, so reordering or inserting
         * constants does not change what getCode returns.
         */
        TIME_SPEND(3901),
        SUCCESS_RATE(3902),
        TIME_SPEND_SINGLE(3903),
        SUCCESS_RATE_SINGLE(3904),
        PERFORMANCE(3905),
        INITIALIZE_SDK(3906);

        private final int code;

        Type(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    public enum HotReload {
        HTTP_REQUEST_BATCH("HTTPRequest"),
        HTTP_REQUEST_SPECIFIC("HTTPRequest_Specific"),

        PARSER_RESPONSE("ParseResponse"),
        PARSER_RESPONSE_SPECIFIC("ParseResponse_Specific"),

        DOWNLOAD_RESOURCE("DownloadResource"),
        DOWNLOAD_RESOURCE_PATCH("DownloadResource_Patch"),

        DIFF_PATH_FILE("DiffPatchFile"),

        VERIFY_FILE_MD5("VerifyFileMd5"),
        VERIFY_FILE_MD5_PATCH("VerifyFileMd5_Patch"),

        DECOMPRESSION_ZIP("DecompressionZip"),
        DECOMPRESSION_PATCH("DecompressionZip_Patch"),

        COMPLETION("HotLoadCompletion"),

        UNKNOWN("Unknown");

        private final String event;
        /**
         * TAG is an instance field, but every HotReload constant holds the same "HotReload" value,
         * so getTag cannot tell constants apart and only getEvent distinguishes them.
         */
        private final String TAG = "HotReload";

        HotReload(String event) {
            this.event = event;
        }

        public String getEvent() {
            return event;
        }

        public String getTag() {
            return TAG;
        }
    }

    public enum LoadBundle {
        COMMON_LOAD("Common"),
        PLUGIN_LOAD("Plugin"),

        UNKNOWN("Unknown");

        private final String event;
        /**
         * As in HotReload, every LoadBundle constant returns "LoadBundle" from getTag, so the tag
         * identifies the group and the event string identifies the constant.
         */
        private final String TAG = "LoadBundle";

        LoadBundle(String event) {
            this.event = event;
        }

        public String getEvent() {
            return event;
        }

        public String getTag() {
            return TAG;
        }
    }

    public enum ErrorCode {
        UNKNOWN(""),
        SUCCESS("0"),
        FAIL("1");

        private final String code;

        ErrorCode(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    /**
     * Unlike HotReload and LoadBundle, Performance has no tag getter, so only the event string is
     * available from it.
     */
    public enum Performance {
        ENTER_PAGE("enter_page"),
        USER_QUICK_RETURN("user_quick_return"),
        USER_VAGUE_RETURN("user_vague_return"),
        USER_IMPATIENT_RETURN("user_impatient_return"),
        REACT_NATIVE_LAUNCH_FINISH("react_native_launch_finish"),
        USER_KILL_PROCESS("user_kill_process");

        private final String event;

        Performance(String event) {
            this.event = event;
        }

        public String getEvent() {
            return event;
        }
    }
}
