/*
 * Maps the seek bar position to the web view's text zoom while the bar moves; the start and end of
 * a touch need no handling.
 */
package app.notes;

import android.webkit.WebSettings;
import android.widget.SeekBar;

import com.pririlin.CriminalLawAct1967.ShowCompaniesAct;

public final class SeekBarZoomListener implements SeekBar.OnSeekBarChangeListener
{
    public final ShowCompaniesAct activity;

    @Override public final void onProgressChanged(SeekBar seekBar, int Progress, boolean fromUser)
    {
         WebSettings webSettings = this.activity.webView.getSettings();

         // Text zoom is a percentage at four per step: progress 25 gives 100%, progress 50 gives
         // 200%, and progress 0 gives 0.
         webSettings.setTextZoom((Progress * 4));
    }

    @Override public final void onStartTrackingTouch(SeekBar seekBar)
    {        
    }

    @Override public final void onStopTrackingTouch(SeekBar seekBar)
    {         
    }

    public SeekBarZoomListener(ShowCompaniesAct A)
    {
        super();

        this.activity = A;
    }
}
