// Stands in for the Play Billing library's BillingFlowParams: a buy request and its builders.
package com.android.billingclient.api;

import java.util.List;

public final class BillingFlowParams {

    public final List<ProductDetailsParams> productDetailsParamsList;

    BillingFlowParams(List<ProductDetailsParams> productDetailsParamsList) {
        this.productDetailsParamsList = productDetailsParamsList;
    }

    public static final class Builder {
        List<ProductDetailsParams> productDetailsParamsList;

        public void setProductDetailsParamsList(List<ProductDetailsParams> list) {
            productDetailsParamsList = list;
        }

        /**
         * Builds even from a null or empty list, whereas the library's build throws when no
         * product details are given.
         */
        public BillingFlowParams build() {
            return new BillingFlowParams(productDetailsParamsList);
        }
    }

    // one product of a buy request
    public static final class ProductDetailsParams {
        public final billing.ProductDetails productDetails;

        ProductDetailsParams(billing.ProductDetails productDetails) {
            this.productDetails = productDetails;
        }

        public static final class Builder {
            billing.ProductDetails productDetails;

            public void setProductDetails(billing.ProductDetails details) {
                productDetails = details;
            }

            public ProductDetailsParams build() {
                return new ProductDetailsParams(productDetails);
            }
        }
    }
}
