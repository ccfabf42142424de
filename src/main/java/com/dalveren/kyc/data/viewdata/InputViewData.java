/*
 * Holds one form input value together with its required flag, validity, error code and error
 * message, and subclasses fix the value type. The validity rule set in the constructor is applied
 * again after each setError call.
 */
package com.dalveren.kyc.data.viewdata;

import android.text.TextUtils;

public class InputViewData<D> {

    public D data;
    public String errorMessage;
    public int errorCode = 0;
    public boolean required;
    public boolean valid;

    public InputViewData(D data, boolean required) {
        this.data = data;
        this.required = required;
        // An optional input with null data starts out not valid. Every other combination,
        // including a required input with null data, starts out valid.
        if (!required && data == null) {
            valid = false;
        } else {
            valid = true;
        }
    }

    public D getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean isRequired() {
        return this.required;
    }

    public boolean isValid() {
        return this.valid;
    }

    public void setError(int errorCode, String errorMessage) {
        // The old error is cleared first, so an empty or null message leaves code 0 and an empty
        // string instead of the previous values.
        this.errorMessage = "";
        this.errorCode = 0;
        if (!TextUtils.isEmpty(errorMessage)) {
            this.errorMessage = errorMessage;
            this.errorCode = errorCode;
            this.valid = false;
        } else {
            valid = true;
        }

        // The optional-and-null rule is applied again here. For example, setError(5, "") on an
        // optional input with null data ends with code 0, an empty message and valid false.
        if (valid) {
            if (!required) {
                if (data == null) {
                    valid = false;
                }
            }
        }
    }

    public void setRequired(boolean required) {
        this.required = required;
    }
}
