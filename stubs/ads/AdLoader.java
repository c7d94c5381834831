// Stands in for the ads SDK's IAdLoader binder interface (a remote object returned by AdsCreator).
package ads;

import android.os.IInterface;

public interface AdLoader extends IInterface {
}
