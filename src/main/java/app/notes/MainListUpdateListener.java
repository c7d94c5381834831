package app.notes;

import com.pririlin.CriminalLawAct1967.MainActivity;

import java.util.List;

/**
 * Stores the returned product details on the main screen only when the billing result code is OK.
 */
public final class MainListUpdateListener implements billing.ProductDetailsListener {

    public final MainActivity activity;
    @Override
    public final void onProductDetails(billing.BillingResult BillingResult, List<billing.ProductDetails> skuDetailsList) {
        // On any other code the earlier list is kept unchanged.
        if (BillingResult.responseCode == billing.BillingClient.BillingResponseCode.OK)
            activity.productDetails = skuDetailsList;
    }

    public MainListUpdateListener(MainActivity activity) {

        this.activity = activity;
    }
}
