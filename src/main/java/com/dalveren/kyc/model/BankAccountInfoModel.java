/*
 * Bank account page model with no fields of its own beyond the inherited submitted flag; it
 * reports page type 5.
 */
package com.dalveren.kyc.model;

public class BankAccountInfoModel extends PageModel{

    @Override
    public int getPageType() {
        return 5;
    }
}
