/*
 * Plain record of one personal note (number, title, date, text) that can be passed between Android
 * components as a Parcelable. The parcel constructor reads the fields in the same order that
 * writeToParcel writes them: number, title, text, then date. Changing one of the two orders
 * without the other puts values into the wrong fields.
 */
package app.notes;

import android.os.Parcel;
import android.os.Parcelable;

public final class Note implements Parcelable, Comparable {
   public long    noteNo;
    public String  title;
    public String  date;
    public String  text;

   public static final Parcelable.Creator CREATOR =
      new Parcelable.Creator() {
         @Override
         public final Object[] newArray(int size) {
            return new Note[size];
         }

         @Override
         public final Object createFromParcel(Parcel parcel) {
            return new Note(parcel);
         }
      };

   public Note() {
   }

   public Note(Parcel parcel) {
      noteNo = parcel.readLong();
      title = parcel.readString();
      text = parcel.readString();
      date = parcel.readString();
   }

   @Override
   public final int describeContents() {
      // Zero signals that the parcel carries no file descriptors.
      return 0;
   }

   @Override
   public final int compareTo(Object object) {
      Note other = (Note) object;
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeLong(noteNo);
      parcel.writeString(title);
      parcel.writeString(text);
      parcel.writeString(date);
   }
}
