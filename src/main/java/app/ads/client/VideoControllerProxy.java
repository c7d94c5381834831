/*
 * Client-side stub for a remote video controller. Each method sends a request parcel under a fixed
 * transaction code from 1 to 13. Commands go through transact and use no reply. Queries go through
 * call, read one int or float from the reply, and recycle it. The lifecycle callbacks travel in
 * both directions as a strong binder.
 */
package app.ads.client;

import ads.ParcelUtils;
import ads.RemoteProxy;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy side of IVideoController, with the codes VideoControllerStub reads. Booleans travel as
 * ints, nonzero for true.
 */
public final class VideoControllerProxy extends RemoteProxy implements IVideoController {
    public VideoControllerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IVideoController");
    }

    /**
     * Sends an empty request and returns the reply. The caller owns the reply and must recycle it,
     * as readFloat and readInt do.
     */
    private Parcel call(int code) throws RemoteException {
        return this.transactAndReadReply(code, this.obtainData());
    }

    /**
     * The reply holds one float; for example, getDuration reads the reply to code 6.
     */
    private float readFloat(int code) throws RemoteException {
        Parcel reply = this.call(code);
        float f = reply.readFloat();
        reply.recycle();
        return f;
    }

    /**
     * The reply holds one int. Boolean queries compare it with zero, and getPlaybackState returns
     * it as is.
     */
    private int readInt(int code) throws RemoteException {
        Parcel reply = this.call(code);
        int n = reply.readInt();
        reply.recycle();
        return n;
    }

    @Override
    public final void pause() throws RemoteException {
        // Commands with no arguments send only the prepared request parcel.
        this.transact(1, this.obtainData());
    }

    @Override
    public final void play() throws RemoteException {
        this.transact(2, this.obtainData());
    }

    @Override
    public final void setMuted(boolean muted) throws RemoteException {
        Parcel parcel = this.obtainData();
        // Writes 1 for muted and 0 otherwise.
        parcel.writeInt(muted ? 1 : 0);
        this.transact(3, parcel);
    }

    @Override
    public final boolean isMuted() throws RemoteException {
        return this.readInt(4) != 0;
    }

    @Override
    public final int getPlaybackState() throws RemoteException {
        return this.readInt(5);
    }

    @Override
    public final float getDuration() throws RemoteException {
        return this.readFloat(6);
    }

    @Override
    public final float getCurrentTime() throws RemoteException {
        return this.readFloat(7);
    }

    @Override
    public final void setVideoLifecycleCallbacks(IVideoLifecycleCallbacks iVideoLifecycleCallbacks) throws RemoteException {
        Parcel parcel = this.obtainData();
        // Passed as a strong binder so the remote side gets a handle it can call back through.
        ParcelUtils.writeStrongBinder(parcel, iVideoLifecycleCallbacks);
        this.transact(8, parcel);
    }

    @Override
    public final float getAspectRatio() throws RemoteException {
        return this.readFloat(9);
    }

    @Override
    public final boolean isCustomControlsEnabled() throws RemoteException {
        return this.readInt(10) != 0;
    }

    /**
     * A null binder means no callbacks; a local one is used directly, a remote one is proxied.
     */
    @Override
    public final IVideoLifecycleCallbacks getVideoLifecycleCallbacks() throws RemoteException {
        Parcel reply = this.call(11);
        IBinder binder = reply.readStrongBinder();
        // The binder is read out before the reply is recycled.
        reply.recycle();
        if (binder == null) {
            return null;
        }
        // Returns non-null only when the binder lives in this process and carries this descriptor.
        IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
        // Otherwise the binder is wrapped in a proxy that forwards each call across the process
        // boundary.
        return iInterface instanceof IVideoLifecycleCallbacks ? (IVideoLifecycleCallbacks) iInterface : new VideoLifecycleCallbacksProxy(binder);
    }

    @Override
    public final boolean isClickToExpand() throws RemoteException {
        return this.readInt(12) != 0;
    }

    @Override
    public final void stop() throws RemoteException {
        // Like pause and play, stop sends no arguments and reads no reply here.
        this.transact(13, this.obtainData());
    }
}
