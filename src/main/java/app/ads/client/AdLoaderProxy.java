package app.ads.client;

import ads.ParcelUtils;
import ads.RemoteProxy;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy side of IAdLoader. Only code 1 (loadAd) is sent from here.
 */
public final class AdLoaderProxy extends RemoteProxy implements IAdLoader {
    public AdLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdLoader");
    }

    @Override
    public final void loadAd(AdRequestParcel adRequestParcel) throws RemoteException {
        Parcel parcel = this.obtainData();
        // The request parcel follows the interface token, which is the order the stub reads it.
        ParcelUtils.writeParcelable(parcel, adRequestParcel);
        this.transact(1, parcel);
    }
}
