package app.notes;

import com.pririlin.CriminalLawAct1967.ShowPersonalNote;

import java.util.List;

public final class PurchasesUpdateListener implements f2.i_2 {
   public final ShowPersonalNote note;

   public PurchasesUpdateListener(ShowPersonalNote note) {
      this.note = note;
   }

   @Override
   public final void a(f2.g_2 billingResult, List<f2.h_2> productDetailsList) {
      if (billingResult.a == 0) {
         note.productDetailsList = productDetailsList;
      }
   }
}
