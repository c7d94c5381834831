package app.ads.client;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Remote source of one piece of text.
 */
public interface RemoteInfoSource extends IInterface {
    /**
     * Throws RemoteException when the binder call fails.
     */
    String getInfo() throws RemoteException;
}
