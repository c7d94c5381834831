/*
 * On the dialog button click, asks the main activity to start the purchase flow for the single
 * in-app product whose purchase the billing listener checks.
 */
package app.notes;

import android.content.DialogInterface;

import com.pririlin.CriminalLawAct1967.MainActivity;

public final class MainPurchaseClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public MainPurchaseClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.launchPurchaseFlow("criminallawactnotesandadvertisment");
    }
}
