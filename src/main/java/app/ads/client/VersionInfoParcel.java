/*
 * Two-part version value sent over a binder as ints under ids 1 and 2, inside an object header.
 * Its CREATOR rebuilds the value on the receiving side.
 */
package app.ads.client;

import safeparcel.AbstractSafeParcelable;
import parcelwriter.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Version parcel: field 1 is major, field 2 is minor, as VersionInfoParcelCreator reads them.
 */
public final class VersionInfoParcel
        extends AbstractSafeParcelable {
    public static final Parcelable.Creator<VersionInfoParcel> CREATOR = new VersionInfoParcelCreator();

    public final int major;

    public final int minor;

    public VersionInfoParcel(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must go to finishObjectHeader after both fields are written.
        int header = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeInt(parcel, 1, this.major);
        SafeParcelWriter.writeInt(parcel, 2, this.minor);
        // Closes the object so a reader can find where it ends.
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
