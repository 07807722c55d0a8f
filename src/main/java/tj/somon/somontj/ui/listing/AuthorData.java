/*
 * Carries an author's id and name between Android components as a Parcelable; CREATOR rebuilds it
 * through the Parcel constructor, and an object built with the empty constructor holds -1 and an
 * empty name.
 */
package tj.somon.somontj.ui.listing;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthorData implements Parcelable {

    public static final Parcelable.Creator<AuthorData> CREATOR = new Parcelable.Creator<AuthorData>() {

            public AuthorData createFromParcel(Parcel source) {
                return new AuthorData(source);
            }

            public AuthorData[] newArray(int size) {
                return new AuthorData[size];
            }
    };

    public int mAuthorId = -1;
    public String mAuthorName = "";
    public AuthorData() {
    }

    /**
     * Reads the int before the string, mirroring writeToParcel; changing one order without the
     * other shifts every field.
     */
    public AuthorData(Parcel in) {
        this.mAuthorId = in.readInt();
        this.mAuthorName =  in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mAuthorId);
        dest.writeString(this.mAuthorName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getAuthorId() {
        return mAuthorId;
    }
}
