/*
 * Describes one ad search as a Parcelable value: category, price range, text, exchange-only flag,
 * extra query parameters, sort order and several kinds of area (named location, location-filter
 * selection, map polygon, older city list, map region). Filters are normally made through the
 * nested Builder. Its area setters clear the other area kinds, and withFilter copies an existing
 * filter so it can be edited and rebuilt. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them. hashCode and equals ignore case in the search text and compare
 * location-filter ids after sorting.
 */
package tj.somon.somontj.ui.filter;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.common.collect.HashMultimap;
import com.syverix.presentation.locationfilter.LocationFilterTable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import tj.somon.somontj.model.ViewType;
import tj.somon.somontj.retrofit.response.LocationArea;
import tj.somon.somontj.retrofit.response.MapPolygon;
import tj.somon.somontj.ui.carsmultiselect.SelectedCarCategory;

public class AdFilter implements Parcelable {
    /**
     * Lets Android rebuild a filter from a Parcel through the Parcel constructor.
     */
    public static final Creator<AdFilter> CREATOR = new Creator<AdFilter>() {
        @Override
        public AdFilter createFromParcel(Parcel in) {
            return new AdFilter(in);
        }

        @Override
        public AdFilter[] newArray(int size) {
            return new AdFilter[size];
        }
    };
    /**
     * Set only for map searches; isMapFilter tests exactly whether this is non-null.
     */
    public final MapRegion mMapRegion;
    public final BigDecimal mMinPrice;
    public final BigDecimal mMaxPrice;
    public final String mSearchString;
    public final boolean mOnlyExchange;
    /**
     * Extra filter parameters where one key may hold several values. Two filters must hold equal
     * multimaps to be equal.
     */
    @NonNull
    public final HashMultimap<String, String> mQueryParams;
    /**
     * Sort key. It defaults to "newest" in the Builder, and withSearchString changes it to
     * "relevant".
     */
    @NonNull
    public final String mOrder;
    /**
     * Sorted by city id in the Builder constructor, so the order in which cities were added does
     * not affect equals or hashCode.
     */
    @Deprecated
    public final List<AdCity> mCities;
    /**
     * -1 means no category is chosen; isOnlyCategory relies on this value.
     */
    public int mCategory = -1;
    public LocationArea location;
    public MapPolygon mapPolygon;
    public LocationFilterTable locationFilter;
    public boolean otherRegion;
    /**
     * Never null after the Parcel constructor, which replaces a missing list with an empty one.
     */
    @NonNull
    public ArrayList<SelectedCarCategory> carsMultiselect = new ArrayList<>();

    /**
     * Reads fields in the same order writeToParcel writes them. Reordering one side without the
     * other would misread every later field.
     */
    public AdFilter(Parcel in) {
        mMapRegion = in.readParcelable(MapRegion.class.getClassLoader());
        mCategory = in.readInt();
        mMinPrice = (BigDecimal) in.readSerializable();
        mMaxPrice = (BigDecimal) in.readSerializable();
        mSearchString = in.readString();
        mOnlyExchange = in.readByte() != 0;
        // The multimap is read back through Java serialization, so the cast holds because
        // writeToParcel wrote this field's HashMultimap.
        mQueryParams = (HashMultimap<String, String>) in.readSerializable();
        mOrder = in.readString();
        mCities = in.createTypedArrayList(AdCity.CREATOR);
        location = in.readParcelable(LocationArea.class.getClassLoader());
        mapPolygon = in.readParcelable(MapPolygon.class.getClassLoader());
        locationFilter = in.readParcelable(LocationFilterTable.class.getClassLoader());
        carsMultiselect = in.createTypedArrayList(SelectedCarCategory.CREATOR);
        // createTypedArrayList returns null when a null list was written. Replacing it with an
        // empty list keeps the @NonNull field non-null.
        if (carsMultiselect == null) {
            carsMultiselect = new ArrayList<>();
        }
    }

