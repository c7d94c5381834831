/*
 * When the dialog button is clicked, stores the seek bar's progress under WebViewPreferences in
 * the activity's prefs, committing synchronously, and then dismisses the dialog.
 */
package app.notes;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.SeekBar;

import com.pririlin.CriminalLawAct1967.ShowCompaniesAct;

public final class ZoomSaveClickListener implements DialogInterface.OnClickListener {
    public final ShowCompaniesAct activity;
    /**
     * The seek bar is read at click time, so the saved value is its progress at that moment.
     */
    public final SeekBar seekBar;

    public ZoomSaveClickListener(ShowCompaniesAct activity, SeekBar seekBar) {
        this.activity = activity;
        this.seekBar = seekBar;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putInt("WebViewPreferences", seekBar.getProgress());
        editor.commit();
        dialog.dismiss();
    }
}
