/*
 * Safe-parcelable wrapper around one int, written as field 2 inside an object header;
 * IntValueParcelCreator reads the same id back.
 */
package app.ads.client;

import safeparcel.AbstractSafeParcelable;
import parcelwriter.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntValueParcel
        extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntValueParcel> CREATOR = new IntValueParcelCreator();

    public final int value;

    public IntValueParcel(int value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader returns a position that finishObjectHeader needs to complete the
        // header once the fields are written.
        int header = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeInt(parcel, 2, this.value);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
