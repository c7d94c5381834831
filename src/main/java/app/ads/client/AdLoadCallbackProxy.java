/*
 * Sends ad-load results over a binder. onAdLoaded is code 1 with an empty argument parcel, and
 * onAdFailedToLoad is code 2 carrying the error parcel. These codes match the ones
 * AdLoadCallbackStub dispatches on.
 */
package app.ads.client;

import ads.ParcelUtils;
import ads.RemoteProxy;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdLoadCallbackProxy extends RemoteProxy implements IAdLoadCallback {
    public AdLoadCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdLoadCallback");
    }

    @Override
    public final void onAdLoaded() throws RemoteException {
        this.transact(1, this.obtainData());
    }

    @Override
    public final void onAdFailedToLoad(AdErrorParcel adErrorParcel) throws RemoteException {
        Parcel parcel = this.obtainData();
        ParcelUtils.writeParcelable(parcel, adErrorParcel);
        this.transact(2, parcel);
    }
}
