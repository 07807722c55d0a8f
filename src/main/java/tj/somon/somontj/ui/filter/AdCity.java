/*
 * Holds one city id and an array of district ids, and carries them across Android Parcels. Both
 * the Parcel constructor and writeToParcel handle the id first and the district array second.
 * equals and hashCode compare the id and the array contents element by element. Only setDistricts
 * and addDistrict sort the array.
 */
package tj.somon.somontj.ui.filter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class AdCity implements Parcelable {
    public static final Creator<AdCity> CREATOR = new Creator<AdCity>() {
        @Override
        public AdCity createFromParcel(Parcel in) {
            return new AdCity(in);
        }

        @Override
        public AdCity[] newArray(int size) {
            return new AdCity[size];
        }
    };
    /**
     * -1 means no city is set; the no-argument constructor leaves it at that value.
     */
    public int cityId = -1;
    /**
     * Starts as an empty array rather than null, so addDistrict can read its length straight away.
     */
    public int[] districts = new int[0];

    public AdCity(Parcel source) {
        cityId = source.readInt();
        districts = source.createIntArray();
    }

    public AdCity(final int aCityId) {
        this.cityId = aCityId;
    }

    public AdCity() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.cityId);
        dest.writeIntArray(this.districts);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int hashCode() {
        int result = cityId;
        result = 31 * result + Arrays.hashCode(districts);
        return result;
    }

    public boolean equals(final Object aO) {
        if (this == aO)
            return true;
        if (aO == null || getClass() != aO.getClass())
            return false;

        AdCity city = (AdCity) aO;

        if (cityId != city.cityId)
            return false;
        return Arrays.equals(districts, city.districts);
    }

    public int getCityId() {
        return cityId;
    }

    public int[] getDistricts() {
        return districts;
    }

    /**
     * Keeps the caller's array itself and sorts it in place. A null argument is stored as null.
     */
    public void setDistricts(final int[] aDistricts) {
        districts = aDistricts;
        if (aDistricts != null) {
            Arrays.sort(aDistricts);
        }
    }

    /**
     * Grows the array by one slot and puts the new id last before sorting. For example, {3, 7}
     * plus 5 becomes {3, 7, 5} and then {3, 5, 7}. An id that is already present is added again.
     */
    public void addDistrict(int aDistrictId) {
        // Добавить новый район к существующим
        int[] res = new int[districts.length + 1];
        System.arraycopy(districts, 0, res, 0, districts.length);
        districts = res;
        // Добавили. Теперь его нужно сортировать.
        districts[districts.length - 1] = aDistrictId;
        Arrays.sort(districts);
    }
}
