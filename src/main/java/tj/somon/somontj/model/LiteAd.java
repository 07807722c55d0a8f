/*
 * Holds one listing advert as a Realm row keyed by internalKey, with every stored field private
 * and reached through getters and setters. Many boolean columns have both an is- and a get-
 * getter, and inPremium and inTop each have a second pair of accessor names as well; every such
 * pair reads and writes the same column. Prices are parsed on each read by the private
 * toBigDecimal, which returns null instead of throwing. labels is copied on every read and write,
 * while the other lists are handed out and stored as they are.
 */
package tj.somon.somontj.model;

import android.text.TextUtils;

import com.syverix.domain.Label;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import tj.somon.somontj.domain.entity.CreditAttribute;
import tj.somon.somontj.model.advert.CloudinaryVideo;

/**
 * An advert as shown in listings. The stored fields are the columns of
 * io.realm.tj_somon_somontj_model_LiteAdRealmProxy; price and startPrice are kept as the server's strings and
 * read as numbers.
 */
@RealmClass
public class LiteAd extends RealmObject implements Serializable {

    /**
     * This is the primary key: Realm holds one row per key value, so ads meant to be stored side
     * by side need different keys, and id alone cannot tell them apart.
     */
    @PrimaryKey
    private String internalKey = "";
    /**
     * A stored sort position, independent of id and of the creation and raise dates.
     */
    private long order;
    /**
     * The advert's id is a plain column with no unique constraint, so the same id can be stored in
     * more than one row under different internal keys.
     */
    private int id;
    private String title;
    /**
     * getPriceString returns this text unchanged, and getPrice parses it again on each call, so
     * the number is never cached.
     */
    private String price;
    private String priceShort;
    private String startPrice;
    /**
     * currencyId and the currency text are separate columns with separate setters; neither is
     * derived from the other.
     */
    private int currencyId;
    private String price_description;
    private boolean isFromPrice;
    /**
     * Separate from favorite: each of the two columns has its own setter, and neither updates the
     * other.
     */
    private boolean favorite_sometimes;
    private String thumbUrl;
    private int imagesCount;
    /**
     * cityId is a bare number, while cityInternal links a City row; the two are set independently.
     */
    private int cityId;
    private boolean notPaid;
    private String deferred_remove_info;
    private int status;
    /**
     * java.util.Date columns; either may be null.
     */
    private Date created;
    private Date raised;
    private boolean showPublishTime;
    private String description;
    private String creditType;
    private String creditLink;
    private CreditAttribute creditAttrs;
    private boolean isFloorPlanEnabled;
    private String virtualTourLink;
    private boolean isDisallowChat;
    private String whatsapp;
    /**
     * Lists start empty rather than null, so a new ad can be iterated at once; setImages,
     * setAttrsVisible, setDistrictIds and setDistricts store whatever list they are given, null
     * included.
     */
    private RealmList<String> images = new RealmList<>();
    /**
     * Read and written only through getLabels and setLabels, which copy the elements in and out.
     */
    private RealmList<Label> labels = new RealmList<>();
    private RealmList<AttributeVisible> attrsVisible = new RealmList<>();
    /**
     * District ids as plain integers, stored apart from the linked District rows in districts.
     */
    private RealmList<Integer> districtIds = new RealmList<>();
    private Coordinates coordinates;
    private int category;
    private boolean isPhoneHidden;
    private CloudinaryVideo cloudinaryVideo;
    private String youtubeLink;
    private String viewType;
    private String recombeeSource;
    private String salary;
    private String currency;
    private boolean hidden;
    /**
     * Display strings stored next to price and startPrice; setting one never changes the other.
     */
    private String priceText;
    private String startPriceText;
    private String cityAndTimeText;
    /**
     * Exposed as getCity and setCity; cityId is a separate column.
     */
    private City cityInternal;
    private RealmList<District> districts = new RealmList<>();
    private String listId;
    private boolean jobRubric;
    private boolean serviceRubric;
    private User user;
    private boolean inPremium;
    private boolean inTop;
    /**
     * These flags are stored with the row, so they keep their value until a setter changes them.
     */
    private boolean viewed;
    private boolean favorite;
    private boolean newAd;

    @Ignore
    private String slug;
    @Ignore
    private ReviewsSummaryLite reviewsSummary;
    @Ignore
    private SocialProof socialProof;

    public String getInternalKey() { return internalKey; }
    public void setInternalKey(String internalKey) { this.internalKey = internalKey; }

