// Stands in for com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable.
package safeparcel;

import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
