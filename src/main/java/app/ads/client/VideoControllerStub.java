/*
 * Service-side dispatch for the video controller interface, plus asInterface for turning a binder
 * into an IVideoController. The commands are 1 pause, 2 play, 3 set muted, 8 set callbacks and 13
 * stop. Each runs its method and then falls to the shared no-exception write at the end. The
 * queries are codes 4, 5, 6, 7, 9, 10, 11 and 12; each writes the marker and its own result, then
 * returns early. Booleans travel as 1 or 0 ints, floats as raw floats, and the callbacks object as
 * a binder.
 */
package app.ads.client;

import ads.ParcelUtils;
import ads.RemoteStub;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class VideoControllerStub extends RemoteStub implements IVideoController {
    public VideoControllerStub() {
        super("com.google.android.gms.ads.internal.client.IVideoController");
    }

    /**
     * asInterface returns null for a null binder. It returns the same-process object when
     * queryLocalInterface finds an IVideoController, and otherwise it wraps the binder in a
     * VideoControllerProxy.
     */
    public static IVideoController asInterface(IBinder iBinder) {
        IInterface iInterface;
        if (iBinder == null) {
            return null;
        }
        iInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoController");
        return iInterface instanceof IVideoController ?
                (IVideoController)
                        iInterface
                : new VideoControllerProxy(iBinder);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            default: {
                return false;
            }
            case 13: {
                this.stop();
                break;
            }
            case 12: {
                // The flag is encoded as 1 or 0; a reader that tests for nonzero gets it back
                // unchanged.
                int result = this.isClickToExpand() ? 1 : 0;
                reply.writeNoException();
                ClassLoader classLoader = ParcelUtils.classLoader;
                reply.writeInt(result);
                return true;
            }
            case 11: {
                IVideoLifecycleCallbacks callbacks = this.getVideoLifecycleCallbacks();
                reply.writeNoException();
                // The callbacks object is written back as a binder, which the caller can wrap in
                // its own proxy.
                ParcelUtils.writeStrongBinder(reply, callbacks);
                return true;
            }
            case 10: {
                int result = this.isCustomControlsEnabled() ? 1 : 0;
                reply.writeNoException();
                ClassLoader classLoader = ParcelUtils.classLoader;
                reply.writeInt(result);
                return true;
            }
            case 9: {
                // The float goes into the reply after the marker, with no conversion.
                float f = this.getAspectRatio();
                reply.writeNoException();
                reply.writeFloat(f);
                return true;
            }
            case 8: {
                // The incoming binder becomes callbacks in the same way as in asInterface. Null
                // stays null. A same-process IVideoLifecycleCallbacks is used directly. Any other
                // binder is wrapped in VideoLifecycleCallbacksProxy.
                IBinder binder = data.readStrongBinder();
                IVideoLifecycleCallbacks callbacks;
                if (binder == null)
                    callbacks = null;
                else {
                    IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
                    if (iInterface instanceof IVideoLifecycleCallbacks) {
                        callbacks = (IVideoLifecycleCallbacks)
                                iInterface;
                    } else {
                        callbacks = new VideoLifecycleCallbacksProxy(binder);
                    }
                }
                // Trailing data is checked after the binder read and before the setter runs.
                ParcelUtils.enforceNoDataAvail(data);
                this.setVideoLifecycleCallbacks(callbacks);
                break;
            }
            case 7: {
                float f = this.getCurrentTime();
                reply.writeNoException();
                reply.writeFloat(f);
                return true;
            }
            case 6: {
                float f = this.getDuration();
                reply.writeNoException();
                reply.writeFloat(f);
                return true;
            }
            case 5: {
                // The playback state is passed through as a raw int.
                int n2 = this.getPlaybackState();
                reply.writeNoException();
                reply.writeInt(n2);
                return true;
            }
            case 4: {
                int result = this.isMuted() ? 1 : 0;
                reply.writeNoException();
                ClassLoader classLoader = ParcelUtils.classLoader;
                reply.writeInt(result);
                return true;
            }
            case 3: {
                ClassLoader classLoader =
                        ParcelUtils.classLoader;
                // Any nonzero int means muted; for example, 2 reads as true, just like 1.
                boolean muted = data.readInt() != 0;
                ParcelUtils.enforceNoDataAvail(data);
                this.setMuted(muted);
                break;
            }
            case 2: {
                this.play();
                break;
            }
            case 1: {
                // This is the last case, so it leaves the switch and reaches the shared reply
                // write.
                this.pause();
            }
        }
        reply.writeNoException();
        return true;
    }
}