    public long getOrder() { return order; }
    public void setOrder(long order) { this.order = order; }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }

    /** The price as a number; null when the server string is empty or no number. */
    public BigDecimal getPrice() { return toBigDecimal(price); }
    /**
     * Lets a caller tell a missing price (null) from one that does not parse, such as "abc";
     * getPrice reports both as null.
     */
    public String getPriceString() { return price; }
    public void setPrice(String price) { this.price = price; }

    public String getPriceShort() { return priceShort; }
    public void setPriceShort(String priceShort) { this.priceShort = priceShort; }

    /**
     * Parsed like getPrice: "2500" gives 2500 and "2500.5" gives 2500.5, while null, an empty
     * string or "from 2500" give null.
     */
    public BigDecimal getStartPrice() { return toBigDecimal(startPrice); }
    public String getStartPriceString() { return startPrice; }
    public void setStartPrice(String startPrice) { this.startPrice = startPrice; }

    public int getCurrencyId() { return currencyId; }
    public void setCurrencyId(int currencyId) { this.currencyId = currencyId; }

    public String getPrice_description() { return price_description; }
    public void setPrice_description(String price_description) { this.price_description = price_description; }

    public boolean isFromPrice() { return isFromPrice; }
    public void setFromPrice(boolean fromPrice) { isFromPrice = fromPrice; }

    /**
     * Two getters for one column, so both JavaBean naming styles find it; the same holds for each
     * is/get pair below.
     */
    public boolean isFavorite_sometimes() { return favorite_sometimes; }
    public boolean getFavorite_sometimes() { return favorite_sometimes; }
    public void setFavorite_sometimes(boolean favorite_sometimes) { this.favorite_sometimes = favorite_sometimes; }

    public String getThumbUrl() { return thumbUrl; }
    public void setThumbUrl(String thumbUrl) { this.thumbUrl = thumbUrl; }

    public int getImagesCount() { return imagesCount; }
    public void setImagesCount(int imagesCount) { this.imagesCount = imagesCount; }

    public int getCityId() { return cityId; }
    public void setCityId(int cityId) { this.cityId = cityId; }

    public boolean isNotPaid() { return notPaid; }
    public boolean getNotPaid() { return notPaid; }
    public void setNotPaid(boolean notPaid) { this.notPaid = notPaid; }

    public String getDeferred_remove_info() { return deferred_remove_info; }
    public void setDeferred_remove_info(String deferred_remove_info) { this.deferred_remove_info = deferred_remove_info; }

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }

    public Date getCreated() { return created; }
    public void setCreated(Date created) { this.created = created; }

    public Date getRaised() { return raised; }
    public void setRaised(Date raised) { this.raised = raised; }

    public boolean isShowPublishTime() { return showPublishTime; }
    public boolean getShowPublishTime() { return showPublishTime; }
    public void setShowPublishTime(boolean showPublishTime) { this.showPublishTime = showPublishTime; }

    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }

    public String getCreditType() { return creditType; }
    public void setCreditType(String creditType) { this.creditType = creditType; }

    public String getCreditLink() { return creditLink; }
    public void setCreditLink(String creditLink) { this.creditLink = creditLink; }

    public CreditAttribute getCreditAttrs() { return creditAttrs; }
    public void setCreditAttrs(CreditAttribute creditAttrs) { this.creditAttrs = creditAttrs; }

    /** A credit offer is attached when the server names a credit type. */
    public boolean isInCreditBank() { return !TextUtils.isEmpty(creditType); }

    public boolean isFloorPlanEnabled() { return isFloorPlanEnabled; }
    public boolean getFloorPlanEnabled() { return isFloorPlanEnabled; }
    public void setFloorPlanEnabled(boolean floorPlanEnabled) { isFloorPlanEnabled = floorPlanEnabled; }

    public String getVirtualTourLink() { return virtualTourLink; }
    public void setVirtualTourLink(String virtualTourLink) { this.virtualTourLink = virtualTourLink; }

    public boolean isDisallowChat() { return isDisallowChat; }
    public boolean getDisallowChat() { return isDisallowChat; }
    public void setDisallowChat(boolean disallowChat) { isDisallowChat = disallowChat; }

    public String getWhatsapp() { return whatsapp; }
    public void setWhatsapp(String whatsapp) { this.whatsapp = whatsapp; }

    public RealmList<String> getImages() { return images; }
    public void setImages(RealmList<String> images) { this.images = images; }

    /** A copy of the labels; changes to it do not reach this ad. */
    public List<Label> getLabels() { return new ArrayList<>(labels); }
    /**
     * Copies the given elements into a fresh RealmList, so later changes to the caller's list do
     * not reach this ad; null leaves the ad with no labels.
     */
    public void setLabels(List<Label> labels) {
        this.labels = new RealmList<>();
        if (labels != null) this.labels.addAll(labels);
    }

    /**
     * Unlike labels, this list is returned as stored, so adding to it changes the ad's own list.
     */
    public RealmList<AttributeVisible> getAttrsVisible() { return attrsVisible; }
    public void setAttrsVisible(RealmList<AttributeVisible> attrsVisible) { this.attrsVisible = attrsVisible; }

    public RealmList<Integer> getDistrictIds() { return districtIds; }
    public void setDistrictIds(RealmList<Integer> districtIds) { this.districtIds = districtIds; }

    public Coordinates getCoordinates() { return coordinates; }
    public void setCoordinates(Coordinates coordinates) { this.coordinates = coordinates; }

    public int getCategory() { return category; }
    public void setCategory(int category) { this.category = category; }

    public boolean isPhoneHidden() { return isPhoneHidden; }
    public boolean getPhoneHidden() { return isPhoneHidden; }
    public void setPhoneHidden(boolean phoneHidden) { isPhoneHidden = phoneHidden; }

    public CloudinaryVideo getCloudinaryVideo() { return cloudinaryVideo; }
    public void setCloudinaryVideo(CloudinaryVideo cloudinaryVideo) { this.cloudinaryVideo = cloudinaryVideo; }

    public String getYoutubeLink() { return youtubeLink; }
    public void setYoutubeLink(String youtubeLink) { this.youtubeLink = youtubeLink; }

    public String getViewType() { return viewType; }
    public void setViewType(String viewType) { this.viewType = viewType; }

    public String getRecombeeSource() { return recombeeSource; }
    public void setRecombeeSource(String recombeeSource) { this.recombeeSource = recombeeSource; }

    public String getSalary() { return salary; }
    public void setSalary(String salary) { this.salary = salary; }

    public String getCurrency() { return currency; }
    public void setCurrency(String currency) { this.currency = currency; }

    public boolean isHidden() { return hidden; }
    public boolean getHidden() { return hidden; }
    public void setHidden(boolean hidden) { this.hidden = hidden; }

    public String getPriceText() { return priceText; }
    public void setPriceText(String priceText) { this.priceText = priceText; }

    public String getStartPriceText() { return startPriceText; }
    public void setStartPriceText(String startPriceText) { this.startPriceText = startPriceText; }

    public String getCityAndTimeText() { return cityAndTimeText; }
    public void setCityAndTimeText(String cityAndTimeText) { this.cityAndTimeText = cityAndTimeText; }

    /**
     * The field is named cityInternal but is read and written as city.
     */
    public City getCity() { return cityInternal; }
    public void setCity(City city) { cityInternal = city; }

    public RealmList<District> getDistricts() { return districts; }
    public void setDistricts(RealmList<District> districts) { this.districts = districts; }

    public String getListId() { return listId; }
    public void setListId(String listId) { this.listId = listId; }

    public boolean isJobRubric() { return jobRubric; }
    public boolean getJobRubric() { return jobRubric; }
    public void setJobRubric(boolean jobRubric) { this.jobRubric = jobRubric; }

    public boolean isServiceRubric() { return serviceRubric; }
    public boolean getServiceRubric() { return serviceRubric; }
    public void setServiceRubric(boolean serviceRubric) { this.serviceRubric = serviceRubric; }

    public User getUser() { return user; }
    public void setUser(User user) { this.user = user; }
    /** The seller's verified flag, kept on the user since schema 47; false without a user. */
    public boolean isUserVerified() { return user != null && user.isVerified(); }

    public boolean isInPremium() { return inPremium; }
    public boolean getInPremium() { return inPremium; }
    public void setInPremium(boolean inPremium) { this.inPremium = inPremium; }
    /**
     * isPremium and setPremium are a second name pair for the inPremium column, so
     * setPremium(true) makes isInPremium true as well.
     */
    public boolean isPremium() { return inPremium; }
    public void setPremium(boolean premium) { inPremium = premium; }

    public boolean isInTop() { return inTop; }
    public boolean getInTop() { return inTop; }
    public void setInTop(boolean inTop) { this.inTop = inTop; }
    /**
     * The inTop column has the same aliasing: setTop(true) makes isInTop and getInTop true.
     */
    public boolean isTop() { return inTop; }
    public void setTop(boolean top) { inTop = top; }

    public boolean isViewed() { return viewed; }
    public boolean getViewed() { return viewed; }
    public void setViewed(boolean viewed) { this.viewed = viewed; }

    public boolean isFavorite() { return favorite; }
    public boolean getFavorite() { return favorite; }
    public void setFavorite(boolean favorite) { this.favorite = favorite; }

    public boolean isNewAd() { return newAd; }
    public boolean getNewAd() { return newAd; }
    public void setNewAd(boolean newAd) { this.newAd = newAd; }

    public String getSlug() { return slug; }
    public void setSlug(String slug) { this.slug = slug; }

    public ReviewsSummaryLite getReviewsSummary() { return reviewsSummary; }
    public void setReviewsSummary(ReviewsSummaryLite reviewsSummary) { this.reviewsSummary = reviewsSummary; }

    public SocialProof getSocialProof() { return socialProof; }
    public void setSocialProof(SocialProof socialProof) { this.socialProof = socialProof; }

    /**
     * Uses new BigDecimal(String), which accepts plain or exponent forms such as "12.5" or "1E3"
     * but throws on spaces, grouping commas or currency signs, e.g. "1 000"; each such throw is
     * turned into null.
     */
    private static BigDecimal toBigDecimal(String value) {
        // TextUtils.isEmpty is true for null and for an empty string, so neither reaches the
        // parser.
        if (TextUtils.isEmpty(value)) return null;
        try {
            return new BigDecimal(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
