/*
 * Callback contract that a remote ad loader calls as an ad loads, opens, is clicked and closes.
 * Every method can throw RemoteException because each call crosses a binder. A failure arrives
 * through one of two calls, depending on which one the remote side uses.
 */
package app.ads.client;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * IAdListener events. onAdFailedToLoad carries a bare int code, onAdFailedToLoadError the error
 * parcel.
 */
public interface AdListener extends IInterface {
    void onAdClicked() throws RemoteException;

    void onAdFailedToLoad(int errorCode) throws RemoteException;

    void onAdLoaded() throws RemoteException;

    void onAdClosed() throws RemoteException;

    void onAdOpened() throws RemoteException;

    void onAdLeftApplication() throws RemoteException;

    void onAdImpression() throws RemoteException;

    void onAdFailedToLoadError(AdErrorParcel adErrorParcel) throws RemoteException;
}
