/*
 * Dispatches incoming binder transactions for the ad-listener interface to the AdListener methods
 * that a subclass supplies. Codes 1 to 8 map to clicked, failed-to-load with an int,
 * acknowledge-only, closed, impression, left application, opened, and failed with an error parcel.
 * A handled code writes a no-exception marker to the reply and returns true. Any other code
 * returns false, reporting it as not handled.
 */
package app.ads.client;

import ads.ParcelUtils;
import ads.RemoteStub;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class AdListenerStub extends RemoteStub implements AdListener {
    public AdListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAdListener");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            default: {
                return false;
            }
            case 8: {
                // The error parcel is read first, and trailing data is checked before the listener
                // runs.
                AdErrorParcel adErrorParcel = ParcelUtils.readParcelable(data, AdErrorParcel.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                this.onAdFailedToLoadError(adErrorParcel);
                break;
            }
            case 7:
                this.onAdOpened();
                break;
            case 6:
                this.onAdLeftApplication();
                break;
            case 5:
                this.onAdImpression();
                break;
            case 4:
                this.onAdClosed();
                break;
            case 3:
                // Acknowledged without calling the listener.
                break;
            case 2:
                // The int error code is the only argument, and it is read before the trailing-data
                // check.
                int errorCode = data.readInt();
                ParcelUtils.enforceNoDataAvail(data);
                this.onAdFailedToLoad(errorCode);
                break;
            // This is the last case, so it leaves the switch without a break and reaches the
            // shared reply write.
            case 1: {
                this.onAdClicked();
            }
        }
        reply.writeNoException();
        return true;
    }
}
