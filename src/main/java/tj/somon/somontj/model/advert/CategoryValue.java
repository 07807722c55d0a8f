/*
 * Picker value holding a chosen rubric id and title, with -1 as the unset marker shared by isValid
 * and clear. It is Parcelable through a matching constructor, writeToParcel and CREATOR.
 */
package tj.somon.somontj.model.advert;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import tj.somon.somontj.view.PickerComponent;

public class CategoryValue implements PickerComponent.EditableItem {

    /**
     * -1 means nothing is chosen and isValid tests exactly this, so a real rubric id must never be
     * -1.
     */
    public int mRubricId = -1;

    /**
     * isServiceRubric and isJobRubric are not written to the parcel, so both come back false after
     * unparcelling.
     */
    public boolean isServiceRubric;

    public boolean isJobRubric;

    public String mTitle;

    public CategoryValue() {
    }

    /**
     * Reads the id and then the title, the same order writeToParcel writes them; changing one
     * order without the other swaps the data.
     */
    public CategoryValue(Parcel in) {
        mRubricId = in.readInt();
        mTitle = in.readString();
    }

    public CategoryValue(final int aRubricId, final String aTitle) {
        mRubricId = aRubricId;
        mTitle = aTitle;
    }

    @Override
    public boolean isValid() {
        return mRubricId != -1;
    }

    @Override
    public String getCaption(Context aContext) {
        return mTitle;
    }

    @Override
    public void clear() {
        mRubricId = -1;
        mTitle = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mRubricId);
        dest.writeString(mTitle);
    }

    public static final Parcelable.Creator<CategoryValue> CREATOR = new Parcelable.Creator<CategoryValue>() {

        public CategoryValue createFromParcel(Parcel in) {
            return new CategoryValue(in);
        }

        public CategoryValue[] newArray(int size) {
            return new CategoryValue[size];
        }
    };

    public int getRubricId() {
        return mRubricId;
    }

    public void setRubricId(final int aRubricId) {
        mRubricId = aRubricId;
    }

    public void setTitle(final String aTitle) {
        mTitle = aTitle;
    }
}
