/*
 * Dialog button handler that opens this app's store listing, built from the activity's own package
 * name. It tries the market scheme first. If no activity can handle that scheme, it falls back to
 * the store's web address.
 */
package app.notes;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.pririlin.CriminalLawAct1967.MainActivity;

/**
 * Opens the app's store page, or its web page where no store app is installed.
 */
public final class OpenPlayStoreListener implements DialogInterface.OnClickListener {

   /**
    * The activity supplies both the package name and the context used to start the intent.
    */
   public final MainActivity activity;

   public OpenPlayStoreListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      String packageName = activity.getPackageName();
      try {
         // Throws ActivityNotFoundException when nothing handles the market scheme, which leads to
         // the web link below.
         activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
      } catch (ActivityNotFoundException e) {
         // Uses the same package id, so both links lead to the same listing.
         activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
      }
   }
}
