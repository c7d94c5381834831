/*
 * Holds one level number with its LevelIDs string, which Gson maps from JSON and which can be
 * passed between components as a Parcel.
 */
package app.notes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class LevelItem implements Parcelable, Comparable
{
    @Expose     @SerializedName("Level")
    public long level;

    @Expose    @SerializedName("LevelIDs")
    public String levelIds;

    @Override public final int describeContents()
    {
        return(0);
    }

    @Override public final void writeToParcel(Parcel P, int Flag)
    {
        // The level is written before the id string, and the Parcel constructor reads them back in
        // that same order.
        P.writeLong(level);
        P.writeString(levelIds);
    }

    public static final Parcelable.Creator<LevelItem> CREATOR = new Parcelable.Creator<LevelItem>()
    {
        @Override public final LevelItem createFromParcel(Parcel P)
        {
            return(new LevelItem(P));
        }

        @Override public final LevelItem[] newArray(int Size)
        {
            return(new LevelItem[Size]);
        }
    };

    public LevelItem(Parcel P)
    {
        level = P.readLong();
        levelIds = P.readString();
    }

    public LevelItem()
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
