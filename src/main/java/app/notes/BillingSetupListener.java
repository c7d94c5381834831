/*
 * Reacts to the billing client's connection result for a notes screen. Once setup reports OK, it
 * asks for details of the single in-app product; NoteListUpdateListener stores those details on
 * the screen. It also queries the user's existing in-app purchases to set the ad-free flag, which
 * is first saved as false and switched to true only when a completed purchase lists that product
 * id, after which the screen's options menu is refreshed. A disconnect is only logged, and nothing
 * here reconnects.
 */
package app.notes;

import android.util.Log;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;
import com.android.billingclient.api.Purchase;
import com.pririlin.CriminalLawAct1967.ShowPersonalNote;

import java.util.Iterator;
import java.util.List;

public final class BillingSetupListener implements BillingClientStateListener {

   public final ShowPersonalNote note;

   public BillingSetupListener(ShowPersonalNote note) {
      this.note = note;
   }

   @Override
   public final void onBillingServiceDisconnected() {
      Log.e("inappbilling", "onBillingServiceDisconnected");
   }

   @Override
   public final void onBillingSetupFinished(billing.BillingResult billingResult) {
      if (billingResult.responseCode == billing.BillingClient.BillingResponseCode.OK) {
         ShowPersonalNote showPersonalNote = this.note;
         // Product details are requested only when the client reports ready, but the purchase
         // query below runs either way.
         if (showPersonalNote.billingClient.isReady()) {
            billing.ProductQueryParams.Product.Builder productBuilder = new billing.ProductQueryParams.Product.Builder();
            productBuilder.productId = "criminallawactnotesandadvertisment";
            productBuilder.productType = "inapp";
            billing.ProductQueryParams.Product product = productBuilder.build();

            ImmutableList productList = ImmutableList.of(product);
            billing.ProductQueryParams.Builder paramsBuilder = new billing.ProductQueryParams.Builder();
            paramsBuilder.setProductList(productList);
            billing.ProductQueryParams params = new billing.ProductQueryParams(paramsBuilder);
            showPersonalNote.billingClient.queryProductDetailsAsync(
               params,
               new NoteListUpdateListener(showPersonalNote)
            );
         }

         // Saving false before the asynchronous query means a purchase that no longer appears
         // clears a previously saved ad-free state; the callback can only raise it back to true.
         showPersonalNote.saveAdFreeStatus(Boolean.FALSE);
         billing.BillingClient billingClient = showPersonalNote.billingClient;
         QueryPurchasesParams.Builder queryPurchasesParamsBuilder =
            new QueryPurchasesParams.Builder();
         queryPurchasesParamsBuilder.setProductType("inapp");
         billingClient.queryPurchasesAsync(
            queryPurchasesParamsBuilder.build(),
            new PurchasesResponseListener() {
               @Override
               public final void onQueryPurchasesResponse(List purchases) {
                  Iterator iterator = purchases.iterator();

                  while (iterator.hasNext()) {
                     Purchase purchase = (Purchase) iterator.next();
                     // Pending or other non-purchased states are skipped, so only a completed
                     // purchase grants ad-free status.
                     if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        List<String> products = purchase.getProducts();
                        for (int i = 0; i < products.size(); ++i) {
                           // A purchase can carry several product ids; each match saves true and
                           // refreshes the menu, so a repeated id just repeats the same write.
                           if ("criminallawactnotesandadvertisment".equals(products.get(i))) {
                              ShowPersonalNote note = BillingSetupListener.this.note;
                              note.saveAdFreeStatus(Boolean.TRUE);
                              BillingSetupListener.this.note.refreshOptionsMenu();
                           }
                        }
                     }
                  }

               }
            }
         );
      }


   }


}
