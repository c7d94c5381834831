/*
 * Callback contract for a full-screen ad once it is presented. Showing, dismissal, impression and
 * click are plain signals. Every call can throw RemoteException because it crosses a binder.
 */
package app.ads.client;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * IFullScreenContentCallback events. Only the failure to show carries an argument.
 */
public interface FullScreenContentCallback extends IInterface {
    void onAdDismissedFullScreenContent() throws RemoteException;

    void onAdShowedFullScreenContent() throws RemoteException;

    void onAdFailedToShowFullScreenContent(AdErrorParcel adErrorParcel) throws RemoteException;

    void onAdImpression() throws RemoteException;

    void onAdClicked() throws RemoteException;
}
