/*
 * A select-question option, with its text and whether choosing it excludes other options. It can
 * travel in a Bundle as a Parcelable and be written back to JSON with the same keys that Question
 * reads.
 */
package vigo.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Variant implements Parcelable {
    public String mText;
    public boolean mExcluding;

    public Variant(String text, boolean excluding) {
        mText = text;
        mExcluding = excluding;
    }

    /**
     * Reads fields in the order writeToParcel writes them: the text, then one byte where any
     * non-zero value means excluding.
     */
    public Variant(Parcel parcel) {
        mText = parcel.readString();
        mExcluding = parcel.readByte() != 0;
    }

    /**
     * Used by the Parcel framework to recreate single Variants and arrays of them.
     */
    public static final Creator<Variant> CREATOR = new Creator<Variant>() {
        public Variant createFromParcel(Parcel parcel) {
            return new Variant(parcel);
        }

        public Variant[] newArray(int size) {
            return new Variant[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mText);
        dest.writeByte((byte) (mExcluding ? 1 : 0));
    }

    /**
     * @param variants - list of variants
     * @return - json array of variants, writed in string
     */
    public static String listToString (List<Variant> variants) {
        JSONArray param = new JSONArray();
        try {
            // Any exception, including one from a null list, makes the whole result "[]" rather
            // than a partial array.
            for (Variant variant : variants) {
                JSONObject temp = new JSONObject();
                temp.put("text", variant.mText);
                temp.put("excluding", variant.mExcluding);
                param.put(temp);
            }

        } catch (Exception e) {
            return "[]";
        }
        return  param.toString();
    }
}
