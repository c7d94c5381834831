/*
 * Binder interface that exposes an AdapterCreator and a LiteSdkVersion from the remote side.
 */
package app.ads.client;

import ads.AdapterCreator;

import android.os.IInterface;
import android.os.RemoteException;

public interface ILiteSdkInfo extends IInterface {
    AdapterCreator getAdapterCreator() throws RemoteException;

    LiteSdkVersion getLiteSdkVersion() throws RemoteException;
}
