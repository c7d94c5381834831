/*
 * Holds a MAP string with its serial number, which Gson maps from JSON and which can be passed
 * between components as a Parcel.
 */
package app.notes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class MapItem implements Parcelable, Comparable
{
    @Expose     @SerializedName("MAP")
    public String map;

    @Expose    @SerializedName("SrNo")
    public long serialNo;
    @Override public final int describeContents()
    {
        return(0);
    }

    @Override public final void writeToParcel(Parcel P, int Flag)
    {
        // Here the string goes first and the serial number second, and the Parcel constructor
        // mirrors this order.
        P.writeString(map);
        P.writeLong(serialNo);
    }

    public static final Parcelable.Creator<MapItem> CREATOR = new Parcelable.Creator<MapItem>()
    {
        @Override public final MapItem createFromParcel(Parcel P)
        {
            return(new MapItem(P));
        }

        @Override public final MapItem[] newArray(int Size)
        {
            return(new MapItem[Size]);
        }
    };

    public MapItem(Parcel P)
    {
        map = P.readString();
        serialNo = P.readLong();
    }

    public MapItem()
    {

    }

    /**
     * Returns 0 for any argument, so all items compare equal.
     */
    @Override public final int compareTo(Object Obj1)
    {
        int Res = 0;

        return(Res);
    }
}
