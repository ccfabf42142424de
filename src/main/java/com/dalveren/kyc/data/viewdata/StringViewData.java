/*
 * Text input state in which an optional field is also not valid when its text is empty, not only
 * when it is null.
 */
package com.dalveren.kyc.data.viewdata;

import android.text.TextUtils;

public class StringViewData extends InputViewData<String> {

    public StringViewData(String value, boolean required) {
        super(value, required);
        if (valid) {
            if (!required) {
                valid = !TextUtils.isEmpty(value);
            }
        }
    }

    @Override
    public void setError(int errorCode, String errorMessage) {
        super.setError(errorCode, errorMessage);
        // Applied again after every error change, because the superclass sets valid back to true
        // whenever the message is empty.
        if (valid) {
            if (!required) {
                if (TextUtils.isEmpty(data)) {
                    valid = false;
                }
            }
        }
    }
}
