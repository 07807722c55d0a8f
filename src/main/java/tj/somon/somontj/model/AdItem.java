/*
 * Holds one classified ad as a Realm model that Gson also fills from the server's JSON, with
 * @SerializedName mapping JSON keys and two @JsonAdapter classes converting the user and
 * city_districts values. Every public getter and setter goes through a realmGet$/realmSet$ pair at
 * the end of the class, and those pairs read and write the plain fields, so a managed Realm proxy
 * that overrides them receives all access. Several values are kept as text and decoded on each
 * read: price strings into BigDecimal, the attributes JSON into a map, districts and uploaded
 * image ids as delimited lists, and the location filter as Gson JSON. Fields marked @Ignore hold
 * in-memory state only. On a managed instance, changing any field or list needs an open Realm
 * write transaction.
 */
package tj.somon.somontj.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.syverix.domain.Label;
import com.syverix.domain.LocationFilter;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import io.realm.tj_somon_somontj_model_AdItemRealmProxyInterface;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import tj.somon.somontj.domain.UserPermissions;
import tj.somon.somontj.domain.remote.WaitingTransaction;
import tj.somon.somontj.model.advert.CloudinaryVideo;
import tj.somon.somontj.model.advert.Slug;
import tj.somon.somontj.model.advert.Vin;
import tj.somon.somontj.model.advert.VinStatus;
import tj.somon.somontj.retrofit.deserializer.CityDistrictsAdapter;
import tj.somon.somontj.retrofit.deserializer.MyAdsUserAdapter;

/**
 * Registered as a Realm model. Equality and hashing depend only on id, and the constructors seed
 * defaults for many columns, including empty lists, so most list getters return a usable list on a
 * fresh unmanaged object.
 */
@RealmClass
public class AdItem extends RealmObject implements tj_somon_somontj_model_AdItemRealmProxyInterface {

    /**
     * Realm primary key, so each stored row has a distinct id. Realm does not allow the primary
     * key of a managed object to be changed, so setId and realmSet$id are only usable on unmanaged
     * instances. isNewAd compares this value with originalId.
     */
    @PrimaryKey
    public int id;

    @Index
    @JsonAdapter(MyAdsUserAdapter.class)
    @SerializedName("user")
    private int authorId;
    @SerializedName("cloudinary_video")
    private CloudinaryVideo cloudinaryVideo;
    /**
     * Joined with id by getUrl to build the ad's path, so a change here changes the shared link.
     */
    public String slug;
    public int status;
    public String phone;

    /**
     * Both constructors start this at -1. That value stays when neither the JSON nor setCity
     * supplies a city.
     */
    public int city;

    /**
     * Kept as text and parsed on every getPrice call. Nothing checks the format when it is
     * written, so a non-numeric string only fails at read time.
     */
    private String price;
    public String squareMeterPrice;

    /**
     * Indexed for Realm queries. This class writes it only through setRaiseDate and has no public
     * getter for it.
     */
    @Index
    public Date raiseDate;
    public int category;
    public boolean viewed;
    public int hitCount;
    public int phoneHitCount;

    /**
     * Filled from all_images. Callers read it through getImages, which returns detached copies
     * when this object is managed, so changes made to that result are not stored.
     */
    @SerializedName("all_images")
    private RealmList<AdImage> images;
    /**
     * Kept apart from the images list and written only by setImagesCount. This class never derives
     * it from the list's size, so the two can differ.
     */
    public int mImagesCount;
    public Author mAuthor;

    public boolean dirty;

    @Ignore
    public boolean mEnabled = true;
    @Ignore
    public boolean mSelected = false;
    @Ignore
    public boolean mSelectable = true;

    public String updloadedImages; // a semicolon separated list of ids

    /**
     * Holds any caller object attached with withTag. Like the flags above it is not persisted, so
     * it is lost when the item is reloaded.
     */
    @Ignore
    public Object mTag;

    public boolean in_top;

    public boolean inPremium;

    /**
     * premiumRemains and premiumRemainsDate, like topRemains with top_remains_dt and paid_remains
     * with paid_remains_dt, are written by separate setters. No code here derives the text form
     * from the Date form or the reverse.
     */
    public String premiumRemains;

    public Date premiumRemainsDate;

    /**
     * Date text that getLongFollowingLifting parses into epoch form each time it is asked.
     */
    public String followingLifting;

    public String topRemains;

    public String paid_remains;

    public Date paid_remains_dt;

    public Date top_remains_dt;

    public boolean inPaid;

    public boolean inPaidPosing;

    public String paidPostingBefore;

    public boolean notPaid;

    @SerializedName("location")
    public String location;

    public boolean allow_deferred_remove;
    public boolean allow_cancel_remove;

    /**
     * Any non-empty text here makes isDeleted return true. Null and "" both count as not deleted.
     */
    public String deferred_remove_info;

    public String generalUuid;

    public String authorUuid;

    public boolean exchange;


    @SerializedName("price_description")
    private String priceDescription;

    public String title;
    public String description;

    /**
     * Mapped from price_from. isPriceFrom returns it unchanged.
     */
    @SerializedName("price_from")
    public boolean isPriceFrom;

    public boolean negotiable_price;
    /**
     * Kept in the server's text form. getLongCreatedDate parses it on demand and returns 0 when it
     * is null or cannot be parsed.
     */
    public String createdDate;

    public boolean hasTop;

    @SerializedName("salary_min")
    private String salaryMin;

    @SerializedName("salary_max")
    private String salaryMax;

    @SerializedName("salary")
    private String salary;

    @SerializedName("currency")
    private String currency;

    /**
     * Parsed like price: getStartPrice returns null for empty text and a BigDecimal otherwise.
     */
    @SerializedName("start_price")
    private String startPrice;

    public String moderatorComment;
    @SerializedName("item_link_name")
    public String itemLinkName;

    public boolean hidePhone;

    @SerializedName("coordinates")
    private Coordinates mCoordinates;

    public String mCoordinatesTitle;

    @SerializedName("thumb_url")
    private String mThumbUrl;

    public int originalId;

    public String article;

    /**
     * Filled through CityDistrictsAdapter during Gson parsing, or by addDistricts. getDistricts
     * expects comma-separated integers such as "3,0,7".
     */
    @SerializedName("city_districts")
    @JsonAdapter(CityDistrictsAdapter.class)
    private String cityDistricts;

    /**
     * Both constructors start this as an empty RealmList, so on objects built by them it is never
     * null.
     */
    public RealmList<Association> association;

    @SerializedName("videos")
    private RealmList<VideoApp> videos;

    public String video_link;

    /**
     * Raw category text. getRootCategoryType maps it through Slug.getSlugByValue on every call
     * rather than caching the result.
     */
    @SerializedName("category_type")
    private String rootCategoryType;

    public String itemLink;

    public boolean mFavorite;

    @SerializedName("credit_type")
    private String creditType;

    @SerializedName("credit_link")
    private String creditLink;

    /**
     * A nullable Boolean. The constructors set it to false, but setZeelmeCreditAllowed accepts
     * null, and hasZeelmeCreditAllowed passes the value on without unwrapping it.
     */
    @SerializedName("zeelme_credit_allowed")
    private Boolean zeelmeCreditAllowed;

    @SerializedName("disallow_chat")
    private boolean disallowChat;

    /**
     * Both constructors replace this with a new UserPermissions, so a fresh object has one even
     * when the JSON has no permissions key.
     */
    @SerializedName("permissions")
    private UserPermissions permissions;

    /**
     * Returned as is by isShowWhatsapp, so it can be null after a null is stored, even though the
     * constructors start it at false.
     */
    @SerializedName("show_whatsapp_btn")
    private Boolean isShowWhatsapp;

    /**
     * The constructors set this explicitly to null. isFloorPlanEnabled reads null as false.
     */
    @SerializedName("is_flatplan")
    private Boolean isFloorPlanEnabled;

    /**
     * Starts as an empty list. getFlags returns this live list, so a caller that edits it changes
     * the stored flags.
     */
    @SerializedName("flags")
    private RealmList<String> flags;

