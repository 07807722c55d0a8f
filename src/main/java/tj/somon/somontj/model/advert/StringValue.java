package tj.somon.somontj.model.advert;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import tj.somon.somontj.view.PickerComponent;

/**
 * Picker value pairing a key with display text. Its equality and hash depend only on the key, and
 * it is Parcelable through a constructor that mirrors writeToParcel.
 */
public class StringValue implements PickerComponent.EditableItem {

    /**
     * Anonymous subclass whose isValid is always false even though its text is non-empty; since
     * its class differs, it never equals a plain StringValue("-", "-").
     */
    public static final StringValue PLACE_HOLDER_VALUE = new StringValue("-", "-") {
        @Override
        public boolean isValid() {
            return false;
        }
    };
    public String mKey;
    public String mValue;

    public StringValue() {
    }

    public StringValue(final String aKey, final String aValue) {
        mKey = aKey;
        mValue = aValue;
    }

    /**
     * Creates a value without a key, so it equals only other key-less StringValues.
     */
    public StringValue(final String aValue) {
        mValue = aValue;
    }

    public StringValue(Parcel in) {
        mKey = in.readString();
        mValue = in.readString();
    }

    @Override
    public boolean isValid() {
        // Null or empty text counts as invalid; the key is not checked.
        return !TextUtils.isEmpty(mValue);
    }

    @Override
    public String getCaption(Context aContext) {
        return mValue;
    }

    @Override
    public void clear() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mKey);
        dest.writeString(mValue);
    }

    public static final Parcelable.Creator<StringValue> CREATOR = new Parcelable.Creator<StringValue>() {

        public StringValue createFromParcel(Parcel in) {
            return new StringValue(in);
        }

        public StringValue[] newArray(int size) {
            return new StringValue[size];
        }
    };

    @Override
    public String toString() {
        return mValue;
    }

    public String getKey() {
        return mKey;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(final String aValue) {
        mValue = aValue;
    }

    /**
     * Hashes only the key, consistent with equals; a null key hashes to 0.
     */
    @Override
    public int hashCode() {
        return mKey != null ? mKey.hashCode() : 0;
    }

    /**
     * Compares keys only, so ("a","X") equals ("a","Y"), and two values with null keys are equal
     * regardless of text.
     */
    @Override
    public boolean equals(final Object aO) {
        if (this == aO) return true;
        if (aO == null || getClass() != aO.getClass()) return false;

        final StringValue that = (StringValue) aO;

        return mKey != null ? mKey.equals(that.mKey) : that.mKey == null;

    }
}
