/*
 * Service-side dispatch for the lite SDK info interface, plus asInterface for getting a
 * caller-side handle. asInterface returns null for a null binder. It returns the local object when
 * queryLocalInterface finds an ILiteSdkInfo in this process, and a LiteSdkInfoProxy otherwise.
 * onTransact answers code 1 with the version parcel and code 2 with the adapter creator as a
 * binder. Other codes return false.
 */
package app.ads.client;

import ads.AdapterCreator;
import ads.ParcelUtils;
import ads.RemoteStub;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class LiteSdkInfoStub extends RemoteStub
        implements ILiteSdkInfo {
    public LiteSdkInfoStub() {
        super("com.google.android.gms.ads.internal.client.ILiteSdkInfo");
    }

    public static ILiteSdkInfo asInterface(IBinder iBinder) {
        IInterface iInterface;
        if (iBinder == null) {
            return null;
        }
        iInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.ILiteSdkInfo");
        return iInterface instanceof ILiteSdkInfo ?
                (ILiteSdkInfo)
                        iInterface
                : new LiteSdkInfoProxy(iBinder);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        // Each branch writes its own no-exception marker and result, so there is no shared reply
        // write after the branches.
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            AdapterCreator adapterCreator = this.getAdapterCreator();
            reply.writeNoException();
            ParcelUtils.writeStrongBinder(reply, adapterCreator);
        } else {
            LiteSdkVersion liteSdkVersion = this.getLiteSdkVersion();
            reply.writeNoException();
            ParcelUtils.writeReturnParcelable(reply, liteSdkVersion);
        }
        return true;
    }
}
