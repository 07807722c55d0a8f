/*
 * Holds a rectangular map area as two corners, south-west and north-east, each with a nullable
 * latitude and longitude, and passes it between Android components as a Parcelable. The
 * constructor, getters and setters read and write the four public fields directly. writeToParcel
 * and the Parcel constructor encode and decode those fields in one shared order, and CREATOR
 * exposes that constructor to the platform. equals and hashCode compare all four fields with nulls
 * allowed, so regions with equal corners behave as the same key in maps and sets.
 */
package tj.somon.somontj.ui.filter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class MapRegion
implements Parcelable
{
    public Double mSouthWestLongitude;
    public Double mSouthWestLatitude;
    public Double mNorthEastLongitude;
    public Double mNorthEastLatitude;

    /**
     * Parameters take each corner's latitude before its longitude, while the fields are declared
     * longitude first, so positional callers must follow this parameter order.
     */
    public MapRegion(final Double aSouthWestLatitude, final Double aSouthWestLongitude, final Double aNorthEastLatitude, final Double aNorthEastLongitude) {
        mSouthWestLongitude = aSouthWestLongitude;
        mSouthWestLatitude = aSouthWestLatitude;
        mNorthEastLongitude = aNorthEastLongitude;
        mNorthEastLatitude = aNorthEastLatitude;
    }

    /**
     * Reads four records in the order south-west longitude, south-west latitude, north-east
     * longitude, north-east latitude. Each record is a flag byte followed by a double only when
     * the flag is non-zero, so any non-zero flag counts as present.
     */
    public MapRegion(Parcel in) {
        if (in.readByte() == 0) {
            mSouthWestLongitude = null;
        } else {
            mSouthWestLongitude = in.readDouble();
        }
        if (in.readByte() == 0) {
            mSouthWestLatitude = null;
        } else {
            mSouthWestLatitude = in.readDouble();
        }
        if (in.readByte() == 0) {
            mNorthEastLongitude = null;
        } else {
            mNorthEastLongitude = in.readDouble();
        }
        if (in.readByte() == 0) {
            mNorthEastLatitude = null;
        } else {
            mNorthEastLatitude = in.readDouble();
        }
    }

    public static final Creator<MapRegion> CREATOR = new Creator<MapRegion>() {
        @Override
        public MapRegion createFromParcel(Parcel in) {
            return new MapRegion(in);
        }

        @Override
        public MapRegion[] newArray(int size) {
            return new MapRegion[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: a region with only a south-west longitude of 69.5 writes byte 1, then double
        // 69.5, then byte 0 three times. The Parcel constructor reads this back with the other
        // three fields null.
        if (mSouthWestLongitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(mSouthWestLongitude);
        }
        if (mSouthWestLatitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(mSouthWestLatitude);
        }
        if (mNorthEastLongitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(mNorthEastLongitude);
        }
        if (mNorthEastLatitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(mNorthEastLatitude);
        }
    }

    public Double getSouthWestLongitude() {
        return mSouthWestLongitude;
    }

    public void setSouthWestLongitude(final Double aSouthWestLongitude) {
        mSouthWestLongitude = aSouthWestLongitude;
    }

    public Double getSouthWestLatitude() {
        return mSouthWestLatitude;
    }

    public void setSouthWestLatitude(final Double aSouthWestLatitude) {
        mSouthWestLatitude = aSouthWestLatitude;
    }

    public Double getNorthEastLongitude() {
        return mNorthEastLongitude;
    }

    public void setNorthEastLongitude(final Double aNorthEastLongitude) {
        mNorthEastLongitude = aNorthEastLongitude;
    }

    public Double getNorthEastLatitude() {
        return mNorthEastLatitude;
    }

    public void setNorthEastLatitude(final Double aNorthEastLatitude) {
        mNorthEastLatitude = aNorthEastLatitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass instead of using instanceof means a subclass instance never equals a
        // plain MapRegion.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MapRegion region = (MapRegion) o;

        // Objects.equals treats two nulls as equal and otherwise uses Double.equals, so NaN equals
        // NaN while 0.0 and -0.0 differ.
        if (!Objects.equals(mSouthWestLongitude, region.mSouthWestLongitude)) {
            return false;
        }
        if (!Objects.equals(mSouthWestLatitude, region.mSouthWestLatitude)) {
            return false;
        }
        if (!Objects.equals(mNorthEastLongitude, region.mNorthEastLongitude)) {
            return false;
        }
        return Objects.equals(mNorthEastLatitude, region.mNorthEastLatitude);
    }

    @Override
    public int hashCode() {
        // A null field adds 0, and the multiplier 31 makes the result depend on field order. Using
        // Double.hashCode matches the Double.equals rules used above.
        int result = (mSouthWestLongitude != null ? mSouthWestLongitude.hashCode() : 0);
        result = 31 * result + (mSouthWestLatitude != null ? mSouthWestLatitude.hashCode() : 0);
        result = 31 * result + (mNorthEastLongitude != null ? mNorthEastLongitude.hashCode() : 0);
        result = 31 * result + (mNorthEastLatitude != null ? mNorthEastLatitude.hashCode() : 0);
        return result;
    }
}
