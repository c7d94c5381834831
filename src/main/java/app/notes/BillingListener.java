/*
 * Reacts to the billing client finishing setup for ShowCompaniesAct. When setup reports OK, it
 * asks for details of one in-app product, and SkuDetailsListener stores those details on the
 * activity. It also looks up the user's existing in-app purchases. The saved purchase flag is
 * first set to false and is set back to true only when a purchased entry lists that same product
 * id, in which case the banner ad is also removed.
 */
package app.notes;

import android.util.Log;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;
import com.android.billingclient.api.Purchase;
import com.pririlin.CriminalLawAct1967.ShowCompaniesAct;

import java.util.List;

public final class BillingListener implements BillingClientStateListener
{
    public final ShowCompaniesAct activity;

    /**
     * Result code OK means setup succeeded; any other code does nothing.
     */
    @Override public final void onBillingSetupFinished(billing.BillingResult billingResult)
    {
        // Setup results other than OK fall through without querying anything, so the saved
        // purchase state is left untouched.
        if(billingResult.responseCode == billing.BillingClient.BillingResponseCode.OK)
        {
            // The billing client is ready. You can query purchases here.
            if(activity.billingClient.isReady())
            {
                billing.ProductQueryParams params = null;

                billing.ProductQueryParams.Builder paramsBuilder = null;
                billing.ProductQueryParams.Product.Builder productBuilder = null;
                billing.ProductQueryParams.Product product = null;


                // The product is built with the same id that the purchase loop below matches
                // against, so changing one without the other stops purchases from being
                // recognised.
                productBuilder = new billing.ProductQueryParams.Product.Builder();
                productBuilder.productId = "criminallawactnotesandadvertisment";
                productBuilder.productType = "inapp";

                product = productBuilder.build();

                paramsBuilder = new billing.ProductQueryParams.Builder();
                paramsBuilder.setProductList(ImmutableList.of(product));

                params = new billing.ProductQueryParams(paramsBuilder);
                activity.billingClient.queryProductDetailsAsync(params,new SkuDetailsListener(activity));
            }

            // The flag is reset before the purchase query, so a purchase that is no longer
            // returned clears the saved flag; the callback sets it back to true on a match.
            activity.savePurchaseState(Boolean.FALSE);

            QueryPurchasesParams.Builder purchasesParams = new QueryPurchasesParams.Builder();
            purchasesParams.setProductType("inapp");

            activity.billingClient.queryPurchasesAsync(purchasesParams.build(), new PurchasesResponseListener() {
                @Override
                public final void onQueryPurchasesResponse(List purchases) {

                    // The raw List is cast to Purchase elements; an empty list leaves the flag
                    // false from the reset above.
                    for(Purchase purchase : (List<Purchase>) purchases)
                    {
                        // Only PURCHASED purchases count; other states are skipped.
                        if(purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED)
                        {
                            List<String> Products = purchase.getProducts();

                            // Every product id in a purchase is checked; a repeated matching id
                            // just saves true and removes the banner again.
                            for(int Loop = 0;Loop < Products.size();Loop++)
                            {
                                if("criminallawactnotesandadvertisment".equals(Products.get(Loop)))
                                {
                                    activity.savePurchaseState(Boolean.TRUE);
                                    activity.removeBannerAd();
                                }
                            }
                        }
                    }
                }
            });
        }
    }
    @Override public final void onBillingServiceDisconnected()
    {
        Log.e("inappbilling", "onBillingServiceDisconnected");
    }

    /**
     * The activity supplies billingClient and the purchase-state and banner methods used above.
     */
    public BillingListener(ShowCompaniesAct A)
    {
        super();

        this.activity = A;
    }
}
