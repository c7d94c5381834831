package app.notes;

import com.pririlin.CriminalLawAct1967.ShowFavList;

import java.util.List;

/**
 * Stores the returned product details on the favourites screen only when the billing result code
 * is OK.
 */
public final class FavListUpdateListener implements billing.ProductDetailsListener {

    public final ShowFavList list;
    @Override
    public final void onProductDetails(billing.BillingResult BillingResult, List<billing.ProductDetails> skuDetailsList) {
        // On any other code the earlier list is kept unchanged.
        if (BillingResult.responseCode == billing.BillingClient.BillingResponseCode.OK)
            list.skuDetailsList = skuDetailsList;
    }

    public FavListUpdateListener(ShowFavList list) {

        this.list = list;
    }
}
