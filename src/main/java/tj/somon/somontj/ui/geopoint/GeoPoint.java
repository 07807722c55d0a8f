/*
 * Holds a picked map location as an optional title plus coordinates, usable both as an editable
 * picker item and as a Parcelable. Validity depends only on the coordinates, so a point that has
 * coordinates but no title is still valid.
 */
package tj.somon.somontj.ui.geopoint;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.syverix.bazaraki.R;

import tj.somon.somontj.view.PickerComponent;

public class GeoPoint implements PickerComponent.EditableItem {

    public String mTitle;
    public LatLng mLatLng;

    public GeoPoint(final String aTitle, final LatLng aLatLng) {
        mTitle = aTitle;
        mLatLng = aLatLng;
    }

    public GeoPoint() {
    }

    @Override
    public String toString() {
        return mTitle;
    }

    @Override
    public boolean isValid() {
        return mLatLng != null;
    }

    @Override
    public String getCaption(Context aContext) {
        // When there is no title but coordinates are present, the caption is a resource string
        // filled with latitude then longitude. Otherwise the title is returned as is, which is
        // null after clear.
        if (TextUtils.isEmpty(mTitle) && mLatLng != null) {
            return aContext.getString(R.string.geo_point_unknown_address,
                    mLatLng.latitude, mLatLng.longitude);
        } else {
            return mTitle;
        }
    }

    @Override
    public void clear() {
        // Clearing both fields makes isValid return false.
        mTitle = null;
        mLatLng = null;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(final String aTitle) {
        mTitle = aTitle;
    }

    public LatLng getLatLng() {
        return mLatLng;
    }

    public void setLatLng(final LatLng aLatLng) {
        mLatLng = aLatLng;
    }

    /**
     * Reads fields in the order writeToParcel writes them: title, then LatLng. Changing one order
     * without the other corrupts restored points.
     */
    public GeoPoint(Parcel in) {
        mTitle = in.readString();
        mLatLng = in.readParcelable(LatLng.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTitle);
        dest.writeParcelable(mLatLng, flags);
    }

    public static final Parcelable.Creator<GeoPoint> CREATOR = new Parcelable.Creator<GeoPoint>() {
        @Override
        public GeoPoint createFromParcel(Parcel source) {
            return new GeoPoint(source);
        }

        @Override
        public GeoPoint[] newArray(int size) {
            return new GeoPoint[size];
        }
    };
}
