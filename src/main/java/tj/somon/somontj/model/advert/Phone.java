/*
 * Holds the single phone string that the advert picker edits, and carries it through a Parcel so
 * it can travel in a Bundle or Intent. The Parcel constructor and writeToParcel must stay in step:
 * each reads or writes exactly one string.
 */
package tj.somon.somontj.model.advert;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import tj.somon.somontj.view.PickerComponent;

/** The phone number picked for an advert. */
public class Phone implements PickerComponent.EditableItem {

    private String mPhone;

    public Phone() {
    }

    public Phone(Parcel in) {
        mPhone = in.readString();
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String aPhone) {
        mPhone = aPhone;
    }

    @Override
    public boolean isValid() {
        // Both null and "" count as not chosen, so after clear() the item is invalid again.
        return !TextUtils.isEmpty(mPhone);
    }

    @Override
    public String getCaption(Context aContext) {
        // The caption is the raw number, and the context is not used.
        return mPhone;
    }

    @Override
    public void clear() {
        mPhone = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mPhone);
    }

    public static final Parcelable.Creator<Phone> CREATOR = new Parcelable.Creator<Phone>() {
        @Override
        public Phone createFromParcel(Parcel source) {
            return new Phone(source);
        }

        @Override
        public Phone[] newArray(int size) {
            return new Phone[size];
        }
    };
}
