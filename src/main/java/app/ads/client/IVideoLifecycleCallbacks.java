/*
 * Binder interface for video playback events: start, play, pause, end and mute change, where the
 * last one carries the new muted state.
 */
package app.ads.client;

import android.os.IInterface;
import android.os.RemoteException;

public interface IVideoLifecycleCallbacks extends IInterface {
    void onVideoMuteChanged(boolean muted) throws RemoteException;
    void onVideoEnd() throws RemoteException;
    void onVideoPause() throws RemoteException;
    void onVideoStart() throws RemoteException;
    void onVideoPlay() throws RemoteException;
}
