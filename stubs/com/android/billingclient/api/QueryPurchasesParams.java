// Stands in for the Play Billing library's QueryPurchasesParams and its builder.
package com.android.billingclient.api;

public final class QueryPurchasesParams {

    public final String productType;

    QueryPurchasesParams(String productType) {
        this.productType = productType;
    }

    public static final class Builder {
        String productType;

        public void setProductType(String productType) {
            this.productType = productType;
        }

        /**
         * Returns void, unlike the library's builder.
         */
        public QueryPurchasesParams build() {
            return new QueryPurchasesParams(productType);
        }
    }
}
