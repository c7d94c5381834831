/*
 * Does for the favourites screen what BillingPurchaseListener does for the main screen. After an
 * OK setup it requests the product's details, which FavListUpdateListener stores in
 * list.skuDetailsList for PurchaseClickListener to use, and it queries owned in-app purchases. Ads
 * are first marked as not removed. They are marked removed, and the banner taken away, when a
 * PURCHASED purchase lists the product id. Both requests are asynchronous and their callbacks have
 * no fixed order.
 */
package app.notes;

import android.util.Log;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;
import com.android.billingclient.api.Purchase;
import com.pririlin.CriminalLawAct1967.ShowFavList;

import java.util.List;

public final class FavBillingListener implements BillingClientStateListener {

    public final ShowFavList list;

    public FavBillingListener(ShowFavList list) {
        this.list = list;
    }

    @Override
    public final void onBillingServiceDisconnected() {
        // Only logs the disconnect; nothing here reconnects or retries.
        Log.e("inappbilling","onBillingServiceDisconnected");
    }

    @Override
    public final void onBillingSetupFinished(billing.BillingResult result) {
        int responseCode = result.responseCode;
        // Nothing happens unless the setup response code is OK.
        if (responseCode == billing.BillingClient.BillingResponseCode.OK) {

            // Details are requested only when the client reports ready; without them
            // skuDetailsList is not filled, and a purchase click then finds no product to buy.
            if(list.billingClient.isReady()) {
                billing.ProductQueryParams.Builder params = new billing.ProductQueryParams.Builder();
                billing.ProductQueryParams.Product.Builder productBuilder = new billing.ProductQueryParams.Product.Builder();
                productBuilder.productId = "criminallawactnotesandadvertisment";
                productBuilder.productType = "inapp";
                billing.ProductQueryParams.Product product = productBuilder.build();
                params.setProductList(ImmutableList.of(product));
                list.billingClient.queryProductDetailsAsync(new billing.ProductQueryParams(params), new FavListUpdateListener(list));
            }
            // Cleared before the asynchronous purchases query, so only a matching purchase in the
            // response turns it back on.
            list.setAdsRemoved(false);
            QueryPurchasesParams.Builder params = new QueryPurchasesParams.Builder();
            params.setProductType("inapp");
            list.billingClient.queryPurchasesAsync(params.build(), new PurchasesResponseListener() {
                @Override
                public final void onQueryPurchasesResponse(List list2) {
                    for (Purchase purchase : (List<Purchase>) list2) {
                        // Only PURCHASED purchases remove the banner.
                        if(purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                            List<String> skuList = purchase.getProducts();
                            // Checks every product id the purchase carries.
                            for (int i = 0; i < skuList.size(); i++) {
                                if ("criminallawactnotesandadvertisment".equals(skuList.get(i))) {
                                    list.setAdsRemoved(true);
                                    list.removeBannerAd();
                                }
                            }
                        }
                    }
                }
            });
        }
    }
}
