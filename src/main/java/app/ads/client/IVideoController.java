/*
 * Binder interface for controlling ad video playback. It has play, pause, stop and mute commands,
 * float queries for aspect ratio, current time and duration, an int playback state, and boolean
 * flag queries. It also has a getter and a setter for the lifecycle callbacks that receive
 * playback events.
 */
package app.ads.client;

import android.os.IInterface;
import android.os.RemoteException;

public interface IVideoController extends IInterface {
    void setMuted(boolean muted) throws RemoteException;

    float getAspectRatio() throws RemoteException;

    float getCurrentTime() throws RemoteException;

    int getPlaybackState() throws RemoteException;

    IVideoLifecycleCallbacks getVideoLifecycleCallbacks() throws RemoteException;

    float getDuration() throws RemoteException;

    void stop() throws RemoteException;

    void play() throws RemoteException;

    boolean isCustomControlsEnabled() throws RemoteException;

    void pause() throws RemoteException;

    void setVideoLifecycleCallbacks(IVideoLifecycleCallbacks iVideoLifecycleCallbacks) throws RemoteException;

    boolean isClickToExpand() throws RemoteException;

    boolean isMuted() throws RemoteException;
}
