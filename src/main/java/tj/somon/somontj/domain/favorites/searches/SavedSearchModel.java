/*
 * Represents one saved search as Gson reads it: id, total ad count, ids of new ads, raw query,
 * push flag and verbose titles keyed by string. equals and hashCode use only the id, raw query,
 * titles and new-ad list, so models that differ only in count, push flag or verbose titles compare
 * equal. ERROR and EMPTY are shared instances told apart by their ids.
 */
package tj.somon.somontj.domain.favorites.searches;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SavedSearchModel implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("adverts_cnt")
    private int totalAvertCount;
    @SerializedName("new_adverts")
    private List<Integer> newAds = new ArrayList<>();
    @SerializedName("raw_query")
    private String rawQuery;
    @SerializedName("push_active")
    private boolean pushActive;
    @SerializedName("verbose_title")
    private Map<String, Attribute> verboseTitles;

    /**
     * Has no serialized name and is not filled from the verbose_title map here; setTitles assigns
     * it.
     */
    public List<Attribute> mTitles;

    /**
     * Each sentinel is an anonymous subclass whose initializer sets the id. Because equals
     * compares getClass(), neither sentinel equals a plain SavedSearchModel, even one with the
     * same id.
     */
    public static final SavedSearchModel ERROR = new SavedSearchModel() {
        {
            this.setId(-666);
        }
    };
    public static final SavedSearchModel EMPTY = new SavedSearchModel() {
        {
            this.setId(-1);
        }
    };

    public boolean isPushActive() {
        return pushActive;
    }

    public void setPushActive(final boolean aPushActive) {
        pushActive = aPushActive;
    }

    public int getTotalAvertCount() {
        return totalAvertCount;
    }

    public void setTotalAvertCount(final int aTotalAvertCount) {
        this.totalAvertCount = aTotalAvertCount;
    }

    public String getRawQuery() {
        return rawQuery;
    }

    public void setRawQuery(final String aRawQuery) {
        this.rawQuery = aRawQuery;
    }

    public int getId() {
        return id;
    }

    public void setId(final int aId) {
        this.id = aId;
    }

    public List<Attribute> getTitles() {
        return mTitles;
    }

    public Map<String, Attribute> getVerboseTitles() {
        return verboseTitles;
    }

    public void setTitles(final List<Attribute> aTitles) {
        mTitles = aTitles;
    }

    public List<Integer> getNewAds() {
        return newAds;
    }

    public void setNewAds(final List<Integer> aNewAds) {
        newAds = aNewAds;
    }

    /**
     * Gives 0 while newAds is still its default empty list; passing null to setNewAds makes this
     * throw NullPointerException.
     */
    public int getNewCount() {
        return newAds.size();
    }

    @Override
    public boolean equals(final Object aO) {
        if (this == aO) return true;
        if (aO == null || getClass() != aO.getClass()) return false;

        SavedSearchModel that = (SavedSearchModel) aO;

        if (id != that.id) return false;
        if (!Objects.equals(rawQuery, that.rawQuery)) return false;
        if (!Objects.equals(mTitles, that.mTitles)) return false;
        return Objects.equals(newAds, that.newAds);
    }

    /**
     * Hashes the same four fields that equals compares, using 31 as the multiplier. With rawQuery
     * null, id 5 and both lists null: 0, then 5, then 155, then 4805.
     */
    @Override
    public int hashCode() {
        int result = rawQuery != null ? rawQuery.hashCode() : 0;
        result = 31 * result + id;
        result = 31 * result + (mTitles != null ? mTitles.hashCode() : 0);
        result = 31 * result + (newAds != null ? newAds.hashCode() : 0);
        return result;
    }
}
