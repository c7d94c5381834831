/*
 * Service-side dispatch for the ad loader. Codes 2, 3 and 4 call a getter and write a no-exception
 * marker and then the result. Codes 1 and 5 read an AdRequestParcel (code 5 also reads an int
 * retry count), check for trailing data, and call the matching load method before the shared reply
 * write. Any other code returns false.
 */
package app.ads.client;

import ads.ParcelUtils;
import ads.RemoteStub;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class AdLoaderStub extends RemoteStub implements IAdLoader {

    public AdLoaderStub() {
        super("com.google.android.gms.ads.internal.client.IAdLoader");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        // Code 1 is handled in the else branch, and the nested ifs cover codes 2 to 5.
        if (code != 1) {
            if (code == 2) {
                String className = this.getMediationAdapterClassName();
                reply.writeNoException();
                reply.writeString(className);
                return true;
            }
            if (code == 3) {
                // The flag is encoded as 1 or 0, which AdLoaderProxy.isLoading reads back by
                // testing for nonzero.
                int loading = this.isLoading() ? 1 : 0;
                reply.writeNoException();
                ClassLoader classLoader = ParcelUtils.classLoader;
                reply.writeInt(loading);
                return true;
            }
            if (code == 4) {
                String responseId = this.getResponseId();
                reply.writeNoException();
                reply.writeString(responseId);
                return true;
            }
            if (code != 5) {
                return false;
            }
            AdRequestParcel adRequestParcel = ParcelUtils.readParcelable(data, AdRequestParcel.CREATOR);
            // The retry count follows the request in the parcel, so the two reads must keep this
            // order.
            int retryCount = data.readInt();
            ParcelUtils.enforceNoDataAvail(data);
            this.loadAdWithRetry(adRequestParcel, retryCount);
        } else {
            AdRequestParcel adRequestParcel = ParcelUtils.readParcelable(data, AdRequestParcel.CREATOR);
            ParcelUtils.enforceNoDataAvail(data);
            this.loadAd(adRequestParcel);
        }
        reply.writeNoException();
        return true;
    }
}
