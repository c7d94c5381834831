// Stands in for the ads SDK's IAdapterCreator binder interface.
package ads;

import android.os.IBinder;
import android.os.IInterface;

public interface AdapterCreator extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.ads.internal.mediation.client.IAdapterCreator";

    /** The local creator behind the binder, or a handle on the remote one; null for null. */
    static AdapterCreator asInterface(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof AdapterCreator ? (AdapterCreator) local : new AdapterCreator() {
            @Override
            public IBinder asBinder() {
                return binder;
            }
        };
    }
}