    @SerializedName("whatsapp")
    private String whatsapp;

    /**
     * No constructor sets this field, so it is null until JSON or setDelivery supplies a value.
     * hasDelivery reads null as false. It is a separate field from isHasDelivery, and no code here
     * links the two.
     */
    @SerializedName("isDelivery")
    private Boolean isDelivery;

    @SerializedName("hasVirtualTourLink")
    private String virtualTourLink;

    /**
     * -1 is the constructors' default, left in place when the JSON has no currency_id.
     */
    @SerializedName("currency_id")
    private int currencyId;

    public String imei;

    /**
     * Accessed only through getLabels and setLabels, which copy Label objects in both directions
     * instead of sharing the caller's instances.
     */
    @SerializedName("labels")
    private RealmList<Label> labels;

    public RealmList<ImeiInfoField> imeiInfoFields;

    public RealmList<ImeiInfoField> benchmarkInfoFields;

    @SerializedName("new_in_stock_label")
    public Boolean newInStockLabel;

    @SerializedName("new_to_order_label")
    public Boolean newToOrderLabel;

    @SerializedName("has_vin")
    private Boolean hasVin;

    /**
     * vinDocuments and vinDocumentsIds are independent lists, both filled from JSON or their own
     * setters. Nothing here keeps the ids matched to the documents.
     */
    @SerializedName("vin_documents")
    private RealmList<Vin> vinDocuments;

    /**
     * No getter here; written through setCarCheckReport.
     */
    public CarCheckReport carCheckReport;

    @SerializedName("vin_documents_ids")
    private RealmList<Long> vinDocumentsIds;

    @SerializedName("vin")
    private VinStatus vinStatus;

    @SerializedName("placement")
    private RealmList<Placement> placement;

    /**
     * JSON object text. Pass it to the static getAttributesMap to get key/value pairs.
     */
    public String attributes;

    @SerializedName("can_change_rubric")
    private boolean editCanChangeRubric;

    @SerializedName("status_description")
    private RealmList<String> statusDescription;

    @SerializedName("waiting_transactions")
    private RealmList<WaitingTransaction> waitingTransactions;

    /**
     * A nullable Boolean. The constructors start it at false, and isImeiChecked reads null as
     * false.
     */
    public Boolean isImeiChecked;

    public boolean is_editable;

    /**
     * Neither constructor sets this list, so it starts null. addPanoramaLink and setPanoramaLinks
     * create it when missing, and getPanoramaLinks can return null before either has run.
     */
    @SerializedName("panorama")
    private RealmList<String> panoramaLinks;

    // LocationFilter serialized as JSON
    private String locationFilter;

    public boolean isFreeStuffRubric;

    /**
     * isHasCarCheck, isHasDelivery and isHasOnlineViewing are plain booleans with no JSON name.
     * They default to false and are set only through their setters.
     */
    public boolean isHasCarCheck;

    public boolean isHasDelivery;

    public boolean isHasOnlineViewing;

    /**
     * Mapped from show_success and reached through isNeedShowSuccess and setNeedShowSuccess.
     */
    @SerializedName("show_success")
    private boolean needShowSuccess;

    /**
     * Gson calls this no-argument constructor and then overwrites only the keys present in the
     * JSON, so keys that are absent keep the defaults set here. The defaults are -1 for city and
     * currencyId, empty lists for most list columns, "" for whatsapp and false for most flags.
     * images, panoramaLinks, waitingTransactions and isDelivery are left null.
     */
    public AdItem() {
        super();
        // On a Realm proxy instance the object context is injected first, so the proxy is ready
        // before the realmSet$ calls below reach its overridden setters. On a plain instance this
        // step is skipped.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // -1 serves as the "not set" city, as opposed to 0.
        realmSet$city(-1);
        // These columns are written as null on purpose, so a value left from field initialisation
        // cannot carry over.
        realmSet$salaryMin(null);
        realmSet$salaryMax(null);
        realmSet$salary(null);
        realmSet$currency(null);
        realmSet$startPrice(null);
        realmSet$squareMeterPrice(null);
        realmSet$article(null);
        realmSet$itemLink(null);
        realmSet$isHasOnlineViewing(false);
        // Each list default is a new RealmList, so no two instances ever share a list object.
        realmSet$association(new RealmList<>());
        realmSet$videos(new RealmList<>());
        realmSet$rootCategoryType(null);
        realmSet$isFloorPlanEnabled(null);
        realmSet$flags(new RealmList<>());
        // whatsapp starts as "", so getWhatsapp returns an empty string rather than null until
        // JSON or a setter changes it.
        realmSet$whatsapp("");
        realmSet$isShowWhatsapp(false);
        realmSet$imei(null);
        realmSet$isImeiChecked(false);
        realmSet$imeiInfoFields(new RealmList<>());
        realmSet$benchmarkInfoFields(new RealmList<>());
        realmSet$newInStockLabel(false);
        realmSet$newToOrderLabel(false);
        // currencyId uses the same -1 default as city.
        realmSet$currencyId(-1);
        realmSet$permissions(new UserPermissions());
        realmSet$labels(new RealmList<>());
        realmSet$hasVin(false);
        realmSet$zeelmeCreditAllowed(false);
        realmSet$vinDocuments(new RealmList<>());
        realmSet$placement(new RealmList<>());
        realmSet$statusDescription(new RealmList<>());
        realmSet$vinDocumentsIds(new RealmList<>());
        realmSet$vinStatus(null);
        realmSet$editCanChangeRubric(false);
    }

    /**
     * Applies exactly the same defaults as the no-argument constructor and then the id. A column
     * added to one constructor's list has to be added to the other by hand.
     */
    public AdItem(int aId) {
        super();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$city(-1);
        realmSet$salaryMin(null);
        realmSet$salaryMax(null);
        realmSet$salary(null);
        realmSet$currency(null);
        realmSet$startPrice(null);
        realmSet$squareMeterPrice(null);
        realmSet$article(null);
        realmSet$itemLink(null);
        realmSet$isHasOnlineViewing(false);
        realmSet$association(new RealmList<>());
        realmSet$videos(new RealmList<>());
        realmSet$rootCategoryType(null);
        realmSet$isFloorPlanEnabled(null);
        realmSet$flags(new RealmList<>());
        realmSet$whatsapp("");
        realmSet$isShowWhatsapp(false);
        realmSet$imei(null);
        realmSet$isImeiChecked(false);
        realmSet$imeiInfoFields(new RealmList<>());
        realmSet$benchmarkInfoFields(new RealmList<>());
        realmSet$newInStockLabel(false);
        realmSet$newToOrderLabel(false);
        realmSet$currencyId(-1);
        realmSet$permissions(new UserPermissions());
        realmSet$labels(new RealmList<>());
        realmSet$hasVin(false);
        realmSet$zeelmeCreditAllowed(false);
        realmSet$vinDocuments(new RealmList<>());
        realmSet$placement(new RealmList<>());
        realmSet$statusDescription(new RealmList<>());
        realmSet$vinDocumentsIds(new RealmList<>());
        realmSet$vinStatus(null);
        realmSet$editCanChangeRubric(false);

        // Only id is assigned, and originalId stays 0, so isNewAd is true for this object only
        // when aId is 0.
        realmSet$id(aId);
    }

    public RealmList<String> getStatusDescription() {
        return realmGet$statusDescription();
    }

    public RealmList<Placement> getPlacement() {
        return realmGet$placement();
    }

    public void setPlacement(RealmList<Placement> placement) {
        realmSet$placement(placement);
    }

    public RealmList<WaitingTransaction> getWaitingTransactions() {
        return realmGet$waitingTransactions();
    }

    public void setWaitingTransactions(RealmList<WaitingTransaction> waitingTransactions) {
        realmSet$waitingTransactions(waitingTransactions);
    }

    /**
     * Returns the stored Boolean without converting null, unlike isImeiChecked and
     * isFloorPlanEnabled.
     */
    public Boolean hasZeelmeCreditAllowed() {
        return realmGet$zeelmeCreditAllowed();
    }

