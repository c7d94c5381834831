// Stands in for the Play Billing library's PurchasesResponseListener.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {

    // the purchases the store reports as owned
    void onQueryPurchasesResponse(List purchases);
}
