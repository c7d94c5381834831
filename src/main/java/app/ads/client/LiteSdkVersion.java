/*
 * Holds a three-part version number and writes it to a parcel as ints under ids 1, 2 and 3, inside
 * an object header. LiteSdkVersionCreator reads them back, so the ids on both sides must agree.
 */
package app.ads.client;

import safeparcel.AbstractSafeParcelable;
import parcelwriter.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Version of the lite SDK that ILiteSdkInfo returns. Field ids: 1 major, 2 minor, 3 micro.
 */
public final class LiteSdkVersion
        extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LiteSdkVersion> CREATOR = new LiteSdkVersionCreator();

    public final int major;

    public final int minor;

    public final int micro;

    public LiteSdkVersion(int major, int minor, int micro) {
        this.major = major;
        this.minor = minor;
        this.micro = micro;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields are written in id order, although the reader accepts them in any order.
        int header = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeInt(parcel, 1, this.major);
        SafeParcelWriter.writeInt(parcel, 2, this.minor);
        SafeParcelWriter.writeInt(parcel, 3, this.micro);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
