// Stands in for the ads SDK's native ad manager binder interface (a remote object returned by AdsCreator).
package ads;

import android.os.IInterface;

public interface NativeAdManager extends IInterface {
}
