/*
 * Binder interface for an ad loader: two load methods, one of them taking a retry count, plus
 * queries for loading state, response id and mediation adapter class name.
 */
package app.ads.client;

import android.os.IInterface;
import android.os.RemoteException;

public interface IAdLoader extends IInterface {
    String getMediationAdapterClassName() throws RemoteException;
    String getResponseId() throws RemoteException;
    boolean isLoading() throws RemoteException;
    void loadAdWithRetry(AdRequestParcel adRequestParcel, int retryCount) throws RemoteException;
    void loadAd(AdRequestParcel adRequestParcel) throws RemoteException;
}