    /**
     * Takes the Builder's objects by reference, so the filter shares the Builder's multimap, city
     * list, location filter and car list.
     */
    public AdFilter(final Builder builder) {
        mCategory = builder.mCategory;
        mMinPrice = builder.mMinPrice;
        mMaxPrice = builder.mMaxPrice;
        mSearchString = builder.mSearchString;
        mOnlyExchange = builder.mOnlyExchange;
        mQueryParams = builder.mQueryParams;
        mMapRegion = builder.mMapRegion;
        mOrder = builder.mOrder;
        mCities = builder.mCities;
        location = builder.location;
        mapPolygon = builder.mMapPolygon;
        otherRegion = builder.otherRegion;
        locationFilter = builder.locationFilter;
        carsMultiselect = builder.carsMultiselect;
        // Sorts the shared city list in place by id, e.g. cities [5, 2] become [2, 5], which also
        // reorders the Builder's list.
        Collections.sort(mCities, (city, otherCity) -> Integer.compare(city.getCityId(), otherCity.getCityId()));
    }

    /**
     * Folds the fields together with the usual 31-multiplier scheme. The text uses a case-folding
     * hash and the location-filter ids are hashed in sorted order, to line up with how equals
     * compares them.
     */
    @Override
    public int hashCode() {
        int result = mMapRegion != null ? mMapRegion.hashCode() : 0;
        result = 31 * result + mCategory;
        result = 31 * result + (mMinPrice != null ? mMinPrice.hashCode() : 0);
        result = 31 * result + (mMaxPrice != null ? mMaxPrice.hashCode() : 0);
        result = 31 * result + (mSearchString != null ? caseInsensitiveHash(mSearchString) : 0);
        result = 31 * result + (mOnlyExchange ? 1 : 0);
        result = 31 * result + mQueryParams.hashCode();
        result = 31 * result + (mCities != null ? mCities.hashCode() : 0);
        result = 31 * result + mOrder.hashCode();
        result = 31 * result + (location != null ? location.hashCode() : 0);
        result = 31 * result + (mapPolygon != null ? mapPolygon.hashCode() : 0);
        // Sorts a copy, so the list returned by getSelectableIds is not reordered here.
        List<Long> sortedRegionIds = new ArrayList<>(locationFilter.getSelectableIds());
        Collections.sort(sortedRegionIds);
        result = 31 * result + sortedRegionIds.hashCode();
        result = 31 * result + carsMultiselect.hashCode();
        return result;
    }

