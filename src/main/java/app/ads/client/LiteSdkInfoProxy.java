/*
 * Client-side stub that calls a remote lite SDK info service over a binder. Each getter sends an
 * empty request parcel under its transaction code and reads the single value in the reply. It then
 * recycles the reply and returns that value.
 */
package app.ads.client;

import ads.AdapterCreator;
import ads.ParcelUtils;
import ads.RemoteProxy;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy side of ILiteSdkInfo, with the codes LiteSdkInfoStub reads: 1 version, 2 adapter creator.
 */
public final class LiteSdkInfoProxy extends RemoteProxy implements ILiteSdkInfo {
    public LiteSdkInfoProxy(IBinder iBinder) {
        // The descriptor string must match the one the service side expects.
        super(iBinder, "com.google.android.gms.ads.internal.client.ILiteSdkInfo");
    }

    @Override
    public final AdapterCreator getAdapterCreator() throws RemoteException {
        Parcel reply = this.transactAndReadReply(2, this.obtainData());
        AdapterCreator adapterCreator = AdapterCreator.asInterface(reply.readStrongBinder());
        // The binder is read out before the reply is recycled, because a recycled parcel may be
        // reused.
        reply.recycle();
        return adapterCreator;
    }

    @Override
    public final LiteSdkVersion getLiteSdkVersion() throws RemoteException {
        Parcel reply = this.transactAndReadReply(1, this.obtainData());
        LiteSdkVersion liteSdkVersion = ParcelUtils.readParcelable(reply, LiteSdkVersion.CREATOR);
        // The version is decoded first, so recycling the reply here cannot affect it.
        reply.recycle();
        return liteSdkVersion;
    }
}
