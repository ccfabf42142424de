package mis_onboarding;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import mis_partner.PlainMessage;
import java.util.List;
import java.util.TreeMap;

/*
 * Stand-in for the mis_onboarding protocol messages of the app's servers (classes generated from the
 * servers' .proto files, which no registry serves): plain messages on PlainMessage, written and
 * read in the protobuf wire format, with the members the app's code calls.
 */
public final class OnboardingCommon {

    private OnboardingCommon() {
    }

    public enum AuditFieldId implements PlainMessage.ProtoEnum {
        AuditFieldId_Unknown(0),
        AuditFieldId_Store_Full_Name(1),
        AuditFieldId_Store_Short_Name(2),
        AuditFieldId_Store_Phone(3),
        AuditFieldId_Store_Email(4),
        AuditFieldId_Store_State(5),
        AuditFieldId_Store_City(6),
        AuditFieldId_Store_District(7),
        AuditFieldId_Store_Sub_District_Id(8),
        AuditFieldId_Store_Postal_Code(9),
        AuditFieldId_Store_Detail_Addr(10),
        AuditFieldId_Store_Other_Detail_Addr(11),
        AuditFieldId_Store_Store_Photo(12),
        AuditFieldId_Store_Referral_Code(13),
        AuditFieldId_Store_Bd_Referral_Email(14),
        AuditFieldId_FacialInfo_Self_Portrait_Photo(15),
        AuditFieldId_FacialInfo_Live_Check_Photo(16),
        UNRECOGNIZED(-1);

        private final int value;

        AuditFieldId(int value) {
            this.value = value;
        }

        @Override
        public int getNumber() {
            return value;
        }

        public static AuditFieldId forNumber(int value) {
            for (AuditFieldId e : values()) {
                if (e.value == value && e != UNRECOGNIZED) return e;
            }
            return null;
        }

        public static AuditFieldId valueOf(int value) {
            return forNumber(value);
        }
    }

    public enum OnboardingType implements PlainMessage.ProtoEnum {
        OnboardingType_Unknown(0),
        OnboardingType_New_Merchant(1),
        OnboardingType_New_Store(2),
        OnboardingType_Edit_Store(3),
        OnboardingType_Edit_Settlement_Bank(4),
        UNRECOGNIZED(-1);

        private final int value;

        OnboardingType(int value) {
            this.value = value;
        }

        @Override
        public int getNumber() {
            return value;
        }

        public static OnboardingType forNumber(int value) {
            for (OnboardingType e : values()) {
                if (e.value == value && e != UNRECOGNIZED) return e;
            }
            return null;
        }

        public static OnboardingType valueOf(int value) {
            return forNumber(value);
        }
    }

    public enum OnboardingRequestStatusV2 implements PlainMessage.ProtoEnum {
        OnboardingRequestStatus_Unknown(0),
        OnboardingRequestStatus_First_Draft(1),
        OnboardingRequestStatus_In_Flow(2),
        OnboardingRequestStatus_Retrieved_Draft(3),
        UNRECOGNIZED(-1);

        private final int value;

        OnboardingRequestStatusV2(int value) {
            this.value = value;
        }

        @Override
        public int getNumber() {
            return value;
        }

        public static OnboardingRequestStatusV2 forNumber(int value) {
            for (OnboardingRequestStatusV2 e : values()) {
                if (e.value == value && e != UNRECOGNIZED) return e;
            }
            return null;
        }

        public static OnboardingRequestStatusV2 valueOf(int value) {
            return forNumber(value);
        }
    }

    public enum MyApplicationStatus implements PlainMessage.ProtoEnum {
        MyApplicationStatus_Unknown(0),
        MyApplicationStatus_Ongoing(1),
        UNRECOGNIZED(-1);

        private final int value;

        MyApplicationStatus(int value) {
            this.value = value;
        }

        @Override
        public int getNumber() {
            return value;
        }

        public static MyApplicationStatus forNumber(int value) {
            for (MyApplicationStatus e : values()) {
                if (e.value == value && e != UNRECOGNIZED) return e;
            }
            return null;
        }

        public static MyApplicationStatus valueOf(int value) {
            return forNumber(value);
        }
    }

    public enum EditStoreRequestType implements PlainMessage.ProtoEnum {
        EditStoreRequestType_Unknown(0),
        EditStoreRequestType_StoreAddress(1),
        UNRECOGNIZED(-1);

        private final int value;

        EditStoreRequestType(int value) {
            this.value = value;
        }

        @Override
        public int getNumber() {
            return value;
        }

        public static EditStoreRequestType forNumber(int value) {
            for (EditStoreRequestType e : values()) {
                if (e.value == value && e != UNRECOGNIZED) return e;
            }
            return null;
        }

        public static EditStoreRequestType valueOf(int value) {
            return forNumber(value);
        }
    }
}
