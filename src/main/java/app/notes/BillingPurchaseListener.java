/*
 * Reacts to the billing client's connection on the main screen. Once setup reports OK, it asks for
 * details of the one in-app product, which MainListUpdateListener receives, and it looks up the
 * user's existing in-app purchases. The purchased flag is cleared first. It is set again, and the
 * ad view removed, only when a completed purchase contains that product id. Both lookups are
 * asynchronous, so their callbacks can arrive in either order and after this method returns.
 */
package app.notes;

import android.util.Log;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;
import com.android.billingclient.api.Purchase;
import com.pririlin.CriminalLawAct1967.MainActivity;

import java.util.List;

public final class BillingPurchaseListener implements BillingClientStateListener {

    public final MainActivity activity;

    public BillingPurchaseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBillingServiceDisconnected() {
        // Only logs the loss of the connection; nothing here reconnects.
        Log.e("inappbilling","onBillingServiceDisconnected");
    }

    @Override
    public final void onBillingSetupFinished(billing.BillingResult result) {
        int responseCode = result.responseCode;
        // Nothing happens unless the setup response code is OK.
        if (responseCode == billing.BillingClient.BillingResponseCode.OK) {

            // The details query runs only if the client reports ready, while the purchases query
            // below runs whether or not it is ready.
            if(activity.billingClient.isReady()) {
                billing.ProductQueryParams.Builder params = new billing.ProductQueryParams.Builder();
                billing.ProductQueryParams.Product.Builder productBuilder = new billing.ProductQueryParams.Product.Builder();
                productBuilder.productId = "criminallawactnotesandadvertisment";
                productBuilder.productType = "inapp";
                billing.ProductQueryParams.Product product = productBuilder.build();
                params.setProductList(ImmutableList.of(product));
                activity.billingClient.queryProductDetailsAsync(new billing.ProductQueryParams(params), new MainListUpdateListener(activity));
            }
            // Reset before the asynchronous query, so the flag stays false unless a matching
            // purchase comes back.
            activity.setPurchased(false);
            QueryPurchasesParams.Builder params = new QueryPurchasesParams.Builder();
            params.setProductType("inapp");
            activity.billingClient.queryPurchasesAsync(params.build(), new PurchasesResponseListener() {
                @Override
                public final void onQueryPurchasesResponse(List list1) {
                    for (Purchase purchase : (List<Purchase>) list1) {
                        // Only PURCHASED purchases count; any other state leaves ads in
                        // place.
                        if(purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                            List<String> skuList = purchase.getProducts();
                            // A purchase may list several product ids; any one equal to this
                            // product is enough to count it.
                            for (int i = 0; i < skuList.size(); i++) {
                                if ("criminallawactnotesandadvertisment".equals(skuList.get(i))) {
                                    activity.setPurchased(true);
                                    activity.removeAdView();
                                }
                            }
                        }
                    }
                }
            });
        }
    }
}