    /**
     * Reads the plain isHasDelivery field. hasDelivery reads the separate nullable isDelivery
     * field, and the two can disagree.
     */
    public boolean isHasDelivery() {
        return realmGet$isHasDelivery();
    }

    public boolean isPriceFrom() {
        return realmGet$isPriceFrom();
    }

    public void setHasDelivery(boolean hasDelivery) {
        realmSet$isHasDelivery(hasDelivery);
    }

    public boolean isHasCarCheck() {
        return realmGet$isHasCarCheck();
    }

    public void setHasCarCheck(boolean hasCarCheck) {
        realmSet$isHasCarCheck(hasCarCheck);
    }

    public boolean isHasOnlineViewing() {
        return realmGet$isHasOnlineViewing();
    }

    public void setHasOnlineViewing(boolean hasOnlineViewing) {
        realmSet$isHasOnlineViewing(hasOnlineViewing);
    }

    public void setZeelmeCreditAllowed(Boolean zeelmeCreditAllowed) {
        realmSet$zeelmeCreditAllowed(zeelmeCreditAllowed);
    }

    public String getSalaryMin() {
        return realmGet$salaryMin();
    }

    public void setSalaryMin(String salaryMin) {
        realmSet$salaryMin(salaryMin);
    }

    public String getSalaryMax() {
        return realmGet$salaryMax();
    }

    public void setSalaryMax(String salaryMax) {
        realmSet$salaryMax(salaryMax);
    }

    public String getSalary() {
        return realmGet$salary();
    }

    public void setSalary(String salary) {
        realmSet$salary(salary);
    }

    public String getCurrency() {
        return realmGet$currency();
    }

    public void setCurrency(String currency) {
        realmSet$currency(currency);
    }

    /**
     * Returns the raw Boolean. Callers that unbox it need to allow for null once setHasVin(null)
     * has run.
     */
    public Boolean hasVin() {
        return realmGet$hasVin();
    }

    public void setHasVin(Boolean hasVin) {
        realmSet$hasVin(hasVin);
    }

    /**
     * Appends a 3D tour link unless it is already there. Must run inside a Realm write transaction
     * for a managed item.
     */
    public void addPanoramaLink(String link) {
        // The list is created on first use because neither constructor creates it.
        if (realmGet$panoramaLinks() == null) {
            realmSet$panoramaLinks(new RealmList<>());
        }
        // The contains check keeps the list free of duplicates: adding "a" twice still leaves one
        // "a".
        if (!realmGet$panoramaLinks().contains(link)) {
            realmGet$panoramaLinks().add(link);
        }
    }

    /** Removes every occurrence of the link; a missing list or link changes nothing. */
    public void removePanoramaLink(String link) {
        if (realmGet$panoramaLinks() != null) {
            // Each remove call deletes only the first match and returns whether it found one, so
            // the loop runs until no match remains. For ["a","b","a"], removing "a" takes two
            // successful passes and then one that returns false, leaving ["b"].
            while (realmGet$panoramaLinks().remove(link)) {
                // keep removing duplicates
            }
        }
    }

    /**
     * Returns the live list, or null when no panorama link has been set yet.
     */
    public List<String> getPanoramaLinks() {
        return realmGet$panoramaLinks();
    }

    /**
     * Replaces the contents in place: an existing list is cleared and refilled rather than
     * swapped, so a managed Realm list keeps its identity. With ["a","b"] stored,
     * setPanoramaLinks(["c"]) leaves ["c"]. On a managed item this needs a write transaction, like
     * addPanoramaLink.
     */
    public void setPanoramaLinks(List<String> aPanoramaLinks) {
        if (realmGet$panoramaLinks() == null) {
            realmSet$panoramaLinks(new RealmList<>());
        } else {
            realmGet$panoramaLinks().clear();
        }

        realmGet$panoramaLinks().addAll(aPanoramaLinks);
    }

    public int getCurrencyId() {
        return realmGet$currencyId();
    }

    public void setCurrencyId(int currencyId) {
        realmSet$currencyId(currencyId);
    }

    public RealmList<Vin> getVinDocuments() {
        return realmGet$vinDocuments();
    }

    public void setVinDocuments(RealmList<Vin> vinDocuments) {
        realmSet$vinDocuments(vinDocuments);
    }

    /**
     * Returns the same live list as getVinDocumentsIds.
     */
    public RealmList<Long> getVinDocumentIds() {
        return realmGet$vinDocumentsIds();
    }

    /** Same list as getVinDocumentIds, paired with setVinDocumentsIds for property access. */
    public RealmList<Long> getVinDocumentsIds() {
        return realmGet$vinDocumentsIds();
    }

    public void setVinDocumentsIds(RealmList<Long> vinDocumentsIds) {
        realmSet$vinDocumentsIds(vinDocumentsIds);
    }

    public VinStatus getVinStatus() {
        return realmGet$vinStatus();
    }

    public void setVinStatus(VinStatus status) {
        realmSet$vinStatus(status);
    }

    public boolean isNeedShowSuccess() {
        return realmGet$needShowSuccess();
    }

    public void setNeedShowSuccess(boolean needShowSuccess) {
        realmSet$needShowSuccess(needShowSuccess);
    }

    public void setCarCheckReport(CarCheckReport carCheckReport) {
        realmSet$carCheckReport(carCheckReport);
    }

    public RealmList<VideoApp> getVideos() {
        return realmGet$videos();
    }

    public void setVideos(RealmList<VideoApp> videos) {
        realmSet$videos(videos);
    }

    public CloudinaryVideo getCloudinaryVideo() {
        return realmGet$cloudinaryVideo();
    }

    public void setCloudinaryVideo(CloudinaryVideo cloudinaryVideo) {
        realmSet$cloudinaryVideo(cloudinaryVideo);
    }

    public String getVideoLink() {
        return realmGet$video_link();
    }

    public void setVideoLink(final String aVideo_link) {
        realmSet$video_link(aVideo_link);
    }

    public void setPaidRemains(final String aPaidRemains) {
        realmSet$paid_remains(aPaidRemains);
    }

    public void setPaidRemainsDateTime(final Date aPaidRemains) {
        realmSet$paid_remains_dt(aPaidRemains);
    }

    public void setTopRemainsDateTime(final Date aTopRemains) {
        realmSet$top_remains_dt(aTopRemains);
    }

    /**
     * Converts the stored text to a Slug on every call. Whatever getSlugByValue returns for
     * unknown or null text is passed straight to the caller.
     */
    public Slug getRootCategoryType() {
        return Slug.getSlugByValue(realmGet$rootCategoryType());
    }

    public void setRootCategoryType(String rootCategoryType) {
        realmSet$rootCategoryType(rootCategoryType);
    }

    public UserPermissions getPermissions() {
        return realmGet$permissions();
    }

    public void setPermissions(UserPermissions permissions) {
        realmSet$permissions(permissions);
    }

    public Boolean isShowWhatsapp() {
        return realmGet$isShowWhatsapp();
    }

    public void setShowWhatsapp(Boolean showWhatsapp) {
        realmSet$isShowWhatsapp(showWhatsapp);
    }

    /**
     * Static helper that turns an attributes JSON object into a map of strings. Null input returns
     * an immutable empty map, while every other path returns a new HashMap the caller can change.
     */
    public static Map<String, String> getAttributesMap(String attributes) {
        if (attributes == null) {
            return Collections.emptyMap();
        }

        Map<String, String> attrsMap = new HashMap<>();
        try {
            // Malformed text throws JSONException here. The catch below only logs it, so the
            // caller receives a map with whatever entries were read before the failure, often
            // none.
            JSONObject attrsJson = new JSONObject(attributes);
            Iterator<String> keys = attrsJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // A JSON null becomes "", and other values are taken in string form. For
                // {"rooms":3,"floor":null} the map holds rooms→"3" and floor→"".
                String attributeValue = attrsJson.isNull(key) ? "" : attrsJson.getString(key);
                attrsMap.put(key, attributeValue);
            }
        } catch (JSONException ex) {
            Timber.d("AdItem getAttributesMap %s", ex.getMessage());
        }

