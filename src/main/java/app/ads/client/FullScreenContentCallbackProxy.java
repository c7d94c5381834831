/*
 * Sends full-screen content events over a binder with one transaction code per event: 1 failed to
 * show, 2 dismissed, 3 shown, 4 impression, 5 clicked. Only the failure call carries data, the
 * error parcel. The other calls send an empty argument parcel. The codes match the ones
 * FullScreenContentCallbackStub dispatches on.
 */
package app.ads.client;

import ads.ParcelUtils;
import ads.RemoteProxy;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class FullScreenContentCallbackProxy extends RemoteProxy implements FullScreenContentCallback {
    public FullScreenContentCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IFullScreenContentCallback");
    }

    @Override
    public final void onAdDismissedFullScreenContent() throws RemoteException {
        this.transact(2, this.obtainData());
    }

    @Override
    public final void onAdShowedFullScreenContent() throws RemoteException {
        this.transact(3, this.obtainData());
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdErrorParcel adErrorParcel) throws RemoteException {
        Parcel parcel = this.obtainData();
        ParcelUtils.writeParcelable(parcel, adErrorParcel);
        this.transact(1, parcel);
    }

    @Override
    public final void onAdImpression() throws RemoteException {
        this.transact(4, this.obtainData());
    }

    @Override
    public final void onAdClicked() throws RemoteException {
        this.transact(5, this.obtainData());
    }
}
