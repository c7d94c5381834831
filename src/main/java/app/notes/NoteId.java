/*
 * Wraps one long value so it can be passed in a Parcel; CREATOR rebuilds an instance by reading
 * back the single long that writeToParcel writes.
 */
package app.notes;

import android.os.Parcel;
import android.os.Parcelable;

public final class NoteId implements Parcelable, Comparable {

    public static final Parcelable.Creator<NoteId> CREATOR
            = new Parcelable.Creator() {
        public NoteId createFromParcel(Parcel in) {
            return new NoteId(in);
        }

        public NoteId[] newArray(int size) {
            return new NoteId[size];
        }
    };

    public long value;

    public NoteId() {

    }

    @Override
    public int compareTo(Object o) {
        return 0;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(value);
    }

    /**
     * Must stay in step with writeToParcel if more fields are added.
     */
    public NoteId(Parcel in) {
        value = in.readLong();
    }
}
