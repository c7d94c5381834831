/*
 * Receives ad-load callback transactions. Instead of calling abstract methods, it casts itself to
 * AdLoadCallbackOwner and reads that object's callback and response fields, so it works only when
 * the concrete object is that subclass. Code 2 converts the error parcel and reports a failure.
 * Code 1 reports success with the stored response.
 */
package app.ads.client;

import ads.ParcelUtils;
import ads.RemoteStub;
import loading.AdLoadCallback;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class AdLoadCallbackStub extends RemoteStub
        implements IAdLoadCallback {

    public AdLoadCallbackStub() {
        super("com.google.android.gms.ads.internal.client.IAdLoadCallback");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            default: {
                return false;
            }
            case 2: {
                // The error parcel is read and the parcel checked for trailing data even when no
                // callback is set, so the argument is consumed either way.
                AdErrorParcel adErrorParcel = ParcelUtils.readParcelable(data, AdErrorParcel.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                AdLoadCallback callback = ((AdLoadCallbackOwner) this).callback;
                if (callback != null) {
                    callback.onAdFailedToLoad(adErrorParcel.toAdError());
                }
                break;
            }
            case 1: {
                AdLoadCallbackOwner owner = (AdLoadCallbackOwner) this;
                AdLoadCallback callback = owner.callback;
                if (callback != null) {
                    // Success is delivered only when both the callback and the loaded response are
                    // non-null; otherwise the call is only acknowledged.
                    Object response = owner.response;
                    if (response != null) {
                        callback.onAdLoaded(response);
                    }
                }
            }
        }
        reply.writeNoException();
        return true;
    }
}
