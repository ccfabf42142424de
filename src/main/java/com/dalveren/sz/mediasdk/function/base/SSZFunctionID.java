/*
 * The model-backed functions a template can need. code is the key of the function's model in the
 * remote resource config (SSZResourceConfig.file_info); vendorType is the template vendor type
 * ("2" human segment, "3" head segment, ...) that asks for it.
 */
package com.dalveren.sz.mediasdk.function.base;

public enum SSZFunctionID {
    TEMPLATE_HUMAN_SEGMENT(2, "2"),
    TEMPLATE_HEAD_SEGMENT(3, "3"),
    TEMPLATE_FACE_MORPH(4, "4"),
    TEMPLATE_FACE_SWAP(5, "5"),
    TEMPLATE_FACE_CHILD(6, "6"),
    MMU_FACE_FAT(7, "7");

    private final int code;
    private final String vendorType;

    SSZFunctionID(int code, String vendorType) {
        this.code = code;
        this.vendorType = vendorType;
    }

    public int getCode() {
        return code;
    }

    public String getVendorType() {
        return vendorType;
    }

    public static SSZFunctionID ofVendorType(String vendorType) {
        for (SSZFunctionID id : values()) {
            if (id.vendorType.equals(vendorType)) {
                return id;
            }
        }
        return null;
    }
}