        return attrsMap;
    }

    /**
     * Hashes only the id, widened to long, in line with equals, which also compares only ids. Two
     * items with id 42 always get the same hash code.
     */
    @Override
    public int hashCode() {
        return Long.valueOf(realmGet$id()).hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AdItem target = (AdItem) obj;
        return isValid(this) && isValid(target) && realmGet$id() == target.realmGet$id();
    }

    public Author getAuthor() {
        return realmGet$mAuthor();
    }

    public void setAuthor(final Author aAuthor) {
        realmSet$mAuthor(aAuthor);
    }

    /**
     * True when originalId matches id. With both at 0, as on a freshly built object, it is true;
     * with id 42 and originalId 17 it is false.
     */
    public boolean isNewAd() {
        return realmGet$originalId() == realmGet$id();
    }

    /**
     * Reads the deferred-removal text through its getter. The item counts as deleted as soon as
     * any non-empty text is present.
     */
    public boolean isDeleted() {
        return !TextUtils.isEmpty(getDeferred_remove_info());
    }

    public boolean isTop() {
        return realmGet$in_top();
    }

    public void setIn_top(final boolean aIn_top) {
        realmSet$in_top(aIn_top);
    }

    public boolean isPremium() {
        return realmGet$inPremium();
    }

    public void setPremium(final boolean inPremium) {
        realmSet$inPremium(inPremium);
    }

    public void setPremiumRemains(final String premiumRemains) {
        realmSet$premiumRemains(premiumRemains);
    }

    public void setPremiumRemainsDate(Date date) {
        realmSet$premiumRemainsDate(date);
    }

    public void setNotPaid(final boolean notPaid) {
        realmSet$notPaid(notPaid);
    }

    public int getOriginalId() {
        return realmGet$originalId();
    }

    public void setOriginalId(final int aOriginalId) {
        realmSet$originalId(aOriginalId);
    }

    public boolean isHidePhone() {
        return realmGet$hidePhone();
    }

    public void setHidePhone(boolean hidePhone) {
        realmSet$hidePhone(hidePhone);
    }

    public void setIs_editable(boolean is_editable) {
        realmSet$is_editable(is_editable);
    }

    public String getPriceDescription() {
        return realmGet$priceDescription();
    }

    public void setPriceDescription(String priceDescription) {
        realmSet$priceDescription(priceDescription);
    }

    public int getHitCount() {
        return realmGet$hitCount();
    }

    public void setHitCount(final int aHitCount) {
        realmSet$hitCount(aHitCount);
    }

    public void setPhoneHitCount(final int aPhoneHitCount) {
        realmSet$phoneHitCount(aPhoneHitCount);
    }

    public int getStatus() {
        return realmGet$status();
    }

    public void setStatus(final int aStatus) {
        realmSet$status(aStatus);
    }

    public String getSlug() {
        return realmGet$slug();
    }

    public void setSlug(final String aSlug) {
        realmSet$slug(aSlug);
    }

    /**
     * A null Boolean counts as false, so callers can use the result directly as a primitive.
     */
    public boolean isImeiChecked() {
        if (realmGet$isImeiChecked() != null) {
            return realmGet$isImeiChecked();
        } else {
            return false;
        }
    }

    public void setImeiChecked(Boolean imeiChecked) {
        realmSet$isImeiChecked(imeiChecked);
    }

    /**
     * Goes through getImages, so on a managed object the whole list is copied just to read the
     * first URL. Returns "" rather than null when the list is null or empty.
     */
    public String getMainImageUrl() {
        List<AdImage> adImages = getImages();
        if (adImages != null && adImages.size() > 0) {
            return adImages.get(0).getUrl();
        } else {
            return "";
        }
    }

    /**
     * Delegates parsing to the converter from AppCustomization. A null date or a ParseException
     * gives 0, and the exception is only logged at verbose level, so 0 also stands for
     * "unparseable".
     */
    public long getLongCreatedDate() {
        if (realmGet$createdDate() != null) {
            try {
                return AppCustomization.getApiConverter().parseDateAsEpoch(realmGet$createdDate());
            } catch (ParseException e) {
                Timber.v(e, "AdItem.getLongCreatedDate: %s", realmGet$createdDate());
                return 0;
            }
        } else {
            return 0;
        }
    }

    public String getFollowingLifting() {
        return realmGet$followingLifting();
    }

    public void setFollowingLifting(final String aFollowingLifting) {
        realmSet$followingLifting(aFollowingLifting);
    }

    /**
     * Works like getLongCreatedDate but returns a boxed Long. A null value or a parse failure both
     * give 0L.
     */
    public Long getLongFollowingLifting() {
        if (realmGet$followingLifting() != null) {
            try {
                return AppCustomization.getApiConverter().parseDateAsEpoch(realmGet$followingLifting());
            } catch (ParseException e) {
                Timber.v(e, "AdItem.getLongFollowingLifting: %s", realmGet$followingLifting());
            }
        }
        return 0L;
    }

    public boolean isNegotiablePrice() {
        return realmGet$negotiable_price();
    }

    public void setNegotiablePrice(boolean negotiable_price) {
        realmSet$negotiable_price(negotiable_price);
    }

    public void setModeratorComment(final String aModeratorComment) {
        realmSet$moderatorComment(aModeratorComment);
    }

    public boolean isExchange() {
        return realmGet$exchange();
    }

    public void setExchange(boolean exchange) {
        realmSet$exchange(exchange);
    }

    public boolean isFreeStuff() {
        return realmGet$isFreeStuffRubric();
    }

    public void setFreeStuff(boolean freeStuffRubric) {
        realmSet$isFreeStuffRubric(freeStuffRubric);
    }

    public String getAttributes() {
        return realmGet$attributes();
    }

    public void setAttributes(String attributes) {
        realmSet$attributes(attributes);
    }

    public void setLocation(String location) {
        realmSet$location(location);
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public int getCategory() {
        return realmGet$category();
    }

    public void setCategory(int category) {
        realmSet$category(category);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public int getCity() {
        return realmGet$city();
    }

    public void setCity(int city) {
        realmSet$city(city);
    }

    /**
     * Decodes the stored JSON into a new LocationFilter on every call. Changes to the returned
     * object are not saved unless it is passed back through setLocationFilter.
     */
    public LocationFilter getLocationFilter() {
        if(realmGet$locationFilter() == null) return null;
        return new Gson().fromJson(realmGet$locationFilter(), LocationFilter.class);
    }

    /**
     * Null clears the stored text. Any other filter is encoded with a fresh Gson and stored as
     * JSON text.
     */
    public void setLocationFilter(LocationFilter lf) {
        if(lf == null) {
            realmSet$locationFilter(null);
            return;
        }
        realmSet$locationFilter(new Gson().toJson(lf));
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    /**
     * Empty or null text gives null. Other text goes straight into new BigDecimal, which keeps its
     * scale ("12500.50" stays 12500.50) and throws NumberFormatException for non-numeric text.
     */
    public BigDecimal getPrice() {
        if (TextUtils.isEmpty(realmGet$price())) {
            return null;
        }
        return new BigDecimal(realmGet$price());
    }

    public void setPrice(String price) {
        realmSet$price(price);
    }

    /**
     * Same rules as getPrice, applied to startPrice.
     */
    public BigDecimal getStartPrice() {
        if (TextUtils.isEmpty(realmGet$startPrice())) {
            return null;
        }
        return new BigDecimal(realmGet$startPrice());
    }

    public void setStartPrice(String price) {
        realmSet$startPrice(price);
    }

    public String getSquareMeterPrice() {
        return realmGet$squareMeterPrice();
    }

    public void setSquareMeterPrice(String squareMeterPrice) {
        realmSet$squareMeterPrice(squareMeterPrice);
    }

    public int getAuthorId() {
        return realmGet$authorId();
    }

    public void setAuthorId(final int aAuthorId) {
        realmSet$authorId(aAuthorId);
    }

    /**
     * Adds exactly one slash between the server address and the path whether or not the address
     * already ends in "/". With id 42 and slug red-bike the result ends in adv/42_red-bike/.
     */
    public String getUrl() {
        String serverAddress = AppCustomization.getServerAddress();
        if (serverAddress.endsWith("/")) {
            return serverAddress + "adv/" + realmGet$id() + "_" + realmGet$slug() + "/";
        }
        return serverAddress + "/adv/" + realmGet$id() + "_" + realmGet$slug() + "/";
    }

    public void setTopRemains(final String topRemains) {
        realmSet$topRemains(topRemains);
    }

    public Coordinates getCoordinates() {
        return realmGet$mCoordinates();
    }

    public void setCoordinates(final Coordinates aCoordinates) {
        realmSet$mCoordinates(aCoordinates);
    }

    public String getCoordinatesTitle() {
        return realmGet$mCoordinatesTitle();
    }

    public void setCoordinatesTitle(String coordinatesTitle) {
        realmSet$mCoordinatesTitle(coordinatesTitle);
    }

    public void setCreatedDate(final String aCreatedDate) {
        realmSet$createdDate(aCreatedDate);
    }

    public void setUpdloadedImages(final String aUpdloadedImages) {
        realmSet$updloadedImages(aUpdloadedImages);
    }

    public void setRaiseDate(final Date aRaiseDate) {
        realmSet$raiseDate(aRaiseDate);
    }

    public void setAllow_deferred_remove(final boolean aAllow_deferred_remove) {
        realmSet$allow_deferred_remove(aAllow_deferred_remove);
    }

    public void setAllow_cancel_remove(final boolean aAllow_cancel_remove) {
        realmSet$allow_cancel_remove(aAllow_cancel_remove);
    }

    public String getDeferred_remove_info() {
        return realmGet$deferred_remove_info();
    }

    public void setDeferred_remove_info(final String aDeferred_remove_info) {
        realmSet$deferred_remove_info(aDeferred_remove_info);
    }

    public String getArticle() {
        return realmGet$article();
    }

    public void setArticle(String article) {
        realmSet$article(article);
    }

    public String getThumbUrl() {
        return realmGet$mThumbUrl();
    }

    public void setThumbUrl(final String aThumbUrl) {
        realmSet$mThumbUrl(aThumbUrl);
    }

    /**
     * Replaces the district string with the array's values joined by commas. A null array leaves
     * the current value unchanged, and an empty array stores "".
     */
    public void addDistricts(final JSONArray aDistricts) {
        if (aDistricts != null) {
            int length = aDistricts.length();
            Integer[] districts = new Integer[length];
            for (int i = 0; i < length; i++) {
                // optInt gives 0 for a value that is not a number, so [3,"x",7] is stored as
                // "3,0,7".
                districts[i] = aDistricts.optInt(i);
            }
            realmSet$cityDistricts(TextUtils.join(",", districts));
        }
    }

    public String getCityDistricts() {
        return realmGet$cityDistricts();
    }

    /**
     * Splits the comma-separated text back into ints. Null or "" gives an empty array, and "3,0,7"
     * gives {3,0,7}.
     */
    public int[] getDistricts() {
        String dis = getCityDistricts();
        if (TextUtils.isEmpty(dis)) {
            return new int[0];
        } else {
            String[] distrSplit = dis.split(",");
            int[] districts = new int[distrSplit.length];
            for (int i = 0; i < distrSplit.length; i++) {
                // Integer.parseInt throws NumberFormatException for a segment that is not an
                // integer, and a leading or trailing space in a segment counts as not an integer.
                districts[i] = Integer.parseInt(distrSplit[i]);
            }
            return districts;
        }
    }

    /**
     * RealmObject.getRealm returns null for an unmanaged object. A managed object's images are
     * copied with copyFromRealm, so the caller gets detached AdImage objects that stay readable
     * after the Realm closes, and edits to them are not saved.
     */
    public List<AdImage> getImages() {
        if (getRealm() != null) {
            return realmGet$images() != null ? getRealm().copyFromRealm(realmGet$images()) : null;
        } else {
            return realmGet$images();
        }
    }

    /**
     * Replaces the list reference. Unlike setPanoramaLinks and setLabels it does not refill an
     * existing list.
     */
    public void setImages(RealmList<AdImage> images) {
        realmSet$images(images);
    }

    /**
     * Returns the semicolon-separated entries as strings: "5;9" gives {"5","9"}, and null or ""
     * gives an empty array.
     */
    public String[] getUploadedImageId() {
        if (TextUtils.isEmpty(realmGet$updloadedImages())) {
            return new String[0];
        } else {
            return realmGet$updloadedImages().split(";");
        }
    }

    /**
     * Appends each id, adding a ";" before it whenever the string is already non-empty. Starting
     * from "", ids 5 and 9 give "5" and then "5;9"; starting from "5", id 9 gives "5;9". Each step
     * calls realmSet$ again, so a managed item needs a write transaction.
     */
    public void addUploadedImageId(int... aIds) {
        if (TextUtils.isEmpty(realmGet$updloadedImages())) {
            // Normalises null to "" so the length check below can run. When no ids are passed,
            // this step alone turns a null value into "".
            realmSet$updloadedImages("");
        }
        for (int id : aIds) {
            if (realmGet$updloadedImages().length() > 0) {
                realmSet$updloadedImages(realmGet$updloadedImages() + ";");
            }

            realmSet$updloadedImages(realmGet$updloadedImages() + String.valueOf(id));
        }
    }

    public void setImagesCount(final int aImagesCount) {
        realmSet$mImagesCount(aImagesCount);
    }

    public boolean isDisallowChat() {
        return realmGet$disallowChat();
    }

    /** Same flag as isDisallowChat, under the name Kotlin callers use as a property. */
    public boolean getDisallowChat() {
        return realmGet$disallowChat();
    }

    public void setDisallowChat(final boolean aDisallow_chat) {
        realmSet$disallowChat(aDisallow_chat);
    }

    public void setInPaid(boolean inPaid) {
        realmSet$inPaid(inPaid);
    }

    public void setInPaidPosing(boolean inPaidPosing) {
        realmSet$inPaidPosing(inPaidPosing);
    }

    public void setPaidPostingBefore(String paidPostingBefore) {
        realmSet$paidPostingBefore(paidPostingBefore);
    }

    public void setCreditType(String creditType) {
        realmSet$creditType(creditType);
    }

    public void setCreditLink(String creditLink) {
        realmSet$creditLink(creditLink);
    }

    public String getCreditType() {
        return realmGet$creditType();
    }

    public String getCreditLink() {
        return realmGet$creditLink();
    }

    public String getVirtualTourLink() {
        return realmGet$virtualTourLink();
    }

    public void setVirtualTourLink(String virtualTourLink) {
        realmSet$virtualTourLink(virtualTourLink);
    }

    public String getItemLink() {
        return realmGet$itemLink();
    }

    public void setItemLink(String itemLink) {
        realmSet$itemLink(itemLink);
    }

    /**
     * Reads the nullable isDelivery field and treats null as false, so the result is never null.
     */
    public Boolean hasDelivery() {
        return realmGet$isDelivery() != null && realmGet$isDelivery();
    }

    public void setDelivery(Boolean delivery) {
        realmSet$isDelivery(delivery);
    }

    public String getWhatsapp() {
        return realmGet$whatsapp();
    }

    public void setWhatsapp(String whatsapp) {
        realmSet$whatsapp(whatsapp);
    }

    public String getImei() {
        return realmGet$imei();
    }

    public void setImei(String imei) {
        realmSet$imei(imei);
    }

    public RealmList<ImeiInfoField> getImeiInfoFields() {
        return realmGet$imeiInfoFields();
    }

    public void setImeiInfoFields(RealmList<ImeiInfoField> imeiInfoFields) {
        realmSet$imeiInfoFields(imeiInfoFields);
    }

    public RealmList<ImeiInfoField> getBenchmarkInfoFields() {
        return realmGet$benchmarkInfoFields();
    }

    public void setBenchmarkInfoFields(RealmList<ImeiInfoField> benchmarkInfoFields) {
        realmSet$benchmarkInfoFields(benchmarkInfoFields);
    }

    /**
     * A null flag counts as false.
     */
    public boolean isFloorPlanEnabled() {
        if (realmGet$isFloorPlanEnabled() != null) {
            return realmGet$isFloorPlanEnabled();
        } else {
            return false;
        }
    }

    public void setFloorPlanEnabled(Boolean floorPlanEnabled) {
        realmSet$isFloorPlanEnabled(floorPlanEnabled);
    }

    public boolean isEditCanChangeRubric() {
        return realmGet$editCanChangeRubric();
    }

    public void setEditCanChangeRubric(boolean editCanChangeRubric) {
        realmSet$editCanChangeRubric(editCanChangeRubric);
    }

    /**
     * Returns the live list rather than a copy.
     */
    public List<String> getFlags() {
        return realmGet$flags();
    }

    public void setFlags(RealmList<String> flags) {
        realmSet$flags(flags);
    }

    // Returns unmanaged copies of the labels
    public List<Label> getLabels() {
        List<Label> result = new ArrayList<>();
        // realmGet$labels returns a raw RealmList, so the loop casts it to RealmList<Label>. Each
        // label is rebuilt from its text and color.
        if (!realmGet$labels().isEmpty()) {
            for (Label label : (RealmList<Label>) realmGet$labels()) {
                result.add(new Label(label.getText(), label.getColor()));
            }
        }
        return result;
    }

    /**
     * Clears the stored list in place and then adds copies built from a no-argument Label, so the
     * caller's Label objects are never attached to this item. Passing null or an empty list leaves
     * the list empty, and on a managed item the call needs a write transaction.
     */
    public void setLabels(List<Label> labels) {
        realmGet$labels().clear();
        if (labels != null && !labels.isEmpty()) {
            for (Label label : labels) {
                Label copy = new Label();
                copy.setText(label.getText());
                copy.setColor(label.getColor());
                realmGet$labels().add(copy);
            }
        }
    }

    /**
     * True only for non-null, non-empty creditType. creditLink is not checked.
     */
    public boolean hasCreditStatus() {
        return realmGet$creditType() != null && !realmGet$creditType().isEmpty();
    }

    public Object getTag() {
        return mTag;
    }

    /**
     * Returns this so that tagging can be chained, as in list.add(item.withTag(x)). The tag is not
     * persisted.
     */
    public AdItem withTag(final Object aTag) {
        mTag = aTag;
        return this;
    }

    /**
     * The realmGet$ methods from here to the end read the plain fields directly. Because every
     * public accessor above calls them rather than the fields, a Realm proxy that overrides them
     * handles all reads of a managed item.
     */
    @Override
    public boolean realmGet$allow_cancel_remove() {
        return allow_cancel_remove;
    }

    @Override
    public boolean realmGet$allow_deferred_remove() {
        return allow_deferred_remove;
    }

    @Override
    public String realmGet$article() {
        return article;
    }

    @Override
    public RealmList realmGet$association() {
        return association;
    }

    @Override
    public String realmGet$attributes() {
        return attributes;
    }

    @Override
    public int realmGet$authorId() {
        return authorId;
    }

    @Override
    public String realmGet$authorUuid() {
        return authorUuid;
    }

    @Override
    public RealmList realmGet$benchmarkInfoFields() {
        return benchmarkInfoFields;
    }

    @Override
    public CarCheckReport realmGet$carCheckReport() {
        return carCheckReport;
    }

    @Override
    public int realmGet$category() {
        return category;
    }

    @Override
    public int realmGet$city() {
        return city;
    }

    @Override
    public String realmGet$cityDistricts() {
        return cityDistricts;
    }

    @Override
    public CloudinaryVideo realmGet$cloudinaryVideo() {
        return cloudinaryVideo;
    }

    @Override
    public String realmGet$createdDate() {
        return createdDate;
    }

    @Override
    public String realmGet$creditLink() {
        return creditLink;
    }

    @Override
    public String realmGet$creditType() {
        return creditType;
    }

    @Override
    public String realmGet$currency() {
        return currency;
    }

    @Override
    public int realmGet$currencyId() {
        return currencyId;
    }

    @Override
    public String realmGet$deferred_remove_info() {
        return deferred_remove_info;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public boolean realmGet$dirty() {
        return dirty;
    }

    @Override
    public boolean realmGet$disallowChat() {
        return disallowChat;
    }

    @Override
    public boolean realmGet$editCanChangeRubric() {
        return editCanChangeRubric;
    }

    @Override
    public boolean realmGet$exchange() {
        return exchange;
    }

    @Override
    public RealmList realmGet$flags() {
        return flags;
    }

    @Override
    public String realmGet$followingLifting() {
        return followingLifting;
    }

    @Override
    public String realmGet$generalUuid() {
        return generalUuid;
    }

    @Override
    public boolean realmGet$hasTop() {
        return hasTop;
    }

    @Override
    public Boolean realmGet$hasVin() {
        return hasVin;
    }

    @Override
    public boolean realmGet$hidePhone() {
        return hidePhone;
    }

    @Override
    public int realmGet$hitCount() {
        return hitCount;
    }

    /**
     * The getters and equals read the id through this method, so on a managed item they see the
     * stored value rather than the Java field.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public RealmList realmGet$images() {
        return images;
    }

    @Override
    public String realmGet$imei() {
        return imei;
    }

    @Override
    public RealmList realmGet$imeiInfoFields() {
        return imeiInfoFields;
    }

    @Override
    public boolean realmGet$inPaid() {
        return inPaid;
    }

    @Override
    public boolean realmGet$inPaidPosing() {
        return inPaidPosing;
    }

    @Override
    public boolean realmGet$inPremium() {
        return inPremium;
    }

    @Override
    public boolean realmGet$in_top() {
        return in_top;
    }

    @Override
    public Boolean realmGet$isDelivery() {
        return isDelivery;
    }

    @Override
    public Boolean realmGet$isFloorPlanEnabled() {
        return isFloorPlanEnabled;
    }

    @Override
    public boolean realmGet$isFreeStuffRubric() {
        return isFreeStuffRubric;
    }

    @Override
    public boolean realmGet$isHasCarCheck() {
        return isHasCarCheck;
    }

    @Override
    public boolean realmGet$isHasDelivery() {
        return isHasDelivery;
    }

    @Override
    public boolean realmGet$isHasOnlineViewing() {
        return isHasOnlineViewing;
    }

    @Override
    public Boolean realmGet$isImeiChecked() {
        return isImeiChecked;
    }

    @Override
    public boolean realmGet$isPriceFrom() {
        return isPriceFrom;
    }

    @Override
    public Boolean realmGet$isShowWhatsapp() {
        return isShowWhatsapp;
    }

    @Override
    public boolean realmGet$is_editable() {
        return is_editable;
    }

    @Override
    public String realmGet$itemLink() {
        return itemLink;
    }

    @Override
    public String realmGet$itemLinkName() {
        return itemLinkName;
    }

    /**
     * Returns the raw RealmList type required by the proxy interface, which is why getLabels casts
     * it.
     */
    @Override
    public RealmList realmGet$labels() {
        return labels;
    }

    @Override
    public String realmGet$location() {
        return location;
    }

    @Override
    public String realmGet$locationFilter() {
        return locationFilter;
    }

    @Override
    public Author realmGet$mAuthor() {
        return mAuthor;
    }

    @Override
    public Coordinates realmGet$mCoordinates() {
        return mCoordinates;
    }

    @Override
    public String realmGet$mCoordinatesTitle() {
        return mCoordinatesTitle;
    }

    @Override
    public boolean realmGet$mFavorite() {
        return mFavorite;
    }

    @Override
    public int realmGet$mImagesCount() {
        return mImagesCount;
    }

    @Override
    public String realmGet$mThumbUrl() {
        return mThumbUrl;
    }

    @Override
    public String realmGet$moderatorComment() {
        return moderatorComment;
    }

    @Override
    public boolean realmGet$needShowSuccess() {
        return needShowSuccess;
    }

    @Override
    public boolean realmGet$negotiable_price() {
        return negotiable_price;
    }

    @Override
    public Boolean realmGet$newInStockLabel() {
        return newInStockLabel;
    }

    @Override
    public Boolean realmGet$newToOrderLabel() {
        return newToOrderLabel;
    }

    @Override
    public boolean realmGet$notPaid() {
        return notPaid;
    }

    @Override
    public int realmGet$originalId() {
        return originalId;
    }

    @Override
    public String realmGet$paidPostingBefore() {
        return paidPostingBefore;
    }

    @Override
    public String realmGet$paid_remains() {
        return paid_remains;
    }

    @Override
    public Date realmGet$paid_remains_dt() {
        return paid_remains_dt;
    }

    /**
     * Can return null, because no constructor sets panoramaLinks.
     */
    @Override
    public RealmList realmGet$panoramaLinks() {
        return panoramaLinks;
    }

    @Override
    public UserPermissions realmGet$permissions() {
        return permissions;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public int realmGet$phoneHitCount() {
        return phoneHitCount;
    }

    @Override
    public RealmList realmGet$placement() {
        return placement;
    }

    @Override
    public String realmGet$premiumRemains() {
        return premiumRemains;
    }

    @Override
    public Date realmGet$premiumRemainsDate() {
        return premiumRemainsDate;
    }

    @Override
    public String realmGet$price() {
        return price;
    }

    @Override
    public String realmGet$priceDescription() {
        return priceDescription;
    }

    @Override
    public Date realmGet$raiseDate() {
        return raiseDate;
    }

    @Override
    public String realmGet$rootCategoryType() {
        return rootCategoryType;
    }

    @Override
    public String realmGet$salary() {
        return salary;
    }

    @Override
    public String realmGet$salaryMax() {
        return salaryMax;
    }

    @Override
    public String realmGet$salaryMin() {
        return salaryMin;
    }

    @Override
    public String realmGet$slug() {
        return slug;
    }

    @Override
    public String realmGet$squareMeterPrice() {
        return squareMeterPrice;
    }

    @Override
    public String realmGet$startPrice() {
        return startPrice;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public RealmList realmGet$statusDescription() {
        return statusDescription;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$topRemains() {
        return topRemains;
    }

    @Override
    public Date realmGet$top_remains_dt() {
        return top_remains_dt;
    }

    @Override
    public String realmGet$updloadedImages() {
        return updloadedImages;
    }

    @Override
    public String realmGet$video_link() {
        return video_link;
    }

    @Override
    public RealmList realmGet$videos() {
        return videos;
    }

    @Override
    public boolean realmGet$viewed() {
        return viewed;
    }

    @Override
    public RealmList realmGet$vinDocuments() {
        return vinDocuments;
    }

    @Override
    public RealmList realmGet$vinDocumentsIds() {
        return vinDocumentsIds;
    }

    @Override
    public VinStatus realmGet$vinStatus() {
        return vinStatus;
    }

    @Override
    public String realmGet$virtualTourLink() {
        return virtualTourLink;
    }

    @Override
    public RealmList realmGet$waitingTransactions() {
        return waitingTransactions;
    }

    @Override
    public String realmGet$whatsapp() {
        return whatsapp;
    }

    @Override
    public Boolean realmGet$zeelmeCreditAllowed() {
        return zeelmeCreditAllowed;
    }

    /**
     * The realmSet$ methods from here on assign the plain fields. On a managed item the proxy
     * versions write to the database, which requires a write transaction, so every public setter
     * above inherits that rule.
     */
    @Override
    public void realmSet$allow_cancel_remove(boolean allow_cancel_remove) {
        this.allow_cancel_remove = allow_cancel_remove;
    }

    @Override
    public void realmSet$allow_deferred_remove(boolean allow_deferred_remove) {
        this.allow_deferred_remove = allow_deferred_remove;
    }

    @Override
    public void realmSet$article(String article) {
        this.article = article;
    }

    @Override
    public void realmSet$association(RealmList association) {
        this.association = association;
    }

    @Override
    public void realmSet$attributes(String attributes) {
        this.attributes = attributes;
    }

    @Override
    public void realmSet$authorId(int authorId) {
        this.authorId = authorId;
    }

    @Override
    public void realmSet$authorUuid(String authorUuid) {
        this.authorUuid = authorUuid;
    }

    @Override
    public void realmSet$benchmarkInfoFields(RealmList benchmarkInfoFields) {
        this.benchmarkInfoFields = benchmarkInfoFields;
    }

    @Override
    public void realmSet$carCheckReport(CarCheckReport carCheckReport) {
        this.carCheckReport = carCheckReport;
    }

    @Override
    public void realmSet$category(int category) {
        this.category = category;
    }

    @Override
    public void realmSet$city(int city) {
        this.city = city;
    }

    @Override
    public void realmSet$cityDistricts(String cityDistricts) {
        this.cityDistricts = cityDistricts;
    }

    @Override
    public void realmSet$cloudinaryVideo(CloudinaryVideo cloudinaryVideo) {
        this.cloudinaryVideo = cloudinaryVideo;
    }

    @Override
    public void realmSet$createdDate(String createdDate) {
        this.createdDate = createdDate;
    }

    @Override
    public void realmSet$creditLink(String creditLink) {
        this.creditLink = creditLink;
    }

    @Override
    public void realmSet$creditType(String creditType) {
        this.creditType = creditType;
    }

    @Override
    public void realmSet$currency(String currency) {
        this.currency = currency;
    }

    @Override
    public void realmSet$currencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    @Override
    public void realmSet$deferred_remove_info(String deferred_remove_info) {
        this.deferred_remove_info = deferred_remove_info;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$dirty(boolean dirty) {
        this.dirty = dirty;
    }

    @Override
    public void realmSet$disallowChat(boolean disallowChat) {
        this.disallowChat = disallowChat;
    }

    @Override
    public void realmSet$editCanChangeRubric(boolean editCanChangeRubric) {
        this.editCanChangeRubric = editCanChangeRubric;
    }

    @Override
    public void realmSet$exchange(boolean exchange) {
        this.exchange = exchange;
    }

    @Override
    public void realmSet$flags(RealmList flags) {
        this.flags = flags;
    }

    @Override
    public void realmSet$followingLifting(String followingLifting) {
        this.followingLifting = followingLifting;
    }

    @Override
    public void realmSet$generalUuid(String generalUuid) {
        this.generalUuid = generalUuid;
    }

    @Override
    public void realmSet$hasTop(boolean hasTop) {
        this.hasTop = hasTop;
    }

    @Override
    public void realmSet$hasVin(Boolean hasVin) {
        this.hasVin = hasVin;
    }

    @Override
    public void realmSet$hidePhone(boolean hidePhone) {
        this.hidePhone = hidePhone;
    }

    @Override
    public void realmSet$hitCount(int hitCount) {
        this.hitCount = hitCount;
    }

    /**
     * On a managed item this targets the primary key, which Realm does not allow to change once
     * the object exists.
     */
    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$images(RealmList images) {
        this.images = images;
    }

    @Override
    public void realmSet$imei(String imei) {
        this.imei = imei;
    }

    @Override
    public void realmSet$imeiInfoFields(RealmList imeiInfoFields) {
        this.imeiInfoFields = imeiInfoFields;
    }

    @Override
    public void realmSet$inPaid(boolean inPaid) {
        this.inPaid = inPaid;
    }

    @Override
    public void realmSet$inPaidPosing(boolean inPaidPosing) {
        this.inPaidPosing = inPaidPosing;
    }

    @Override
    public void realmSet$inPremium(boolean inPremium) {
        this.inPremium = inPremium;
    }

    @Override
    public void realmSet$in_top(boolean in_top) {
        this.in_top = in_top;
    }

    @Override
    public void realmSet$isDelivery(Boolean isDelivery) {
        this.isDelivery = isDelivery;
    }

    @Override
    public void realmSet$isFloorPlanEnabled(Boolean isFloorPlanEnabled) {
        this.isFloorPlanEnabled = isFloorPlanEnabled;
    }

    @Override
    public void realmSet$isFreeStuffRubric(boolean isFreeStuffRubric) {
        this.isFreeStuffRubric = isFreeStuffRubric;
    }

    @Override
    public void realmSet$isHasCarCheck(boolean isHasCarCheck) {
        this.isHasCarCheck = isHasCarCheck;
    }

    @Override
    public void realmSet$isHasDelivery(boolean isHasDelivery) {
        this.isHasDelivery = isHasDelivery;
    }

    @Override
    public void realmSet$isHasOnlineViewing(boolean isHasOnlineViewing) {
        this.isHasOnlineViewing = isHasOnlineViewing;
    }

    @Override
    public void realmSet$isImeiChecked(Boolean isImeiChecked) {
        this.isImeiChecked = isImeiChecked;
    }

    @Override
    public void realmSet$isPriceFrom(boolean isPriceFrom) {
        this.isPriceFrom = isPriceFrom;
    }

    @Override
    public void realmSet$isShowWhatsapp(Boolean isShowWhatsapp) {
        this.isShowWhatsapp = isShowWhatsapp;
    }

    @Override
    public void realmSet$is_editable(boolean is_editable) {
        this.is_editable = is_editable;
    }

    @Override
    public void realmSet$itemLink(String itemLink) {
        this.itemLink = itemLink;
    }

    @Override
    public void realmSet$itemLinkName(String itemLinkName) {
        this.itemLinkName = itemLinkName;
    }

    @Override
    public void realmSet$labels(RealmList labels) {
        this.labels = labels;
    }

    @Override
    public void realmSet$location(String location) {
        this.location = location;
    }

    /**
     * Holds the Gson text that setLocationFilter produced, or null. Writing other text here makes
     * getLocationFilter decode whatever was stored.
     */
    @Override
    public void realmSet$locationFilter(String locationFilter) {
        this.locationFilter = locationFilter;
    }

    @Override
    public void realmSet$mAuthor(Author mAuthor) {
        this.mAuthor = mAuthor;
    }

    @Override
    public void realmSet$mCoordinates(Coordinates mCoordinates) {
        this.mCoordinates = mCoordinates;
    }

    @Override
    public void realmSet$mCoordinatesTitle(String mCoordinatesTitle) {
        this.mCoordinatesTitle = mCoordinatesTitle;
    }

    @Override
    public void realmSet$mFavorite(boolean mFavorite) {
        this.mFavorite = mFavorite;
    }

    @Override
    public void realmSet$mImagesCount(int mImagesCount) {
        this.mImagesCount = mImagesCount;
    }

    @Override
    public void realmSet$mThumbUrl(String mThumbUrl) {
        this.mThumbUrl = mThumbUrl;
    }

    @Override
    public void realmSet$moderatorComment(String moderatorComment) {
        this.moderatorComment = moderatorComment;
    }

    @Override
    public void realmSet$needShowSuccess(boolean needShowSuccess) {
        this.needShowSuccess = needShowSuccess;
    }

    @Override
    public void realmSet$negotiable_price(boolean negotiable_price) {
        this.negotiable_price = negotiable_price;
    }

    @Override
    public void realmSet$newInStockLabel(Boolean newInStockLabel) {
        this.newInStockLabel = newInStockLabel;
    }

    @Override
    public void realmSet$newToOrderLabel(Boolean newToOrderLabel) {
        this.newToOrderLabel = newToOrderLabel;
    }

    @Override
    public void realmSet$notPaid(boolean notPaid) {
        this.notPaid = notPaid;
    }

    @Override
    public void realmSet$originalId(int originalId) {
        this.originalId = originalId;
    }

    @Override
    public void realmSet$paidPostingBefore(String paidPostingBefore) {
        this.paidPostingBefore = paidPostingBefore;
    }

    @Override
    public void realmSet$paid_remains(String paid_remains) {
        this.paid_remains = paid_remains;
    }

    @Override
    public void realmSet$paid_remains_dt(Date paid_remains_dt) {
        this.paid_remains_dt = paid_remains_dt;
    }

    @Override
    public void realmSet$panoramaLinks(RealmList panoramaLinks) {
        this.panoramaLinks = panoramaLinks;
    }

    @Override
    public void realmSet$permissions(UserPermissions permissions) {
        this.permissions = permissions;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public void realmSet$phoneHitCount(int phoneHitCount) {
        this.phoneHitCount = phoneHitCount;
    }

    @Override
    public void realmSet$placement(RealmList placement) {
        this.placement = placement;
    }

    @Override
    public void realmSet$premiumRemains(String premiumRemains) {
        this.premiumRemains = premiumRemains;
    }

    @Override
    public void realmSet$premiumRemainsDate(Date premiumRemainsDate) {
        this.premiumRemainsDate = premiumRemainsDate;
    }

    /**
     * Stores the text without any check. Format errors only appear when getPrice builds the
     * BigDecimal.
     */
    @Override
    public void realmSet$price(String price) {
        this.price = price;
    }

    @Override
    public void realmSet$priceDescription(String priceDescription) {
        this.priceDescription = priceDescription;
    }

    @Override
    public void realmSet$raiseDate(Date raiseDate) {
        this.raiseDate = raiseDate;
    }

    @Override
    public void realmSet$rootCategoryType(String rootCategoryType) {
        this.rootCategoryType = rootCategoryType;
    }

    @Override
    public void realmSet$salary(String salary) {
        this.salary = salary;
    }

    @Override
    public void realmSet$salaryMax(String salaryMax) {
        this.salaryMax = salaryMax;
    }

    @Override
    public void realmSet$salaryMin(String salaryMin) {
        this.salaryMin = salaryMin;
    }

    @Override
    public void realmSet$slug(String slug) {
        this.slug = slug;
    }

    @Override
    public void realmSet$squareMeterPrice(String squareMeterPrice) {
        this.squareMeterPrice = squareMeterPrice;
    }

    @Override
    public void realmSet$startPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public void realmSet$statusDescription(RealmList statusDescription) {
        this.statusDescription = statusDescription;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$topRemains(String topRemains) {
        this.topRemains = topRemains;
    }

    @Override
    public void realmSet$top_remains_dt(Date top_remains_dt) {
        this.top_remains_dt = top_remains_dt;
    }

    /**
     * addUploadedImageId calls this once per separator and once per id, so each appended id costs
     * two writes.
     */
    @Override
    public void realmSet$updloadedImages(String updloadedImages) {
        this.updloadedImages = updloadedImages;
    }

    @Override
    public void realmSet$video_link(String video_link) {
        this.video_link = video_link;
    }

    @Override
    public void realmSet$videos(RealmList videos) {
        this.videos = videos;
    }

    @Override
    public void realmSet$viewed(boolean viewed) {
        this.viewed = viewed;
    }

    @Override
    public void realmSet$vinDocuments(RealmList vinDocuments) {
        this.vinDocuments = vinDocuments;
    }

    @Override
    public void realmSet$vinDocumentsIds(RealmList vinDocumentsIds) {
        this.vinDocumentsIds = vinDocumentsIds;
    }

    @Override
    public void realmSet$vinStatus(VinStatus vinStatus) {
        this.vinStatus = vinStatus;
    }

    @Override
    public void realmSet$virtualTourLink(String virtualTourLink) {
        this.virtualTourLink = virtualTourLink;
    }

    @Override
    public void realmSet$waitingTransactions(RealmList waitingTransactions) {
        this.waitingTransactions = waitingTransactions;
    }

    @Override
    public void realmSet$whatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
    }

    /**
     * Accepts null, which hasZeelmeCreditAllowed then returns unchanged to its callers.
     */
    @Override
    public void realmSet$zeelmeCreditAllowed(Boolean zeelmeCreditAllowed) {
        this.zeelmeCreditAllowed = zeelmeCreditAllowed;
    }
}
