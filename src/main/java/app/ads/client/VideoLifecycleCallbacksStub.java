/*
 * Dispatches incoming video lifecycle transactions by casting itself to
 * VideoLifecycleCallbacksAdapter, so it works only through that subclass. Codes 1, 3 and 4 call
 * the adapter's start, play and end methods. Codes 2 and 5 check the adapter's listener for null;
 * code 5 first reads and discards the muted int. A handled code writes a no-exception marker, and
 * any other code returns false.
 */
package app.ads.client;

import ads.ParcelUtils;
import ads.RemoteStub;

import android.os.Parcel;
import android.os.RemoteException;

import java.util.Objects;

public abstract class VideoLifecycleCallbacksStub extends RemoteStub implements IVideoLifecycleCallbacks {
    public VideoLifecycleCallbacksStub() {
        super("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            default: {
                return false;
            }
            case 5: {
                ClassLoader classLoader = ParcelUtils.classLoader;
                // Reading the int moves the parcel past its only argument before
                // enforceNoDataAvail checks for trailing data.
                data.readInt();
                ParcelUtils.enforceNoDataAvail(data);
                Objects.requireNonNull(((VideoLifecycleCallbacksAdapter) this).callback);
                break;
            }
            case 4: {
                ((VideoLifecycleCallbacksAdapter) this).onVideoEnd();
                break;
            }
            case 3: {
                ((VideoLifecycleCallbacksAdapter) this).onVideoPlay();
                break;
            }
            case 2: {
                Objects.requireNonNull(((VideoLifecycleCallbacksAdapter) this).callback);
                break;
            }
            // This is the last case, so it leaves the switch and reaches the shared reply write.
            case 1: {
                ((VideoLifecycleCallbacksAdapter) this).onVideoStart();
            }
        }
        reply.writeNoException();
        return true;
    }
}
