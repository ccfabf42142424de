/*
 * Page model whose only behavior is reporting page type 7; it adds no fields of its own.
 */
package com.dalveren.kyc.model;

public class SellerProfile extends PageModel {
    @Override
    public int getPageType() {
        return 7;
    }
}
