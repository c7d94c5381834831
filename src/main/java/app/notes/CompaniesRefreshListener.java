/*
 * On the dialog button click, stops speech playback, sets audioIdle to true and invalidates the
 * options menu so it is rebuilt for the idle state, the same steps as on cancel.
 */
package app.notes;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pririlin.CriminalLawAct1967.ShowCompaniesAct;

public final class CompaniesRefreshListener implements MaterialDialog.SingleButtonCallback{
    public final ShowCompaniesAct activity;

    public CompaniesRefreshListener(ShowCompaniesAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(MaterialDialog dialog) {
        activity.stopSpeech();
        activity.audioIdle = Boolean.TRUE;
        activity.supportInvalidateOptionsMenu();
    }
}
