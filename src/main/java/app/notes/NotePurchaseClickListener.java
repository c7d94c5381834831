/*
 * Starts the purchase flow for the in-app product when the user clicks a dialog button on the
 * notes screen. It reads the productDetailsList that NoteListUpdateListener stored on that screen
 * and looks for the entry with the product id. It then launches billing with a one-item parameter
 * list built from the matching details. Clicks are throttled through the screen's
 * lastPurchaseClickTime, and if the list holds no entry for the product, nothing is launched.
 */
package app.notes;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.util.Log;

import com.android.billingclient.api.BillingFlowParams;
import com.google.common.collect.ImmutableList;
import com.pririlin.CriminalLawAct1967.ShowPersonalNote;

import java.util.Iterator;
import java.util.Objects;

public final class NotePurchaseClickListener implements DialogInterface.OnClickListener {
   public final ShowPersonalNote note;

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      ShowPersonalNote showPersonalNote = this.note;
      Objects.requireNonNull(showPersonalNote);
      // ignore repeated clicks within three seconds
      if (SystemClock.elapsedRealtime() - showPersonalNote.lastPurchaseClickTime >= 3000L) {
         // The timestamp is set before any flow starts, so a second click 1200 ms later computes
         // 1200 < 3000 and is only logged; elapsedRealtime is unaffected by changes to the wall
         // clock.
         showPersonalNote.lastPurchaseClickTime = SystemClock.elapsedRealtime();
         Iterator iterator = showPersonalNote.productDetailsList.iterator();


         while (iterator.hasNext()) {
            billing.ProductDetails productDetails = (billing.ProductDetails) iterator.next();
            if ("criminallawactnotesandadvertisment".equals(productDetails.productId)) {
               BillingFlowParams.ProductDetailsParams.Builder productDetailsParamsBuilder =
                  new BillingFlowParams.ProductDetailsParams.Builder();
               productDetailsParamsBuilder.setProductDetails(productDetails);
               BillingFlowParams.ProductDetailsParams productDetailsParams =
                  productDetailsParamsBuilder.build();

               ImmutableList productDetailsParamsList = ImmutableList.of(productDetailsParams);
               BillingFlowParams.Builder billingFlowParamsBuilder =
                  new BillingFlowParams.Builder();
               billingFlowParamsBuilder.setProductDetailsParamsList(productDetailsParamsList);
               BillingFlowParams billingFlowParams = billingFlowParamsBuilder.build();

               showPersonalNote.billingClient.launchBillingFlow(showPersonalNote, billingFlowParams);
               // Only the first entry with the product id is used.
               break;
            }
         }
         return;
      } else {
         Log.d("inappbilling", "Purchase click cancelled");
         return;
      }
   }

   public NotePurchaseClickListener(ShowPersonalNote note) {
      this.note = note;
   }
}