    /**
     * Follows the String.hashCode formula, but over each character mapped to upper case and then
     * to lower case. This is the same folding that equalsIgnoreCase uses, so "Ab" and "aB" both
     * hash to 31*97+98 = 3105.
     */
    private static int caseInsensitiveHash(String value) {
        int h = 0;
        for (int i = 0; i < value.length(); i++) {
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(value.charAt(i)));
        }
        return h;
    }

    /**
     * Compares the cheap scalar fields first, then the nullable objects with null-safe checks, and
     * leaves the city list and location filter for last.
     */
    @Override
    public boolean equals(final Object aO) {
        if (this == aO) return true;
        if (aO == null || getClass() != aO.getClass()) return false;

        AdFilter adFilter = (AdFilter) aO;

        if (!mOrder.equals(adFilter.getOrder())) return false;
        if (mCategory != adFilter.mCategory) return false;
        if (mOnlyExchange != adFilter.mOnlyExchange) return false;
        if (!Objects.equals(mMapRegion, adFilter.mMapRegion)) return false;
        if (mapPolygon != null ? !mapPolygon.equals(adFilter.mapPolygon) : adFilter.mapPolygon != null)
            return false;
        if (!Objects.equals(mMinPrice, adFilter.mMinPrice)) return false;
        if (!Objects.equals(mMaxPrice, adFilter.mMaxPrice)) return false;
        // The text matches without regard to case, so "Phone" equals "phone". Two null strings
        // also match.
        if (mSearchString != null ? !mSearchString.equalsIgnoreCase(adFilter.mSearchString) : adFilter.mSearchString != null)
            return false;
        if (!mQueryParams.equals(adFilter.mQueryParams)) return false;
        if (!carsMultiselect.equals(adFilter.carsMultiselect)) return false;

        if (mCities == null && adFilter.mCities == null) {
            return true;
        } else if (mCities == null || adFilter.mCities == null) {
            return false;
        }

        if (!Objects.equals(location, adFilter.location)) return false;
        List<Long> regionIds = locationFilter.getSelectableIds();
        List<Long> newFilterRegionIds = adFilter.locationFilter.getSelectableIds();

        // Sorting both id lists lets the same selection made in a different order still compare
        // equal, e.g. [3, 1] and [1, 3].
        regionIds.sort(Long::compareTo);
        newFilterRegionIds.sort(Long::compareTo);
        if (!regionIds.equals(newFilterRegionIds)) return false;
        return mCities.equals(adFilter.mCities);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor. Prices and the query multimap are
     * written with Java serialization.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mMapRegion, flags);
        dest.writeInt(mCategory);
        dest.writeSerializable(mMinPrice);
        dest.writeSerializable(mMaxPrice);
        dest.writeString(mSearchString);
        // The flag is written as one byte, 1 or 0, and read back as true for any non-zero byte.
        dest.writeByte((byte) (mOnlyExchange ? 1 : 0));
        dest.writeSerializable(mQueryParams);
        dest.writeString(mOrder);
        dest.writeTypedList(mCities);
        dest.writeParcelable(location, flags);
        dest.writeParcelable(mapPolygon, flags);
        dest.writeParcelable(locationFilter, flags);
        dest.writeTypedList(carsMultiselect);
    }

    public boolean isOtherRegion() {
        return otherRegion;
    }

    @NonNull
    public String getOrder() {
        return mOrder;
    }

    public int getCategory() {
        return mCategory;
    }

    public BigDecimal getMinPrice() {
        return mMinPrice;
    }

    public BigDecimal getMaxPrice() {
        return mMaxPrice;
    }

    public String getSearchString() {
        return mSearchString;
    }

    public MapRegion getMapRegion() {
        return mMapRegion;
    }

    public boolean isOnlyExchange() {
        return mOnlyExchange;
    }

    @NonNull
    public HashMultimap<String, String> getQueryParams() {
        return mQueryParams;
    }

    public boolean isMapFilter() {
        return mMapRegion != null;
    }

    @Deprecated
    public List<AdCity> getCities() {
        return mCities;
    }

    public LocationArea getLocation() {
        return location;
    }

    public LocationFilterTable getLocationFilter() {
        return locationFilter;
    }

    @NonNull
    public ArrayList<SelectedCarCategory> getCarsMultiselect() {
        return carsMultiselect;
    }

    /**
     * True only when a category is set, exchange-only is off and the order is exactly "newest".
     * For example, category 12 with order "relevant" gives false.
     */
    public boolean isOnlyCategory() {
        return mCategory != -1 && !mOnlyExchange && "newest".equals(mOrder);
    }

    /**
     * Reports whether text, price, query parameters, exchange-only or a map region is set. A map
     * region counts only when viewType is not MAP. The category, order, area fields and car
     * selection are not checked.
     */
    public boolean isSetExceptCategory(ViewType viewType) {
        return mMinPrice != null
                || mMaxPrice != null
                || !TextUtils.isEmpty(mSearchString)
                || (viewType != ViewType.MAP && mMapRegion != null)
                || !mQueryParams.isEmpty()
                || mOnlyExchange;
    }

    /**
     * True when any one area kind is present: a named location, a non-empty location-filter
     * selection, a polygon or a non-empty city list.
     */
    public boolean hasArea() {
        return location != null || locationFilter.isNotEmpty() || mapPolygon != null || !getCities().isEmpty();
    }

    public MapPolygon getMapPolygon() {
        return mapPolygon;
    }

    /**
     * Mutable collector for AdFilter fields. Its defaults describe an unfiltered search ordered by
     * "newest" with no category (-1), and every collection starts empty rather than null.
     */
    public static final class Builder {
        @NonNull
        public ArrayList<SelectedCarCategory> carsMultiselect = new ArrayList<>();
        public MapRegion mMapRegion;
        @NonNull
        public String mOrder = "newest";
        public BigDecimal mMinPrice;
        public BigDecimal mMaxPrice;
        public int mCategory = -1;
        public String mSearchString;
        public boolean mOnlyExchange;
        public HashMultimap<String, String> mQueryParams = HashMultimap.create();
        @Deprecated
        public ArrayList<AdCity> mCities = new ArrayList<>();
        public LocationArea location;
        public MapPolygon mMapPolygon;
        public LocationFilterTable locationFilter = new LocationFilterTable();
        public boolean otherRegion = false;

        /**
         * Copies the given list. A non-empty list drops the location and polygon, while an empty
         * list leaves them as they are.
         */
        @Deprecated
        public Builder withCities(final List<AdCity> aCities) {
            mCities = new ArrayList<>(aCities);

            if(!aCities.isEmpty()){
                location = null;
                mMapPolygon = null;
            }

            return this;
        }

        public Builder withOrder(final String aOrder) {
            mOrder = aOrder;
            return this;
        }

        public Builder withCategory(final int val) {
            mCategory = val;
            return this;
        }

        @NonNull
        public Builder withMinPrice(final BigDecimal val) {
            mMinPrice = val;
            return this;
        }

        @NonNull
        public Builder withMaxPrice(final BigDecimal val) {
            mMaxPrice = val;
            return this;
        }

        /**
         * A non-null location first runs clearGeo, so no other area kind survives alongside it.
         * Passing null only unsets the location.
         */
        @NonNull
        public Builder withLocation(final LocationArea value){
            if(value != null){
                clearGeo();
            }

            this.location = value;

            return this;
        }

        /**
         * Works like withLocation: a non-null polygon clears the other area kinds first, and null
         * only unsets the polygon.
         */
        @NonNull
        public Builder withMapPolygon(MapPolygon value){
            if(value != null){
                clearGeo();
            }

            this.mMapPolygon = value;

            return this;
        }

        /**
         * Also forces the order to "relevant", so call order matters.
         * withOrder("newest").withSearchString("x") ends with "relevant", but the reverse order
         * ends with "newest".
         */
        @NonNull
        public Builder withSearchString(final String val) {
            mSearchString = val;
            mOrder = "relevant";
            return this;
        }

        @NonNull
        public Builder withOnlyExchange(final boolean val) {
            mOnlyExchange = val;
            return this;
        }

        @NonNull
        public Builder withCoordinate(MapRegion value) {
            mMapRegion = value;
            return this;
        }

        /**
         * Keeps the caller's multimap itself, so later changes to it show up in any filter built
         * from this Builder.
         */
        @NonNull
        public Builder withQueryParams(@NonNull final HashMultimap<String, String> val) {
            mQueryParams = val;
            return this;
        }

        /**
         * Unlike withLocation and withMapPolygon, this replaces only the location filter and
         * leaves the other area kinds in place.
         */
        public Builder withLocationFilter(LocationFilterTable locationFilter){
            this.locationFilter = locationFilter;
            return this;
        }

        @NonNull
        public Builder withCarsMultiselect(@NonNull List<SelectedCarCategory> selection) {
            carsMultiselect = new ArrayList<>(selection);
            return this;
        }

        /**
         * Resets all area kinds, using fresh empty collections rather than null so that hasArea
         * and hashCode can still call methods on them.
         */
        public Builder clearGeo(){
            location = null;
            mCities = new ArrayList<>();
            locationFilter = new LocationFilterTable();
            mMapPolygon = null;

            return this;
        }

        /**
         * Copies every field of an existing filter so it can be changed and rebuilt. The query
         * parameters, cities and cars go into new collections, but the location filter, location
         * and polygon objects are shared with the source filter.
         */
        public Builder withFilter(AdFilter filter){
            this.mMapRegion = filter.getMapRegion();
            this.mOrder = filter.getOrder();
            this.mCategory = filter.getCategory();
            this.mMinPrice = filter.getMinPrice();
            this.mMaxPrice = filter.getMaxPrice();
            this.mSearchString = filter.getSearchString();
            this.mOnlyExchange = filter.isOnlyExchange();
            this.mQueryParams = HashMultimap.create(filter.getQueryParams());
            this.mCities = new ArrayList<>(filter.getCities());
            this.location = filter.location;
            this.mMapPolygon = filter.mapPolygon;
            this.otherRegion = filter.otherRegion;
            this.locationFilter = filter.locationFilter;
            this.carsMultiselect = new ArrayList<>(filter.carsMultiselect);

            return this;
        }

        @NonNull
        public AdFilter build() {
            return new AdFilter(this);
        }
    }
}
