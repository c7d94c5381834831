/*
 * Caller-side binder proxy for the ad loader. Each method obtains a fresh data parcel, writes its
 * arguments and transacts with a fixed code. Methods with no result use transact. Queries use
 * transactAndReadReply, read a single value from the reply, and then recycle the reply parcel.
 */
package app.ads.client;

import ads.ParcelUtils;
import ads.RemoteProxy;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy side of IAdLoader, with the codes AdLoaderStub reads: 1 load, 2 adapter class name, 3
 * loading flag as int, 4 response id, 5 load with retry.
 */
public final class AdLoaderProxy extends RemoteProxy implements IAdLoader {
    public AdLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdLoader");
    }

    @Override
    public final void loadAd(AdRequestParcel adRequestParcel) throws RemoteException {
        Parcel parcel = this.obtainData();
        ParcelUtils.writeParcelable(parcel, adRequestParcel);
        this.transact(1, parcel);
    }

    @Override
    public final String getMediationAdapterClassName() throws RemoteException {
        Parcel reply = this.transactAndReadReply(2, this.obtainData());
        String className = reply.readString();
        // The value is read before recycle, because a recycled parcel goes back to the pool and
        // must not be read again.
        reply.recycle();
        return className;
    }

    @Override
    public final boolean isLoading() throws RemoteException {
        Parcel reply = this.transactAndReadReply(3, this.obtainData());
        // The boolean travels as an int, and any nonzero value counts as true; for example, 2 also
        // reads as loading.
        boolean loading = reply.readInt() != 0;
        reply.recycle();
        return loading;
    }

    @Override
    public final String getResponseId() throws RemoteException {
        Parcel reply = this.transactAndReadReply(4, this.obtainData());
        String responseId = reply.readString();
        reply.recycle();
        return responseId;
    }

    @Override
    public final void loadAdWithRetry(AdRequestParcel adRequestParcel, int retryCount) throws RemoteException {
        Parcel parcel = this.obtainData();
        ParcelUtils.writeParcelable(parcel, adRequestParcel);
        // The retry count is written after the request, which is the order AdLoaderStub reads them
        // in for code 5.
        parcel.writeInt(retryCount);
        this.transact(5, parcel);
    }
}
