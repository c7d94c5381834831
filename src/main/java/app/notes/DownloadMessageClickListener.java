/*
 * Dialog button handler that, on click, stores true under the "ShowDowloadMessage" preference
 * through PrefsHelper. The activity is held only to supply the application context for that write.
 */
package app.notes;

import android.content.DialogInterface;

import com.pririlin.CriminalLawAct1967.MainActivity;

public final class DownloadMessageClickListener implements DialogInterface.OnClickListener {

   public final MainActivity activity;

   public DownloadMessageClickListener(MainActivity activity) {
      this.activity = activity;
   }


   @Override
   public final void onClick(DialogInterface dialog, int which) {
      PrefsHelper.saveBooleanPref("ShowDowloadMessage", true, this.activity.getApplicationContext());

   }
}
