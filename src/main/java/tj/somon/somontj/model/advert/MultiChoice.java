/*
 * Picker value for a multiple choice, stored as an ordered key-to-label map that is parcelled as a
 * single Serializable. It is valid when at least one entry exists, and its caption joins the
 * labels.
 */
package tj.somon.somontj.model.advert;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Joiner;
import com.syverix.bazaraki.R;

import java.util.LinkedHashMap;
import java.util.Map;

import tj.somon.somontj.view.PickerComponent;

public class MultiChoice implements PickerComponent.EditableItem {

    /**
     * LinkedHashMap keeps insertion order, so the caption lists labels in the order they were
     * added.
     */
    public LinkedHashMap<String, String> mValue = new LinkedHashMap<>();

    public MultiChoice() {
    }

    public MultiChoice(Parcel in) {
        // Unchecked cast of the map written by writeToParcel; both sides must keep using
        // LinkedHashMap.
        mValue = (LinkedHashMap<String, String>) in.readSerializable();
    }

    @Override
    public boolean isValid() {
        return !mValue.isEmpty();
    }

    /**
     * For example, {"1":"Red","2":"Blue"} gives "Red, Blue", while an empty map gives the
     * choice_any_value string.
     */
    @Override
    public String getCaption(final Context aContext) {
        if (mValue.isEmpty()) {
            return aContext.getString(R.string.choice_any_value);
        }

        return Joiner.on(", ").join(mValue.values());
    }

    @Override
    public void clear() {
        mValue.clear();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(mValue);
    }

    public static final Parcelable.Creator<MultiChoice> CREATOR = new Parcelable.Creator<MultiChoice>() {
        @Override
        public MultiChoice createFromParcel(Parcel source) {
            return new MultiChoice(source);
        }

        @Override
        public MultiChoice[] newArray(int size) {
            return new MultiChoice[size];
        }
    };

    /**
     * Returns the live map, so changes made through it change this choice.
     */
    public Map<String, String> getValue() {
        return mValue;
    }
}
