/*
 * Binder interface for ad-load results: success with no payload, or failure carrying an error
 * parcel.
 */
package app.ads.client;

import android.os.IInterface;
import android.os.RemoteException;

public interface IAdLoadCallback extends IInterface {
    void onAdLoaded() throws RemoteException;

    void onAdFailedToLoad(AdErrorParcel adErrorParcel) throws RemoteException;
}
