/*
 * When the dialog is cancelled, stops speech playback, marks audio as idle and invalidates the
 * options menu so it is rebuilt for the idle state.
 */
package app.notes;

import android.content.DialogInterface;

import com.pririlin.CriminalLawAct1967.ShowCompaniesAct;

public final class CancelRefreshListener implements DialogInterface.OnCancelListener {
    public final ShowCompaniesAct activity;

    public CancelRefreshListener(ShowCompaniesAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        activity.stopSpeech();
        activity.audioIdle = true;
        activity.supportInvalidateOptionsMenu();
    }
}
