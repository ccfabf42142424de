package com.ixtefen.pay.android.data;

/** Payment data shown by the pickers. */
public final class GGPayment {

    private GGPayment() {
    }

    /** One amount of virtual currency on sale, as listed by DenominationPicker. */
    public static class Denomination {
        private final String name;
        private final String price;
        private final String iconUrl;
        private final String currencyIconUrl;
        private final boolean inPromotion;

        public Denomination(String name, String price, String iconUrl, String currencyIconUrl, boolean inPromotion) {
            this.name = name;
            this.price = price;
            this.iconUrl = iconUrl;
            this.currencyIconUrl = currencyIconUrl;
            this.inPromotion = inPromotion;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getCurrencyIconUrl() {
            return currencyIconUrl;
        }

        public boolean isInPromotion() {
            return inPromotion;
        }
    }
}
