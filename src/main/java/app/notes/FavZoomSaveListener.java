/*
 * When the dialog button is clicked, saves the seek bar's progress as the zoom value under the
 * WebViewPreferences key of ShowFavList's shared preferences, then dismisses the dialog.
 */
package app.notes;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.SeekBar;

import com.pririlin.CriminalLawAct1967.ShowFavList;

public final class FavZoomSaveListener implements DialogInterface.OnClickListener {
    public final SeekBar seekBar;

    public FavZoomSaveListener(SeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = ShowFavList.sharedPreferences.edit();
        editor.putInt("WebViewPreferences", seekBar.getProgress());
        editor.commit();
        dialog.dismiss();
    }
}
