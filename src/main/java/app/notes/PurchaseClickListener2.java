package app.notes;

import com.google.common.collect.ImmutableList;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.util.Log;

import com.pririlin.CriminalLawAct1967.ShowPersonalNote;

import java.util.Iterator;
import java.util.Objects;

public final class PurchaseClickListener2 implements DialogInterface.OnClickListener {
   public final ShowPersonalNote note;

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      ShowPersonalNote showPersonalNote = this.note;
      Objects.requireNonNull(showPersonalNote);
      // ignore repeated clicks within three seconds
      if (SystemClock.elapsedRealtime() - showPersonalNote.PendingBook >= 3000L) {
         showPersonalNote.PendingBook = SystemClock.elapsedRealtime();
         Iterator iterator = showPersonalNote.productDetailsList.iterator();


         while (iterator.hasNext()) {
            billing.ProductDetails productDetails = (billing.ProductDetails) iterator.next();
            if ("criminallawactnotesandadvertisment".equals(productDetails.productId)) {
               f2.f_2.b_2.a_2 productDetailsParamsBuilder =
                  new f2.f_2.b_2.a_2();
               productDetailsParamsBuilder.b(productDetails);
               f2.f_2.b_2 productDetailsParams =
                  productDetailsParamsBuilder.a();

               ImmutableList productDetailsParamsList = ImmutableList.of(productDetailsParams);
               f2.f_2.a_2 billingFlowParamsBuilder =
                  new f2.f_2.a_2();
               billingFlowParamsBuilder.b(productDetailsParamsList);
               f2.f_2 billingFlowParams = billingFlowParamsBuilder.a();

               showPersonalNote.billingClient.d(showPersonalNote, billingFlowParams);
               break;
            }
         }
         return;
      } else {
         Log.d("inappbilling", "Purchase click cancelled");
         return;
      }
   }

   public PurchaseClickListener2(ShowPersonalNote note) {
      this.note = note;
   }
}
