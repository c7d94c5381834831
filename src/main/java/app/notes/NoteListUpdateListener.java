/*
 * Callback for the product-details query started by BillingSetupListener. On an OK result it
 * replaces the notes screen's productDetailsList, which NotePurchaseClickListener later searches
 * for the product to buy. Any other result leaves the previously stored list untouched.
 */
package app.notes;

import com.pririlin.CriminalLawAct1967.ShowPersonalNote;

import java.util.List;

public final class NoteListUpdateListener implements billing.ProductDetailsListener {
   public final ShowPersonalNote note;

   public NoteListUpdateListener(ShowPersonalNote note) {
      this.note = note;
   }

   @Override
   public final void onProductDetails(billing.BillingResult billingResult, List<billing.ProductDetails> productDetailsList) {
      if (billingResult.responseCode == billing.BillingClient.BillingResponseCode.OK) {
         note.productDetailsList = productDetailsList;
      }
   }
}
