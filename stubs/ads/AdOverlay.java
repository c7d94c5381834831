// Stands in for the ads SDK's IAdOverlay binder interface (a remote object returned by AdsCreator).
package ads;

import android.os.IInterface;

public interface AdOverlay extends IInterface {
}
