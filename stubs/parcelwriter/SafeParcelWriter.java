// Stands in for com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.
package parcelwriter;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes the SafeParcelable format: each field is a header int, (size << 16) | fieldId, or
 * 0xFFFF0000 | fieldId followed by the size as an int, then the field's bytes. An object is a
 * field with id 20293 whose size is back-filled when it is finished.
 */
public final class SafeParcelWriter {
    /**
     * The caller gives the id; the real writer always uses 20293.
     */
    public static int beginObjectHeader(Parcel parcel, int magic) {
        return beginVariableData(parcel, magic);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        finishVariableData(parcel, start);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        parcel.writeInt((4 << 16) | id);
        parcel.writeInt(value);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeInt(parcel, id, value ? 1 : 0);
    }

    /** A null value writes no field; the reader keeps its default. */
    public static void writeString(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = beginVariableData(parcel, id);
            parcel.writeString(value);
            finishVariableData(parcel, start);
        }
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value != null) {
            int start = beginVariableData(parcel, id);
            value.writeToParcel(parcel, flags);
            finishVariableData(parcel, start);
        }
    }

    public static void writeIBinder(Parcel parcel, int id, IBinder value) {
        if (value != null) {
            int start = beginVariableData(parcel, id);
            parcel.writeStrongBinder(value);
            finishVariableData(parcel, start);
        }
    }

    private static int beginVariableData(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void finishVariableData(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
