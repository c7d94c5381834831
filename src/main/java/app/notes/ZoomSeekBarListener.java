/*
 * Applies the seek bar's position as text zoom to the favourites web view while it moves, saves it
 * under WebViewPreferences on every change, and refreshes the view pager.
 */
package app.notes;

import android.content.SharedPreferences;
import android.webkit.WebView;
import android.widget.SeekBar;

import com.pririlin.CriminalLawAct1967.R;
import com.pririlin.CriminalLawAct1967.ShowFavList;

public final class ZoomSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final ShowFavList list;
    public final SeekBar seekBar;

    public ZoomSeekBarListener(ShowFavList list, SeekBar seekBar) {
        this.list = list;
        this.seekBar=seekBar;
    }

    /**
     * Zoom is progress times four percent, so progress 25 gives 100%; changes from the user and
     * from code are handled alike.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        ((WebView) list.findViewById(R.id.RemedyWebfav)).getSettings().setTextZoom(progress * 4);
        SharedPreferences.Editor editor = ShowFavList.sharedPreferences.edit();
        // Saves the progress of the constructor's seek bar, not of the callback's argument.
        editor.putInt("WebViewPreferences", this.seekBar.getProgress());
        editor.commit();
        // Tell the pager adapter that its data changed
        ShowFavList.viewPager.getAdapter().notifyDataSetChanged();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
