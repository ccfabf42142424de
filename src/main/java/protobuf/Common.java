/*
 * Enumerations shared by the onboarding messages. Each converts wire number to constant through
 * forNumber and constant to number through getNumber.
 */
package protobuf;

public final class Common {

    private Common() {
    }

    public enum CommonYesOrNo {
        CommonYesNoType_No(0),
        CommonYesNoType_Yes(1);

        private final int value;

        CommonYesOrNo(int value) {
            this.value = value;
        }

        public int getNumber() {
            return value;
        }

        public static CommonYesOrNo forNumber(int value) {
            switch (value) {
                case 0:
                    return CommonYesNoType_No;
                case 1:
                    return CommonYesNoType_Yes;
                default:
                    return null;
            }
        }
    }
}
