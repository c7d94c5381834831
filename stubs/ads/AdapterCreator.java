// Stands in for the ads SDK's adapter-creator binder interface.
package ads;

import android.os.IBinder;
import android.os.IInterface;

public interface AdapterCreator extends IInterface {
    String DESCRIPTOR = "ads.AdapterCreator";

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
