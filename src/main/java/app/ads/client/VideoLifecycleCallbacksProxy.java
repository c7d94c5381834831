/*
 * Sends video lifecycle events over a binder with one code per event: 1 start, 2 pause, 3 play, 4
 * end, 5 mute change. Only the mute change carries data, an int that is 1 for muted and 0
 * otherwise. The codes match the ones VideoLifecycleCallbacksStub dispatches on.
 */
package app.ads.client;

import ads.ParcelUtils;
import ads.RemoteProxy;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class VideoLifecycleCallbacksProxy extends RemoteProxy implements IVideoLifecycleCallbacks {
    public VideoLifecycleCallbacksProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
    }

    @Override
    public final void onVideoEnd() throws RemoteException {
        this.transact(4, this.obtainData());
    }

    @Override
    public final void onVideoMuteChanged(boolean muted) throws RemoteException {
        Parcel parcel = this.obtainData();
        ClassLoader classLoader = ParcelUtils.classLoader;
        parcel.writeInt(muted ? 1 : 0);
        this.transact(5, parcel);
    }

    @Override
    public final void onVideoPause() throws RemoteException {
        this.transact(2, this.obtainData());
    }

    @Override
    public final void onVideoPlay() throws RemoteException {
        this.transact(3, this.obtainData());
    }

    @Override
    public final void onVideoStart() throws RemoteException {
        this.transact(1, this.obtainData());
    }
}
