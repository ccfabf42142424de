/*
 * Error codes that the partner-app API returns in a reply's code. Each converts wire number to
 * constant through forNumber and constant to number through getNumber.
 */
package protobuf;

public final class ErrorCodes {

    private ErrorCodes() {
    }

    public enum ErrorCode {
        /** The same request was already answered; the reply repeats it and is no failure. */
        ErrorCode_Partner_App_Request_Same_Return(90001);

        private final int value;

        ErrorCode(int value) {
            this.value = value;
        }

        public int getNumber() {
            return value;
        }

        public static ErrorCode forNumber(int value) {
            switch (value) {
                case 90001:
                    return ErrorCode_Partner_App_Request_Same_Return;
                default:
                    return null;
            }
        }
    }
}
