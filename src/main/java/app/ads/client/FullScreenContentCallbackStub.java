/*
 * Handles incoming full-screen content transactions. It casts itself to FullScreenContentOwner and
 * uses that object's callback delegate, whose listener is told when content is shown (code 3) or
 * dismissed (code 2). Codes 4 and 5 are acknowledged with no further work. Code 1 reads an error
 * parcel. Any handled code writes a no-exception marker; any other code returns false.
 */
package app.ads.client;

import ads.FullScreenContentListener;
import ads.ParcelUtils;
import ads.RemoteStub;
import fullscreen.FullScreenContentDelegate;

import android.os.Parcel;
import android.os.RemoteException;

import java.util.Objects;

public abstract class FullScreenContentCallbackStub extends RemoteStub
        implements FullScreenContentCallback {

    public FullScreenContentCallbackStub() {
        super("com.google.android.gms.ads.internal.client.IFullScreenContentCallback");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            default: {
                return false;
            }
            // Case 3 has no break, so it falls into the empty case for 4 and 5, which ends with
            // break; no later case runs.
            case 3: {
                // The delegate's listener field is cast to FullScreenContentListener, so a
                // listener of any other type throws ClassCastException.
                FullScreenContentDelegate delegate = ((FullScreenContentOwner) this).callback;
                if (delegate != null) {
                    ((FullScreenContentListener) delegate.listener).onContentShown();
                }
            }
            case 4:
            case 5:
                break;
            case 2: {
                FullScreenContentDelegate delegate = ((FullScreenContentOwner) this).callback;
                if (delegate != null) {
                    ((FullScreenContentListener) delegate.listener).onContentDismissed();
                }
                break;
            }
            case 1: {
                // The error parcel is read and the parcel checked for trailing data whether or not
                // a callback is set.
                AdErrorParcel adErrorParcel = ParcelUtils.readParcelable(data, AdErrorParcel.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                if (((FullScreenContentOwner) this).callback != null) {
                    Objects.requireNonNull(adErrorParcel);
                }
            }
        }
        reply.writeNoException();
        return true;
    }
}
