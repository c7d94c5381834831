package app.notes;

import com.google.common.collect.ImmutableList;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.pririlin.CriminalLawAct1967.ShowPersonalNote;

import java.util.Iterator;
import java.util.List;

public final class BillingSetupListener implements f2.e_2 {

   public final ShowPersonalNote note;

   public BillingSetupListener(ShowPersonalNote note) {
      this.note = note;
   }

   @Override
   public final void a() {
      Log.e("inappbilling", "onBillingServiceDisconnected");
   }

   @Override
   public final void b(billing.BillingResult billingResult) {
      if (billingResult.responseCode == 0) {
         ShowPersonalNote showPersonalNote = this.note;
         if (showPersonalNote.billingClient.c()) {
            billing.ProductQueryParams.Product.a_2 productBuilder = new billing.ProductQueryParams.Product.a_2();
            productBuilder.a = "criminallawactnotesandadvertisment";
            productBuilder.b = "inapp";
            billing.ProductQueryParams.Product product = productBuilder.a();

            ImmutableList productList = ImmutableList.of(product);
            billing.ProductQueryParams.a_2 paramsBuilder = new billing.ProductQueryParams.a_2();
            paramsBuilder.a(productList);
            billing.ProductQueryParams params = new billing.ProductQueryParams(paramsBuilder);
            showPersonalNote.billingClient.e(
               params,
               new PurchasesUpdateListener(showPersonalNote)
            );
         }

         showPersonalNote.saveAdFreeStatus(Boolean.FALSE);
         billing.BillingClient billingClient = showPersonalNote.billingClient;
         f2.m_2.a_2 queryPurchasesParamsBuilder =
            new f2.m_2.a_2();
         queryPurchasesParamsBuilder.a = "inapp";
         billingClient.f(
            queryPurchasesParamsBuilder.a(),
            new f2.j_2() {
               @Override
               public final void a(List purchases) {
                  Iterator iterator = purchases.iterator();

                  while (iterator.hasNext()) {
                     Purchase purchase = (Purchase) iterator.next();
                     if (purchase.getPurchaseState() == 1) {
                        List<String> products = purchase.getProducts();
                        for (int i = 0; i < products.size(); ++i) {
                           if ("criminallawactnotesandadvertisment".equals(products.get(i))) {
                              ShowPersonalNote note = BillingSetupListener.this.note;
                              int defaultFlag = ShowPersonalNote.DEFAULT_FLAG;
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
