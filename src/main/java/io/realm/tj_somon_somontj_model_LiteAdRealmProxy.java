/*
 * Maps the LiteAd model onto a Realm table. Each realmGet$ or realmSet$ accessor reads or writes
 * one column of the row held in proxyState, using column keys resolved once into LiteAdColumnInfo.
 * Setters act differently while a proxy is still being built, when they write only if default
 * values are accepted and first copy unmanaged linked objects in, than afterwards, when they write
 * straight to the row and need managed link targets. The static copyOrUpdate, copy and update
 * methods move an unmanaged or foreign LiteAd and its linked objects into a Realm, sharing one
 * identity cache so a source object is stored once, and createDetachedCopy goes the other way down
 * to a depth limit. Construction relies on the object context being filled just before a proxy is
 * created and read back by realm$injectObjectContext.
 */
package io.realm;

import com.syverix.domain.Label;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import tj.somon.somontj.domain.entity.CreditAttribute;
import tj.somon.somontj.model.AttributeVisible;
import tj.somon.somontj.model.City;
import tj.somon.somontj.model.Coordinates;
import tj.somon.somontj.model.District;
import tj.somon.somontj.model.LiteAd;
import tj.somon.somontj.model.User;
import tj.somon.somontj.model.advert.CloudinaryVideo;

/**
 * Managed form of LiteAd: it overrides every realmGet$ and realmSet$ accessor so that each one
 * goes through a Realm row rather than a Java field, and it carries the static helpers that copy
 * ads into and out of a Realm.
 */
public class tj_somon_somontj_model_LiteAdRealmProxy extends LiteAd
    implements RealmObjectProxy, tj_somon_somontj_model_LiteAdRealmProxyInterface {

  /**
   * Holds the 56 column keys of the LiteAd table, one per persisted property, resolved by name
   * when the schema is opened. Every accessor indexes the row through these keys, so they have to
   * belong to the same table as the row the proxy points at.
   */
  public static final class LiteAdColumnInfo extends ColumnInfo {
    /**
     * Key of the primary-key column. copyOrUpdate searches this column to decide between updating
     * an existing row and inserting a new one.
     */
    public long internalKeyColKey;
    public long orderColKey;
    public long idColKey;
    public long titleColKey;
    public long priceColKey;
    public long priceShortColKey;
    public long startPriceColKey;
    public long currencyIdColKey;
    public long price_descriptionColKey;
    public long isFromPriceColKey;
    public long favorite_sometimesColKey;
    public long thumbUrlColKey;
    public long imagesCountColKey;
    public long cityIdColKey;
    public long notPaidColKey;
    public long deferred_remove_infoColKey;
    public long statusColKey;
    public long createdColKey;
    public long raisedColKey;
    public long showPublishTimeColKey;
    public long descriptionColKey;
    public long creditTypeColKey;
    public long creditLinkColKey;
    public long creditAttrsColKey;
    public long isFloorPlanEnabledColKey;
    public long virtualTourLinkColKey;
    public long isDisallowChatColKey;
    public long whatsappColKey;
    /**
     * Key of a value-list column of strings, read and written through OsList rather than as a
     * single cell.
     */
    public long imagesColKey;
    /**
     * Key of a link-list column whose elements are object keys of Label rows.
     */
    public long labelsColKey;
    public long attrsVisibleColKey;
    public long districtIdsColKey;
    /**
     * Key of a single-link column that holds at most one object key of a Coordinates row.
     */
    public long coordinatesColKey;
    public long categoryColKey;
    public long isPhoneHiddenColKey;
    public long cloudinaryVideoColKey;
    public long youtubeLinkColKey;
    public long viewTypeColKey;
    public long recombeeSourceColKey;
    public long salaryColKey;
    public long currencyColKey;
    public long hiddenColKey;
    public long priceTextColKey;
    public long startPriceTextColKey;
    public long cityAndTimeTextColKey;
    public long cityInternalColKey;
    public long districtsColKey;
    public long listIdColKey;
    public long jobRubricColKey;
    public long serviceRubricColKey;
    public long userColKey;
    public long inPremiumColKey;
    public long inTopColKey;
    public long viewedColKey;
    public long favoriteColKey;
    public long newAdColKey;

    /**
     * Passes 56 up to the base class. That matches the number of addColumnDetails calls below and
     * the property count in createExpectedObjectSchemaInfo, so adding a property means changing
     * all three places as well as copy.
     */
    public LiteAdColumnInfo(OsSchemaInfo schemaInfo) {
      super(56);
      // Every addColumnDetails call below passes the same string as Java name and stored name, so
      // no property of this table is renamed in storage.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LiteAd");
      this.internalKeyColKey = addColumnDetails("internalKey", "internalKey", objectSchemaInfo);
      this.orderColKey = addColumnDetails("order", "order", objectSchemaInfo);
      this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
      this.titleColKey = addColumnDetails("title", "title", objectSchemaInfo);
      this.priceColKey = addColumnDetails("price", "price", objectSchemaInfo);
      this.priceShortColKey = addColumnDetails("priceShort", "priceShort", objectSchemaInfo);
      this.startPriceColKey = addColumnDetails("startPrice", "startPrice", objectSchemaInfo);
      this.currencyIdColKey = addColumnDetails("currencyId", "currencyId", objectSchemaInfo);
      this.price_descriptionColKey = addColumnDetails("price_description", "price_description", objectSchemaInfo);
      this.isFromPriceColKey = addColumnDetails("isFromPrice", "isFromPrice", objectSchemaInfo);
      this.favorite_sometimesColKey = addColumnDetails("favorite_sometimes", "favorite_sometimes", objectSchemaInfo);
      this.thumbUrlColKey = addColumnDetails("thumbUrl", "thumbUrl", objectSchemaInfo);
      this.imagesCountColKey = addColumnDetails("imagesCount", "imagesCount", objectSchemaInfo);
      this.cityIdColKey = addColumnDetails("cityId", "cityId", objectSchemaInfo);
      this.notPaidColKey = addColumnDetails("notPaid", "notPaid", objectSchemaInfo);
      this.deferred_remove_infoColKey = addColumnDetails("deferred_remove_info", "deferred_remove_info", objectSchemaInfo);
      this.statusColKey = addColumnDetails("status", "status", objectSchemaInfo);
      this.createdColKey = addColumnDetails("created", "created", objectSchemaInfo);
      this.raisedColKey = addColumnDetails("raised", "raised", objectSchemaInfo);
      this.showPublishTimeColKey = addColumnDetails("showPublishTime", "showPublishTime", objectSchemaInfo);
      this.descriptionColKey = addColumnDetails("description", "description", objectSchemaInfo);
      this.creditTypeColKey = addColumnDetails("creditType", "creditType", objectSchemaInfo);
      this.creditLinkColKey = addColumnDetails("creditLink", "creditLink", objectSchemaInfo);
      this.creditAttrsColKey = addColumnDetails("creditAttrs", "creditAttrs", objectSchemaInfo);
      this.isFloorPlanEnabledColKey = addColumnDetails("isFloorPlanEnabled", "isFloorPlanEnabled", objectSchemaInfo);
      this.virtualTourLinkColKey = addColumnDetails("virtualTourLink", "virtualTourLink", objectSchemaInfo);
      this.isDisallowChatColKey = addColumnDetails("isDisallowChat", "isDisallowChat", objectSchemaInfo);
      this.whatsappColKey = addColumnDetails("whatsapp", "whatsapp", objectSchemaInfo);
      this.imagesColKey = addColumnDetails("images", "images", objectSchemaInfo);
      this.labelsColKey = addColumnDetails("labels", "labels", objectSchemaInfo);
      this.attrsVisibleColKey = addColumnDetails("attrsVisible", "attrsVisible", objectSchemaInfo);
      this.districtIdsColKey = addColumnDetails("districtIds", "districtIds", objectSchemaInfo);
      this.coordinatesColKey = addColumnDetails("coordinates", "coordinates", objectSchemaInfo);
      this.categoryColKey = addColumnDetails("category", "category", objectSchemaInfo);
      this.isPhoneHiddenColKey = addColumnDetails("isPhoneHidden", "isPhoneHidden", objectSchemaInfo);
      this.cloudinaryVideoColKey = addColumnDetails("cloudinaryVideo", "cloudinaryVideo", objectSchemaInfo);
      this.youtubeLinkColKey = addColumnDetails("youtubeLink", "youtubeLink", objectSchemaInfo);
      this.viewTypeColKey = addColumnDetails("viewType", "viewType", objectSchemaInfo);
      this.recombeeSourceColKey = addColumnDetails("recombeeSource", "recombeeSource", objectSchemaInfo);
      this.salaryColKey = addColumnDetails("salary", "salary", objectSchemaInfo);
      this.currencyColKey = addColumnDetails("currency", "currency", objectSchemaInfo);
      this.hiddenColKey = addColumnDetails("hidden", "hidden", objectSchemaInfo);
      this.priceTextColKey = addColumnDetails("priceText", "priceText", objectSchemaInfo);
      this.startPriceTextColKey = addColumnDetails("startPriceText", "startPriceText", objectSchemaInfo);
      this.cityAndTimeTextColKey = addColumnDetails("cityAndTimeText", "cityAndTimeText", objectSchemaInfo);
      this.cityInternalColKey = addColumnDetails("cityInternal", "cityInternal", objectSchemaInfo);
      this.districtsColKey = addColumnDetails("districts", "districts", objectSchemaInfo);
      this.listIdColKey = addColumnDetails("listId", "listId", objectSchemaInfo);
      this.jobRubricColKey = addColumnDetails("jobRubric", "jobRubric", objectSchemaInfo);
      this.serviceRubricColKey = addColumnDetails("serviceRubric", "serviceRubric", objectSchemaInfo);
      this.userColKey = addColumnDetails("user", "user", objectSchemaInfo);
      this.inPremiumColKey = addColumnDetails("inPremium", "inPremium", objectSchemaInfo);
      this.inTopColKey = addColumnDetails("inTop", "inTop", objectSchemaInfo);
      this.viewedColKey = addColumnDetails("viewed", "viewed", objectSchemaInfo);
      this.favoriteColKey = addColumnDetails("favorite", "favorite", objectSchemaInfo);
      this.newAdColKey = addColumnDetails("newAd", "newAd", objectSchemaInfo);
    }

    /**
     * Overwrites every key in dst with the one from src. Both arguments are cast to
     * LiteAdColumnInfo, so passing column info of another class throws ClassCastException. A field
     * missed here would leave dst with its old key for that column.
     */
    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final LiteAdColumnInfo src = (LiteAdColumnInfo) rawSrc;
      final LiteAdColumnInfo dst = (LiteAdColumnInfo) rawDst;
      dst.internalKeyColKey = src.internalKeyColKey;
      dst.orderColKey = src.orderColKey;
      dst.idColKey = src.idColKey;
      dst.titleColKey = src.titleColKey;
      dst.priceColKey = src.priceColKey;
      dst.priceShortColKey = src.priceShortColKey;
      dst.startPriceColKey = src.startPriceColKey;
      dst.currencyIdColKey = src.currencyIdColKey;
      dst.price_descriptionColKey = src.price_descriptionColKey;
      dst.isFromPriceColKey = src.isFromPriceColKey;
      dst.favorite_sometimesColKey = src.favorite_sometimesColKey;
      dst.thumbUrlColKey = src.thumbUrlColKey;
      dst.imagesCountColKey = src.imagesCountColKey;
      dst.cityIdColKey = src.cityIdColKey;
      dst.notPaidColKey = src.notPaidColKey;
      dst.deferred_remove_infoColKey = src.deferred_remove_infoColKey;
      dst.statusColKey = src.statusColKey;
      dst.createdColKey = src.createdColKey;
      dst.raisedColKey = src.raisedColKey;
      dst.showPublishTimeColKey = src.showPublishTimeColKey;
      dst.descriptionColKey = src.descriptionColKey;
      dst.creditTypeColKey = src.creditTypeColKey;
      dst.creditLinkColKey = src.creditLinkColKey;
      dst.creditAttrsColKey = src.creditAttrsColKey;
      dst.isFloorPlanEnabledColKey = src.isFloorPlanEnabledColKey;
      dst.virtualTourLinkColKey = src.virtualTourLinkColKey;
      dst.isDisallowChatColKey = src.isDisallowChatColKey;
      dst.whatsappColKey = src.whatsappColKey;
      dst.imagesColKey = src.imagesColKey;
      dst.labelsColKey = src.labelsColKey;
      dst.attrsVisibleColKey = src.attrsVisibleColKey;
      dst.districtIdsColKey = src.districtIdsColKey;
      dst.coordinatesColKey = src.coordinatesColKey;
      dst.categoryColKey = src.categoryColKey;
      dst.isPhoneHiddenColKey = src.isPhoneHiddenColKey;
      dst.cloudinaryVideoColKey = src.cloudinaryVideoColKey;
      dst.youtubeLinkColKey = src.youtubeLinkColKey;
      dst.viewTypeColKey = src.viewTypeColKey;
      dst.recombeeSourceColKey = src.recombeeSourceColKey;
      dst.salaryColKey = src.salaryColKey;
      dst.currencyColKey = src.currencyColKey;
      dst.hiddenColKey = src.hiddenColKey;
      dst.priceTextColKey = src.priceTextColKey;
      dst.startPriceTextColKey = src.startPriceTextColKey;
      dst.cityAndTimeTextColKey = src.cityAndTimeTextColKey;
      dst.cityInternalColKey = src.cityInternalColKey;
      dst.districtsColKey = src.districtsColKey;
      dst.listIdColKey = src.listIdColKey;
      dst.jobRubricColKey = src.jobRubricColKey;
      dst.serviceRubricColKey = src.serviceRubricColKey;
      dst.userColKey = src.userColKey;
      dst.inPremiumColKey = src.inPremiumColKey;
      dst.inTopColKey = src.inTopColKey;
      dst.viewedColKey = src.viewedColKey;
      dst.favoriteColKey = src.favoriteColKey;
      dst.newAdColKey = src.newAdColKey;
    }
  }

  /**
   * Built once when the class loads and then handed out unchanged by getExpectedObjectSchemaInfo,
   * so every caller sees the same schema description object.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Column keys for this proxy's table. realm$injectObjectContext sets it from the object context,
   * and every accessor reads it.
   */
  public LiteAdColumnInfo columnInfo;
  /**
   * Ties this proxy to its Realm, row, construction flag, default-value flag and excluded field
   * names. It stays null until realm$injectObjectContext runs.
   */
  public ProxyState<LiteAd> proxyState;
  /**
   * Lazily created wrapper over the images value list. The first realmGet$images call creates it
   * and later calls reuse it, so every caller gets the same RealmList instance.
   */
  public RealmList<String> imagesRealmList;
  /**
   * Cached wrapper for the labels link list, created on first read by realmGet$labels and reused
   * afterwards.
   */
  public RealmList<Label> labelsRealmList;
  /**
   * Cached wrapper for the attrsVisible link list, filled on the first realmGet$attrsVisible call.
   */
  public RealmList<AttributeVisible> attrsVisibleRealmList;
  /**
   * Cached wrapper for the districtIds integer value list, created on first read.
   */
  public RealmList<Integer> districtIdsRealmList;
  /**
   * Cached wrapper for the districts link list. It is separate from districtIdsRealmList, and the
   * two columns are stored independently.
   */
  public RealmList<District> districtsRealmList;

  /**
   * Marks construction as finished, so from then on every setter takes the direct row-write path
   * instead of the default-value path. The body dereferences proxyState, so the object context
   * must already be set when the proxy is built, as newProxyInstance and copyOrUpdate arrange.
   */
  public tj_somon_somontj_model_LiteAdRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Copies Realm, row, column info, default-value flag and excluded fields out of the object
   * context into a new ProxyState. The null check turns a second call into a no-op, so a proxy
   * that was already injected keeps its original row.
   */
  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }

    // Reads the values that the caller placed with objectContext.set just before constructing this
    // proxy. If nothing was set, the proxy would pick up whatever the context holds at that
    // moment.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (LiteAdColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<LiteAd>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Reads the primary-key string. checkIfValid stops any access through an unusable Realm before
   * the row is touched, and every getter in this class starts the same way.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$internalKey() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.internalKeyColKey);
  }

  /**
   * The primary key is fixed once the row exists. During construction the call is silently
   * dropped, because the key is supplied when the row is created. Afterwards any call throws
   * RealmException, even when the new value equals the current key.
   */
  @Override
  public void realmSet$internalKey(String value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the primary key is always ignored.
      return;
    }

    // Validity is checked before the throw, so a call on an unusable Realm reports that problem
    // rather than the primary-key error.
    proxyState.getRealm$realm().checkIfValid();

    // Primary key fields are not allowed to change.
    throw new io.realm.exceptions.RealmException("Primary key field 'internalKey' cannot be changed after object was created.");
  }

  /**
   * Reads the indexed, required integer column. Because the schema marks it required, it is
   * returned as a primitive with no null case.
   */
  @SuppressWarnings("cast")
  @Override
  public long realmGet$order() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.orderColKey);
  }

  /**
   * Outside construction, the value goes straight to the row. During construction it is written
   * only when the context accepts default values, through the table with a trailing true flag that
   * marks it as a default. With acceptDefaultValue false, as newProxyInstance sets it, the call
   * writes nothing, so a field initializer cannot overwrite stored data.
   */
  @Override
  public void realmSet$order(long value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setLong(columnInfo.orderColKey, value);
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.orderColKey, row.getObjectKey(), value, true);
    }
  }

  /**
   * The column holds a long, and the cast keeps its low 32 bits. That is exact for any value
   * written by realmSet$id, since that setter only takes an int. For example, a stored 42 reads
   * back as 42.
   */
  @SuppressWarnings("cast")
  @Override
  public int realmGet$id() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
  }

  /**
   * Widens the int to long for storage. It follows the same construction rule as realmSet$order,
   * and this column is also indexed and required in the schema.
   */
  @Override
  public void realmSet$id(int value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setLong(columnInfo.idColKey, value);
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.idColKey, row.getObjectKey(), value, true);
    }
  }

  /**
   * Reads the nullable title column. toString allows for a null result, which matches the column
   * being optional in the schema.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$title() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleColKey);
  }

  /**
   * A null value has to go through setNull rather than setString, so the setter branches on null
   * on both paths. During construction the null is also written with the default flag.
   */
  @Override
  public void realmSet$title(String value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.titleColKey);
        return;
      }
      proxyState.getRow$realm().setString(columnInfo.titleColKey, value);
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.titleColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.titleColKey, row.getObjectKey(), value, true);
    }
  }

  /**
   * Reads the price column as stored text. The column is nullable, and nothing here parses or
   * formats it.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$price() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.priceColKey);
  }

  /**
   * Same nullable-string pattern as realmSet$title: null clears the cell and any other string is
   * stored unchanged. During construction the write happens only if defaults are accepted.
   */
  @Override
  public void realmSet$price(String value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.priceColKey);
        return;
      }
      proxyState.getRow$realm().setString(columnInfo.priceColKey, value);
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.priceColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.priceColKey, row.getObjectKey(), value, true);
    }
  }

  /**
   * Reads priceShort, a nullable string kept in its own column. Writing price does not change it.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$priceShort() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.priceShortColKey);
  }

  /**
   * Stores or clears priceShort. Outside construction the call writes immediately, and during
   * construction it writes only when acceptDefaultValue is true.
   */
  @Override
  public void realmSet$priceShort(String value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.priceShortColKey);
        return;
      }
      proxyState.getRow$realm().setString(columnInfo.priceShortColKey, value);
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.priceShortColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.priceShortColKey, row.getObjectKey(), value, true);
    }
  }

  /**
   * Reads the nullable startPrice string. It is independent of the startPriceText column further
   * down.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$startPrice() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.startPriceColKey);
  }

  /**
   * Null becomes setNull and any other value becomes setString. The construction branch repeats
   * this through the table with the default flag.
   */
  @Override
  public void realmSet$startPrice(String value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.startPriceColKey);
        return;
      }
      proxyState.getRow$realm().setString(columnInfo.startPriceColKey, value);
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.startPriceColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.startPriceColKey, row.getObjectKey(), value, true);
    }
  }

  /**
   * Reads currencyId, a required integer narrowed from the stored long. It is stored separately
   * from the string currency column, and nothing here keeps the two consistent.
   */
  @SuppressWarnings("cast")
  @Override
  public int realmGet$currencyId() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.currencyIdColKey);
  }

  /**
   * Writes the int as a long. During construction the write is skipped when defaults are refused,
   * which leaves the row's initial value in place.
   */
  @Override
  public void realmSet$currencyId(int value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setLong(columnInfo.currencyIdColKey, value);
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.currencyIdColKey, row.getObjectKey(), value, true);
    }
  }

  /**
   * Reads the nullable price_description string exactly as stored.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$price_description() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.price_descriptionColKey);
  }

  /**
   * Same branches as the other nullable string setters: a null clears the column, and the
   * construction path only writes when defaults are accepted.
   */
  @Override
  public void realmSet$price_description(String value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.price_descriptionColKey);
        return;
      }
      proxyState.getRow$realm().setString(columnInfo.price_descriptionColKey, value);
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.price_descriptionColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.price_descriptionColKey, row.getObjectKey(), value, true);
    }
  }

  /**
   * Reads the required boolean isFromPrice, so there is no null case to handle.
   */
  @SuppressWarnings("cast")
  @Override
  public boolean realmGet$isFromPrice() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isFromPriceColKey);
  }

  /**
   * Writes the flag directly once construction has finished. While the proxy is being built, it
   * writes with the default flag only if acceptDefaultValue allows.
   */
  @Override
  public void realmSet$isFromPrice(boolean value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setBoolean(columnInfo.isFromPriceColKey, value);
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.isFromPriceColKey, row.getObjectKey(), value, true);
    }
  }

  /**
   * Reads the required boolean favorite_sometimes. It is a separate column from favorite, and
   * neither accessor reads or writes the other.
   */
  @SuppressWarnings("cast")
  @Override
  public boolean realmGet$favorite_sometimes() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.favorite_sometimesColKey);
  }

  /**
   * Sets favorite_sometimes. Changing favorite through realmSet$favorite has no effect on this
   * column.
   */
  @Override
  public void realmSet$favorite_sometimes(boolean value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setBoolean(columnInfo.favorite_sometimesColKey, value);
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.favorite_sometimesColKey, row.getObjectKey(), value, true);
    }
  }

  /**
   * Reads thumbUrl, a nullable string column.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$thumbUrl() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.thumbUrlColKey);
  }

  /**
   * Clears thumbUrl on null and stores any other string. The construction-time write needs
   * acceptDefaultValue.
   */
  @Override
  public void realmSet$thumbUrl(String value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.thumbUrlColKey);
        return;
      }
      proxyState.getRow$realm().setString(columnInfo.thumbUrlColKey, value);
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.thumbUrlColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.thumbUrlColKey, row.getObjectKey(), value, true);
    }
  }

  /**
   * Reads imagesCount from its own integer column. It is not derived from the images list, and
   * nothing in this class keeps the two in step.
   */
  @SuppressWarnings("cast")
  @Override
  public int realmGet$imagesCount() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.imagesCountColKey);
  }

  /**
   * Stores imagesCount as a long. Writing the images list through realmSet$images does not update
   * this value.
   */
  @Override
  public void realmSet$imagesCount(int value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setLong(columnInfo.imagesCountColKey, value);
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.imagesCountColKey, row.getObjectKey(), value, true);
    }
  }

  /**
   * Reads cityId, a required integer. It is stored separately from the cityInternal link, and
   * reading one never consults the other.
   */
  @SuppressWarnings("cast")
  @Override
  public int realmGet$cityId() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.cityIdColKey);
  }

  /**
   * Writes cityId. Setting cityInternal does not change this column, and setting this column does
   * not change the link.
   */
  @Override
  public void realmSet$cityId(int value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setLong(columnInfo.cityIdColKey, value);
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.cityIdColKey, row.getObjectKey(), value, true);
    }
  }

  /**
   * Reads the required boolean notPaid.
   */
  @SuppressWarnings("cast")
  @Override
  public boolean realmGet$notPaid() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.notPaidColKey);
  }

  /**
   * Writes notPaid straight to the row after construction. During construction it writes only when
   * default values are accepted.
   */
  @Override
  public void realmSet$notPaid(boolean value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setBoolean(columnInfo.notPaidColKey, value);
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.notPaidColKey, row.getObjectKey(), value, true);
    }
  }

  /**
   * Reads deferred_remove_info as nullable text, with no interpretation in this class.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$deferred_remove_info() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deferred_remove_infoColKey);
  }

  /**
   * Nullable string setter: null goes through setNull on either path, and other values go through
   * setString.
   */
  @Override
  public void realmSet$deferred_remove_info(String value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.deferred_remove_infoColKey);
        return;
      }
      proxyState.getRow$realm().setString(columnInfo.deferred_remove_infoColKey, value);
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.deferred_remove_infoColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.deferred_remove_infoColKey, row.getObjectKey(), value, true);
    }
  }

  /**
   * Reads status as an int taken from the stored long column. Any meaning of the numbers is
   * outside this class.
   */
  @SuppressWarnings("cast")
  @Override
  public int realmGet$status() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.statusColKey);
  }

  /**
   * Writes status. During construction the value is stored only when acceptDefaultValue is true,
   * and otherwise the call has no effect.
   */
  @Override
  public void realmSet$status(int value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setLong(columnInfo.statusColKey, value);
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.statusColKey, row.getObjectKey(), value, true);
    }
  }

  /**
   * The column is a nullable date. Testing isNull first makes an unset value return null, and
   * getDate runs only when a date is stored.
   */
  @SuppressWarnings("cast")
  @Override
  public Date realmGet$created() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.createdColKey)) {
      return null;
    }
    return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.createdColKey);
  }

  /**
   * Null dates clear the column with setNull, and other dates are stored with setDate. The
   * construction path mirrors this through the table with the default flag.
   */
  @Override
  public void realmSet$created(Date value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.createdColKey);
        return;
      }
      proxyState.getRow$realm().setDate(columnInfo.createdColKey, value);
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.createdColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setDate(columnInfo.createdColKey, row.getObjectKey(), value, true);
    }
  }

  /**
   * Reads the nullable raised date in the same way as realmGet$created: isNull first, then
   * getDate.
   */
  @SuppressWarnings("cast")
  @Override
  public Date realmGet$raised() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.raisedColKey)) {
      return null;
    }
    return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.raisedColKey);
  }

  /**
   * Sets or clears raised. It is independent of created, so each date column has to be written on
   * its own.
   */
  @Override
  public void realmSet$raised(Date value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.raisedColKey);
        return;
      }
      proxyState.getRow$realm().setDate(columnInfo.raisedColKey, value);
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.raisedColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setDate(columnInfo.raisedColKey, row.getObjectKey(), value, true);
    }
  }

  /**
   * Reads the required boolean showPublishTime.
   */
  @SuppressWarnings("cast")
  @Override
  public boolean realmGet$showPublishTime() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.showPublishTimeColKey);
  }

  /**
   * Writes showPublishTime. Once the proxy is built, every call reaches the row.
   */
  @Override
  public void realmSet$showPublishTime(boolean value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setBoolean(columnInfo.showPublishTimeColKey, value);
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.showPublishTimeColKey, row.getObjectKey(), value, true);
    }
  }

  /**
   * Reads the nullable description string.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$description() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionColKey);
  }

  /**
   * Stores or clears description. During construction the write happens only when default values
   * are accepted.
   */
  @Override
  public void realmSet$description(String value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.descriptionColKey);
        return;
      }
      proxyState.getRow$realm().setString(columnInfo.descriptionColKey, value);
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.descriptionColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.descriptionColKey, row.getObjectKey(), value, true);
    }
  }

  /**
   * Reads creditType as nullable text.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$creditType() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.creditTypeColKey);
  }

  /**
   * Same nullable-string setter pattern: a null clears the cell and other values are stored as
   * given.
   */
  @Override
  public void realmSet$creditType(String value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.creditTypeColKey);
        return;
      }
      proxyState.getRow$realm().setString(columnInfo.creditTypeColKey, value);
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.creditTypeColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.creditTypeColKey, row.getObjectKey(), value, true);
    }
  }

  /**
   * Reads creditLink as nullable text. It is a plain string column, not a link to another object.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$creditLink() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.creditLinkColKey);
  }

  /**
   * Stores or clears creditLink. No other column, including creditAttrs, is touched.
   */
  @Override
  public void realmSet$creditLink(String value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.creditLinkColKey);
        return;
      }
      proxyState.getRow$realm().setString(columnInfo.creditLinkColKey, value);
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.creditLinkColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.creditLinkColKey, row.getObjectKey(), value, true);
    }
  }

  /**
   * Returns null when the link is empty. Otherwise it looks up the CreditAttribute row by object
   * key through the Realm on every call, with no cached field, unlike the list getters. The false
   * and empty list passed along mean no default values and no excluded fields for the returned
   * object.
   */
  @SuppressWarnings("cast")
  @Override
  public CreditAttribute realmGet$creditAttrs() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.creditAttrsColKey)) {
      return null;
    }
    return proxyState.getRealm$realm().get(CreditAttribute.class, proxyState.getRow$realm().getLink(columnInfo.creditAttrsColKey), false, Collections.<String>emptyList());
  }

  /**
   * After construction, null clears the link, and any other value goes through checkValidObject
   * before the target row's key is stored, with no copying. During construction, unless defaults
   * are refused or creditAttrs is excluded, an unmanaged value is first copied in with
   * copyToRealm, so a new CreditAttribute row is created for it.
   */
  @Override
  public void realmSet$creditAttrs(CreditAttribute value) {
    // The cast requires the owning Realm to be a typed Realm. The reference is only used by the
    // construction path's copy step.
    Realm realmOrigin = (Realm) proxyState.getRealm$realm();
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().nullifyLink(columnInfo.creditAttrsColKey);
        return;
      }
      proxyState.checkValidObject(value);
      proxyState.getRow$realm().setLink(columnInfo.creditAttrsColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      // An excluded field name makes the construction path leave this link untouched, even when
      // default values are accepted.
      if (!proxyState.getExcludeFields$realm().contains("creditAttrs")) {
        if (value != null && !RealmObject.isManaged(value)) {
          value = realmOrigin.copyToRealm(value);
        }

        final Row row = proxyState.getRow$realm();
        if (value == null) {
          row.nullifyLink(columnInfo.creditAttrsColKey);
        } else {
          proxyState.checkValidObject(value);
          row.getTable().setLink(columnInfo.creditAttrsColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
        }
      }
    }
  }

  /**
   * Reads the required boolean isFloorPlanEnabled.
   */
  @SuppressWarnings("cast")
  @Override
  public boolean realmGet$isFloorPlanEnabled() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isFloorPlanEnabledColKey);
  }

  /**
   * Writes isFloorPlanEnabled, taking the default-value path only while the proxy is under
   * construction.
   */
  @Override
  public void realmSet$isFloorPlanEnabled(boolean value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setBoolean(columnInfo.isFloorPlanEnabledColKey, value);
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.isFloorPlanEnabledColKey, row.getObjectKey(), value, true);
    }
  }

  /**
   * Reads virtualTourLink as a nullable string.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$virtualTourLink() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.virtualTourLinkColKey);
  }

  /**
   * Null clears virtualTourLink and other strings are stored. During construction nothing is
   * written unless defaults are accepted.
   */
  @Override
  public void realmSet$virtualTourLink(String value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.virtualTourLinkColKey);
        return;
      }
      proxyState.getRow$realm().setString(columnInfo.virtualTourLinkColKey, value);
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.virtualTourLinkColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.virtualTourLinkColKey, row.getObjectKey(), value, true);
    }
  }

  /**
   * Reads the required boolean isDisallowChat.
   */
  @SuppressWarnings("cast")
  @Override
  public boolean realmGet$isDisallowChat() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isDisallowChatColKey);
  }

  /**
   * Writes isDisallowChat directly to the row once construction is finished.
   */
  @Override
  public void realmSet$isDisallowChat(boolean value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setBoolean(columnInfo.isDisallowChatColKey, value);
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.isDisallowChatColKey, row.getObjectKey(), value, true);
    }
  }

  /**
   * Reads the nullable whatsapp string column.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$whatsapp() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.whatsappColKey);
  }

  /**
   * Stores or clears the whatsapp column with the usual null branch on both paths.
   */
  @Override
  public void realmSet$whatsapp(String value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.whatsappColKey);
        return;
      }
      proxyState.getRow$realm().setString(columnInfo.whatsappColKey, value);
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.whatsappColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.whatsappColKey, row.getObjectKey(), value, true);
    }
  }

  /**
   * Wraps the row's string value list in a RealmList once and caches it in imagesRealmList.
   * Because the wrapper is built over the OsList, later changes to the stored list show through
   * the same instance.
   */
  @Override
  public RealmList<String> realmGet$images() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (imagesRealmList != null) {
      return imagesRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getValueList(columnInfo.imagesColKey, RealmFieldType.STRING_LIST);
      imagesRealmList = new RealmList<String>(java.lang.String.class, osList, proxyState.getRealm$realm());
      return imagesRealmList;
    }
  }

  /**
   * Replaces the whole value list: it removes every element, then appends each item in order,
   * writing null items as null entries. For example, stored [a, b, c] with new [x, null] leaves
   * [x, null], and a null argument leaves an empty list. During construction this happens only
   * when defaults are accepted and images is not excluded, and otherwise the call does nothing.
   */
  @Override
  public void realmSet$images(RealmList<String> value) {
    if (proxyState.isUnderConstruction()) {
      if (proxyState.getAcceptDefaultValue$realm() && !proxyState.getExcludeFields$realm().contains("images")) {
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.imagesColKey, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value != null) {
          for (java.util.Iterator<java.lang.String> it = value.iterator(); it.hasNext();) {
            String item = it.next();
            if (item == null) {
              osList.addNull();
            } else {
              osList.addString(item);
            }
          }
        }
      }
      return;
    }
    // The list is cleared before the null check, so a null argument still empties the stored list
    // instead of leaving it as it was.
    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getValueList(columnInfo.imagesColKey, RealmFieldType.STRING_LIST);
    osList.removeAll();
    if (value == null) {
      return;
    }
    for (String item : value) {
      if (item == null) {
        osList.addNull();
      } else {
        osList.addString(item);
      }
    }
  }

  /**
   * Builds the labels wrapper over the link list once and caches it. The same RealmList comes back
   * on later calls and shows the stored links live.
   */
  @Override
  public RealmList<Label> realmGet$labels() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (labelsRealmList != null) {
      return labelsRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.labelsColKey);
      labelsRealmList = new RealmList<Label>(Label.class, osList, proxyState.getRealm$realm());
      return labelsRealmList;
    }
  }

  /**
   * During construction, the setter returns early when defaults are refused or labels is excluded.
   * An unmanaged list is then rebuilt, with each unmanaged Label copied in through copyToRealm
   * while managed or null items pass through unchanged. After that, both paths make the stored
   * link list match the new one.
   */
  @Override
  public void realmSet$labels(RealmList<Label> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("labels")) {
        return;
      }
      // A managed RealmList is used as given, since its elements already live in a Realm. Only an
      // unmanaged list needs its items converted.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<Label> original = value;
        value = new RealmList<Label>();
        for (Label item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }
    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.labelsColKey);
    // objects is the new element count, or 0 for null. For example, 3 stored and 3 given gives
    // three in-place setRow calls; 3 stored and 2 given gives removeAll followed by two addRow
    // calls; null given takes the else branch, clears the list and returns.
    int objects = (value == null) ? 0 : value.size();
    if (value != null && objects == osList.size()) {
      // Equal lengths: replace each element in place.
      for (int i = 0; i < objects; i++) {
        Label linkedObject = value.get(i);
        // Each element is vetted before its key is used. Outside construction no copying happens,
        // so an unmanaged Label reaches checkValidObject as it is.
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      osList.removeAll();
      if (value == null) {
        return;
      }
      for (int i = 0; i < objects; i++) {
        Label linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  /**
   * Creates and caches the attrsVisible link-list wrapper on first access, so repeated reads share
   * one instance.
   */
  @Override
  public RealmList<AttributeVisible> realmGet$attrsVisible() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (attrsVisibleRealmList != null) {
      return attrsVisibleRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.attrsVisibleColKey);
      attrsVisibleRealmList = new RealmList<AttributeVisible>(AttributeVisible.class, osList, proxyState.getRealm$realm());
      return attrsVisibleRealmList;
    }
  }

  /**
   * Same flow as realmSet$labels for AttributeVisible. Unmanaged items are copied with copyToRealm
   * during construction, and an equal-length list is then overwritten in place while any other
   * length is cleared and rebuilt.
   */
  @Override
  public void realmSet$attrsVisible(RealmList<AttributeVisible> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("attrsVisible")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<AttributeVisible> original = value;
        value = new RealmList<AttributeVisible>();
        for (AttributeVisible item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }
    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.attrsVisibleColKey);
    // Example: 2 stored and 5 given means the lengths differ, so the list is emptied and five
    // object keys are appended in the given order.
    int objects = (value == null) ? 0 : value.size();
    if (value != null && objects == osList.size()) {
      // Equal lengths: replace each element in place.
      for (int i = 0; i < objects; i++) {
        AttributeVisible linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      osList.removeAll();
      if (value == null) {
        return;
      }
      for (int i = 0; i < objects; i++) {
        AttributeVisible linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  /**
   * Wraps the integer value list in a cached RealmList of Integer. The elements may be null,
   * because the schema does not mark the list as required.
   */
  @Override
  public RealmList<Integer> realmGet$districtIds() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (districtIdsRealmList != null) {
      return districtIdsRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getValueList(columnInfo.districtIdsColKey, RealmFieldType.INTEGER_LIST);
      districtIdsRealmList = new RealmList<Integer>(java.lang.Integer.class, osList, proxyState.getRealm$realm());
      return districtIdsRealmList;
    }
  }

  /**
   * Clears the integer list and refills it, storing null items as nulls and others through
   * longValue. For example, [3, null, 7] is stored as 3, null, 7. During construction the write
   * happens only when defaults are accepted and districtIds is not excluded.
   */
  @Override
  public void realmSet$districtIds(RealmList<Integer> value) {
    if (proxyState.isUnderConstruction()) {
      if (proxyState.getAcceptDefaultValue$realm() && !proxyState.getExcludeFields$realm().contains("districtIds")) {
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.districtIdsColKey, RealmFieldType.INTEGER_LIST);
        osList.removeAll();
        if (value != null) {
          for (java.util.Iterator<java.lang.Integer> it = value.iterator(); it.hasNext();) {
            Integer item = it.next();
            if (item == null) {
              osList.addNull();
            } else {
              osList.addLong(item.longValue());
            }
          }
        }
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getValueList(columnInfo.districtIdsColKey, RealmFieldType.INTEGER_LIST);
    // Clearing comes first, so a null argument leaves an empty list rather than the previous
    // contents.
    osList.removeAll();
    if (value == null) {
      return;
    }
    for (Integer item : value) {
      if (item == null) {
        osList.addNull();
      } else {
        osList.addLong(item.longValue());
      }
    }
  }

  /**
   * Returns null for an empty link, and otherwise a Coordinates object fetched by the linked
   * object key on every call.
   */
  @SuppressWarnings("cast")
  @Override
  public Coordinates realmGet$coordinates() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.coordinatesColKey)) {
      return null;
    }
    return proxyState.getRealm$realm().get(Coordinates.class, proxyState.getRow$realm().getLink(columnInfo.coordinatesColKey), false, Collections.<String>emptyList());
  }

  /**
   * Managed path: null nullifies the link, and otherwise the vetted target's object key is stored.
   * Construction path: unless defaults are refused or coordinates is excluded, an unmanaged value
   * is first added to the Realm with copyToRealm and then linked with the default flag.
   */
  @Override
  public void realmSet$coordinates(Coordinates value) {
    Realm realmOrigin = (Realm) proxyState.getRealm$realm();
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().nullifyLink(columnInfo.coordinatesColKey);
        return;
      }
      proxyState.checkValidObject(value);
      proxyState.getRow$realm().setLink(columnInfo.coordinatesColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      if (!proxyState.getExcludeFields$realm().contains("coordinates")) {
        if (value != null && !RealmObject.isManaged(value)) {
          value = realmOrigin.copyToRealm(value);
        }

        final Row row = proxyState.getRow$realm();
        if (value == null) {
          row.nullifyLink(columnInfo.coordinatesColKey);
        } else {
          proxyState.checkValidObject(value);
          row.getTable().setLink(columnInfo.coordinatesColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
        }
      }
    }
  }

  /**
   * Reads category, a required integer narrowed to int.
   */
  @SuppressWarnings("cast")
  @Override
  public int realmGet$category() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.categoryColKey);
  }

  /**
   * Writes category as a long. It follows the same construction rule as the other integer setters.
   */
  @Override
  public void realmSet$category(int value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setLong(columnInfo.categoryColKey, value);
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.categoryColKey, row.getObjectKey(), value, true);
    }
  }

  /**
   * Reads the required boolean isPhoneHidden.
   */
  @SuppressWarnings("cast")
  @Override
  public boolean realmGet$isPhoneHidden() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isPhoneHiddenColKey);
  }

  /**
   * Writes isPhoneHidden. During construction the value is dropped when defaults are refused.
   */
  @Override
  public void realmSet$isPhoneHidden(boolean value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setBoolean(columnInfo.isPhoneHiddenColKey, value);
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.isPhoneHiddenColKey, row.getObjectKey(), value, true);
    }
  }

  /**
   * Returns null when no video object is linked; otherwise it fetches the linked CloudinaryVideo
   * row by key on every call, without caching.
   */
  @SuppressWarnings("cast")
  @Override
  public CloudinaryVideo realmGet$cloudinaryVideo() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.cloudinaryVideoColKey)) {
      return null;
    }
    return proxyState.getRealm$realm().get(CloudinaryVideo.class, proxyState.getRow$realm().getLink(columnInfo.cloudinaryVideoColKey), false, Collections.<String>emptyList());
  }

  /**
   * Same link rules as realmSet$coordinates. An unmanaged video object given during construction
   * is inserted with copyToRealm before its key is linked, and after construction only managed,
   * vetted objects are linked.
   */
  @Override
  public void realmSet$cloudinaryVideo(CloudinaryVideo value) {
    Realm realmOrigin = (Realm) proxyState.getRealm$realm();
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().nullifyLink(columnInfo.cloudinaryVideoColKey);
        return;
      }
      proxyState.checkValidObject(value);
      proxyState.getRow$realm().setLink(columnInfo.cloudinaryVideoColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      if (!proxyState.getExcludeFields$realm().contains("cloudinaryVideo")) {
        if (value != null && !RealmObject.isManaged(value)) {
          value = realmOrigin.copyToRealm(value);
        }

        final Row row = proxyState.getRow$realm();
        if (value == null) {
          row.nullifyLink(columnInfo.cloudinaryVideoColKey);
        } else {
          proxyState.checkValidObject(value);
          row.getTable().setLink(columnInfo.cloudinaryVideoColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
        }
      }
    }
  }

  /**
   * Reads youtubeLink, a nullable string.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$youtubeLink() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.youtubeLinkColKey);
  }

  /**
   * Stores or clears youtubeLink. The construction branch writes with the default flag.
   */
  @Override
  public void realmSet$youtubeLink(String value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.youtubeLinkColKey);
        return;
      }
      proxyState.getRow$realm().setString(columnInfo.youtubeLinkColKey, value);
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.youtubeLinkColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.youtubeLinkColKey, row.getObjectKey(), value, true);
    }
  }

  /**
   * Reads viewType as nullable text, with no validation here.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$viewType() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.viewTypeColKey);
  }

  /**
   * Null clears viewType and anything else is stored as is.
   */
  @Override
  public void realmSet$viewType(String value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.viewTypeColKey);
        return;
      }
      proxyState.getRow$realm().setString(columnInfo.viewTypeColKey, value);
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.viewTypeColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.viewTypeColKey, row.getObjectKey(), value, true);
    }
  }

  /**
   * Reads the nullable recombeeSource string.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$recombeeSource() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.recombeeSourceColKey);
  }

  /**
   * Writes or clears recombeeSource using the usual nullable-string branches.
   */
  @Override
  public void realmSet$recombeeSource(String value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.recombeeSourceColKey);
        return;
      }
      proxyState.getRow$realm().setString(columnInfo.recombeeSourceColKey, value);
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.recombeeSourceColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.recombeeSourceColKey, row.getObjectKey(), value, true);
    }
  }

  /**
   * Reads salary as nullable text. It is not parsed as a number here.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$salary() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.salaryColKey);
  }

  /**
   * Stores or clears salary. During construction nothing is written unless defaults are accepted.
   */
  @Override
  public void realmSet$salary(String value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.salaryColKey);
        return;
      }
      proxyState.getRow$realm().setString(columnInfo.salaryColKey, value);
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.salaryColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.salaryColKey, row.getObjectKey(), value, true);
    }
  }

  /**
   * Reads the nullable currency string. It is kept apart from currencyId.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$currency() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.currencyColKey);
  }

  /**
   * Writes currency. It does not touch currencyId, so the two can hold unrelated values.
   */
  @Override
  public void realmSet$currency(String value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.currencyColKey);
        return;
      }
      proxyState.getRow$realm().setString(columnInfo.currencyColKey, value);
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.currencyColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.currencyColKey, row.getObjectKey(), value, true);
    }
  }

  /**
   * Reads the required boolean hidden.
   */
  @SuppressWarnings("cast")
  @Override
  public boolean realmGet$hidden() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.hiddenColKey);
  }

  /**
   * Writes hidden, directly after construction and through the default path while the proxy is
   * being built.
   */
  @Override
  public void realmSet$hidden(boolean value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setBoolean(columnInfo.hiddenColKey, value);
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.hiddenColKey, row.getObjectKey(), value, true);
    }
  }

  /**
   * Reads priceText as nullable text. It is stored on its own and not derived from price.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$priceText() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.priceTextColKey);
  }

  /**
   * Stores or clears priceText independently of price and priceShort.
   */
  @Override
  public void realmSet$priceText(String value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.priceTextColKey);
        return;
      }
      proxyState.getRow$realm().setString(columnInfo.priceTextColKey, value);
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.priceTextColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.priceTextColKey, row.getObjectKey(), value, true);
    }
  }

  /**
   * Reads the nullable startPriceText column.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$startPriceText() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.startPriceTextColKey);
  }

  /**
   * Writes or clears startPriceText. startPrice is a separate column that stays untouched.
   */
  @Override
  public void realmSet$startPriceText(String value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.startPriceTextColKey);
        return;
      }
      proxyState.getRow$realm().setString(columnInfo.startPriceTextColKey, value);
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.startPriceTextColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.startPriceTextColKey, row.getObjectKey(), value, true);
    }
  }

  /**
   * Reads cityAndTimeText as nullable text. It is not built from cityInternal or created here.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$cityAndTimeText() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cityAndTimeTextColKey);
  }

  /**
   * Stores or clears cityAndTimeText with the usual construction guard.
   */
  @Override
  public void realmSet$cityAndTimeText(String value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.cityAndTimeTextColKey);
        return;
      }
      proxyState.getRow$realm().setString(columnInfo.cityAndTimeTextColKey, value);
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.cityAndTimeTextColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.cityAndTimeTextColKey, row.getObjectKey(), value, true);
    }
  }

  /**
   * Returns null when no City is linked, and otherwise looks up the City row by key on each call.
   */
  @SuppressWarnings("cast")
  @Override
  public City realmGet$cityInternal() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.cityInternalColKey)) {
      return null;
    }
    return proxyState.getRealm$realm().get(City.class, proxyState.getRow$realm().getLink(columnInfo.cityInternalColKey), false, Collections.<String>emptyList());
  }

  /**
   * Unlike the other single links, an unmanaged City passed during construction goes through
   * copyToRealmOrUpdate, which in Realm merges into an existing row with the same primary key
   * instead of always adding a row. After construction only a managed, vetted City can be linked.
   */
  @Override
  public void realmSet$cityInternal(City value) {
    Realm realmOrigin = (Realm) proxyState.getRealm$realm();
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().nullifyLink(columnInfo.cityInternalColKey);
        return;
      }
      proxyState.checkValidObject(value);
      proxyState.getRow$realm().setLink(columnInfo.cityInternalColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      if (!proxyState.getExcludeFields$realm().contains("cityInternal")) {
        // copyToRealmOrUpdate lets many ads refer to one stored City row rather than each creating
        // its own copy.
        if (value != null && !RealmObject.isManaged(value)) {
          value = realmOrigin.copyToRealmOrUpdate(value);
        }

        final Row row = proxyState.getRow$realm();
        if (value == null) {
          row.nullifyLink(columnInfo.cityInternalColKey);
        } else {
          proxyState.checkValidObject(value);
          row.getTable().setLink(columnInfo.cityInternalColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
        }
      }
    }
  }

  /**
   * Creates and caches the districts link-list wrapper. It holds District objects, while
   * districtIds holds plain integers in a separate column.
   */
  @Override
  public RealmList<District> realmGet$districts() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (districtsRealmList != null) {
      return districtsRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.districtsColKey);
      districtsRealmList = new RealmList<District>(District.class, osList, proxyState.getRealm$realm());
      return districtsRealmList;
    }
  }

  /**
   * Same flow as realmSet$labels, but unmanaged District items are copied during construction with
   * copyToRealmOrUpdate, so a District whose primary key already exists is updated rather than
   * duplicated. The stored list is then rewritten in place or rebuilt depending on its length.
   */
  @Override
  public void realmSet$districts(RealmList<District> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("districts")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<District> original = value;
        value = new RealmList<District>();
        for (District item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealmOrUpdate(item));
          }
        }
      }
    }
    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.districtsColKey);
    // Example: 4 stored and 4 given means four setRow calls keep the list size; an empty given
    // list against 4 stored clears the list and adds nothing.
    int objects = (value == null) ? 0 : value.size();
    if (value != null && objects == osList.size()) {
      // Equal lengths: replace each element in place.
      for (int i = 0; i < objects; i++) {
        District linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      osList.removeAll();
      if (value == null) {
        return;
      }
      for (int i = 0; i < objects; i++) {
        District linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  /**
   * Reads listId as nullable text.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$listId() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.listIdColKey);
  }

  /**
   * Stores or clears listId. During construction it is written only when defaults are accepted.
   */
  @Override
  public void realmSet$listId(String value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.listIdColKey);
        return;
      }
      proxyState.getRow$realm().setString(columnInfo.listIdColKey, value);
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.listIdColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.listIdColKey, row.getObjectKey(), value, true);
    }
  }

  /**
   * Reads the required boolean jobRubric.
   */
  @SuppressWarnings("cast")
  @Override
  public boolean realmGet$jobRubric() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.jobRubricColKey);
  }

  /**
   * Writes jobRubric. It is independent of serviceRubric, so both can be true at once.
   */
  @Override
  public void realmSet$jobRubric(boolean value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setBoolean(columnInfo.jobRubricColKey, value);
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.jobRubricColKey, row.getObjectKey(), value, true);
    }
  }

  /**
   * Reads the required boolean serviceRubric.
   */
  @SuppressWarnings("cast")
  @Override
  public boolean realmGet$serviceRubric() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.serviceRubricColKey);
  }

  /**
   * Writes serviceRubric, following the same construction rule as the other flags.
   */
  @Override
  public void realmSet$serviceRubric(boolean value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setBoolean(columnInfo.serviceRubricColKey, value);
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.serviceRubricColKey, row.getObjectKey(), value, true);
    }
  }

  /**
   * Returns null when no User is linked, and otherwise looks up the linked User row by key on each
   * call.
   */
  @SuppressWarnings("cast")
  @Override
  public User realmGet$user() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.userColKey)) {
      return null;
    }
    return proxyState.getRealm$realm().get(User.class, proxyState.getRow$realm().getLink(columnInfo.userColKey), false, Collections.<String>emptyList());
  }

  /**
   * As with realmSet$cityInternal, an unmanaged User given during construction goes through
   * copyToRealmOrUpdate, so an existing User with the same primary key is updated and reused.
   * After construction a null clears the link, and any other value must be a vetted managed
   * object.
   */
  @Override
  public void realmSet$user(User value) {
    Realm realmOrigin = (Realm) proxyState.getRealm$realm();
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().nullifyLink(columnInfo.userColKey);
        return;
      }
      proxyState.checkValidObject(value);
      proxyState.getRow$realm().setLink(columnInfo.userColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      if (!proxyState.getExcludeFields$realm().contains("user")) {
        if (value != null && !RealmObject.isManaged(value)) {
          value = realmOrigin.copyToRealmOrUpdate(value);
        }

        final Row row = proxyState.getRow$realm();
        if (value == null) {
          row.nullifyLink(columnInfo.userColKey);
        } else {
          proxyState.checkValidObject(value);
          row.getTable().setLink(columnInfo.userColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
        }
      }
    }
  }

  /**
   * Reads the required boolean inPremium.
   */
  @SuppressWarnings("cast")
  @Override
  public boolean realmGet$inPremium() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.inPremiumColKey);
  }

  /**
   * Writes inPremium straight to the row once construction is finished.
   */
  @Override
  public void realmSet$inPremium(boolean value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setBoolean(columnInfo.inPremiumColKey, value);
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.inPremiumColKey, row.getObjectKey(), value, true);
    }
  }

  /**
   * Reads the required boolean inTop.
   */
  @SuppressWarnings("cast")
  @Override
  public boolean realmGet$inTop() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.inTopColKey);
  }

  /**
   * Writes inTop. During construction it writes only with acceptDefaultValue.
   */
  @Override
  public void realmSet$inTop(boolean value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setBoolean(columnInfo.inTopColKey, value);
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.inTopColKey, row.getObjectKey(), value, true);
    }
  }

  /**
   * Reads the required boolean viewed.
   */
  @SuppressWarnings("cast")
  @Override
  public boolean realmGet$viewed() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.viewedColKey);
  }

  /**
   * Writes viewed. It is stored per ad row, so another LiteAd row with the same id keeps its own
   * value.
   */
  @Override
  public void realmSet$viewed(boolean value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setBoolean(columnInfo.viewedColKey, value);
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.viewedColKey, row.getObjectKey(), value, true);
    }
  }

  /**
   * Reads the required boolean favorite.
   */
  @SuppressWarnings("cast")
  @Override
  public boolean realmGet$favorite() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.favoriteColKey);
  }

  /**
   * Writes favorite. favorite_sometimes is a separate column and is not updated.
   */
  @Override
  public void realmSet$favorite(boolean value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setBoolean(columnInfo.favoriteColKey, value);
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.favoriteColKey, row.getObjectKey(), value, true);
    }
  }

  /**
   * Reads the required boolean newAd.
   */
  @SuppressWarnings("cast")
  @Override
  public boolean realmGet$newAd() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.newAdColKey);
  }

  /**
   * Writes newAd, the last column in the schema order.
   */
  @Override
  public void realmSet$newAd(boolean value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setBoolean(columnInfo.newAdColKey, value);
      return;
    }

    if (proxyState.getAcceptDefaultValue$realm()) {
      Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.newAdColKey, row.getObjectKey(), value, true);
    }
  }

  /**
   * Describes the LiteAd class as Realm expects it: 56 persisted properties and no computed ones.
   * Each addPersistedProperty passes type, primary-key, indexed and required flags in that order,
   * which makes internalKey a nullable primary key, order and id indexed required integers,
   * strings and dates nullable, and booleans and other integers required.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "LiteAd", false, 56, 0);
    // internalKey is the only property whose primary-key flag is true. Its required flag is false,
    // which is why copyOrUpdate has a findFirstNull branch.
    builder.addPersistedProperty("", "internalKey", RealmFieldType.STRING, true, false, false);
    builder.addPersistedProperty("", "order", RealmFieldType.INTEGER, false, true, true);
    builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, false, true, true);
    builder.addPersistedProperty("", "title", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "price", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "priceShort", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "startPrice", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "currencyId", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "price_description", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "isFromPrice", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "favorite_sometimes", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "thumbUrl", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "imagesCount", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "cityId", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "notPaid", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "deferred_remove_info", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "status", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "created", RealmFieldType.DATE, false, false, false);
    builder.addPersistedProperty("", "raised", RealmFieldType.DATE, false, false, false);
    builder.addPersistedProperty("", "showPublishTime", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "description", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "creditType", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "creditLink", RealmFieldType.STRING, false, false, false);
    // Single links are declared with the target class name and hold zero or one object key each.
    builder.addPersistedLinkProperty("", "creditAttrs", RealmFieldType.OBJECT, "CreditAttribute");
    builder.addPersistedProperty("", "isFloorPlanEnabled", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "virtualTourLink", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "isDisallowChat", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "whatsapp", RealmFieldType.STRING, false, false, false);
    // A string value list whose required flag is false, so its elements may be null, as the images
    // setters allow.
    builder.addPersistedValueListProperty("", "images", RealmFieldType.STRING_LIST, false);
    // A link list of Label objects. The setters and copy methods handle its elements one object
    // key at a time.
    builder.addPersistedLinkProperty("", "labels", RealmFieldType.LIST, "Label");
    builder.addPersistedLinkProperty("", "attrsVisible", RealmFieldType.LIST, "AttributeVisible");
    builder.addPersistedValueListProperty("", "districtIds", RealmFieldType.INTEGER_LIST, false);
    builder.addPersistedLinkProperty("", "coordinates", RealmFieldType.OBJECT, "Coordinates");
    builder.addPersistedProperty("", "category", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "isPhoneHidden", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedLinkProperty("", "cloudinaryVideo", RealmFieldType.OBJECT, "CloudinaryVideo");
    builder.addPersistedProperty("", "youtubeLink", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "viewType", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "recombeeSource", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "salary", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "currency", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "hidden", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "priceText", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "startPriceText", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "cityAndTimeText", RealmFieldType.STRING, false, false, false);
    builder.addPersistedLinkProperty("", "cityInternal", RealmFieldType.OBJECT, "City");
    builder.addPersistedLinkProperty("", "districts", RealmFieldType.LIST, "District");
    builder.addPersistedProperty("", "listId", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "jobRubric", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "serviceRubric", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedLinkProperty("", "user", RealmFieldType.OBJECT, "User");
    builder.addPersistedProperty("", "inPremium", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "inTop", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "viewed", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "favorite", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "newAd", RealmFieldType.BOOLEAN, false, false, true);
    return builder.build();
  }

  /**
   * Returns the schema built once at class load rather than building a new one.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Creates column info resolved against the given open schema. Each call gives a new
   * LiteAdColumnInfo.
   */
  public static LiteAdColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new LiteAdColumnInfo(schemaInfo);
  }

  /**
   * Fills the object context with this row, the class's column info, acceptDefaultValue false and
   * no excluded fields, then constructs the proxy so realm$injectObjectContext picks these up, and
   * clears the context. Because defaults are refused, setters called during construction write
   * nothing over the row's stored values.
   */
  public static tj_somon_somontj_model_LiteAdRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(LiteAd.class), false, Collections.<String> emptyList());
    tj_somon_somontj_model_LiteAdRealmProxy obj = new tj_somon_somontj_model_LiteAdRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * Returns a managed LiteAd for object. Objects already in this Realm come back unchanged, and
   * objects already handled in this operation come from the cache. Otherwise, with update set, a
   * row with the same internalKey is updated; in every other case a new row is copied in.
   */
  public static LiteAd copyOrUpdate(Realm realm, LiteAdColumnInfo columnInfo, LiteAd object,
      boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Frozen objects skip this shortcut and go on to be copied like unmanaged ones.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
      // A proxy with no Realm also falls through to the copy path.
      if (otherRealm != null) {
        // Objects tied to a Realm on another thread are refused with IllegalArgumentException
        // instead of being read across threads.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same thread and same file path means the object already lives in this Realm, so it is
        // returned unchanged and the cache is not touched.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // Objects already copied or updated during this operation come back from the cache, so one
    // source object reached through several links maps to a single row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (LiteAd) cachedRealmObject;
    }

    LiteAd realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(LiteAd.class);
      // Looks up an existing row by internalKey, using findFirstNull for a null key because the
      // primary key column is nullable. For example, key k1 present means its row is wrapped and
      // then overwritten by update; key k1 absent turns canUpdate false, and copy inserts a new
      // row.
      long pkColumnKey = columnInfo.internalKeyColKey;
      String value = ((tj_somon_somontj_model_LiteAdRealmProxyInterface) object).realmGet$internalKey();
      long objKey = Table.NO_MATCH;
      if (value == null) {
        objKey = table.findFirstNull(pkColumnKey);
      } else {
        objKey = table.findFirstString(pkColumnKey, value);
      }
      if (objKey == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        // The finally clears the context even if construction throws, so a later construction on
        // this thread cannot pick up this row.
        try {
          objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
          realmObject = new tj_somon_somontj_model_LiteAdRealmProxy();
          // The proxy is cached before update runs, so links from child objects back to this ad
          // resolve to it instead of recursing.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    // copy receives the original update flag so that linked objects choose between update and
    // insert in the same way.
    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Inserts newObject as a new row. It writes every scalar and value-list column through one
   * builder, creates the row, caches the new proxy, and only then sets the single links and link
   * lists, copying or updating each target through its own class's copyOrUpdate.
   */
  public static LiteAd copy(Realm realm, LiteAdColumnInfo columnInfo, LiteAd newObject,
      boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Returns the cached copy when this source object was already inserted during the same
    // operation, so no second row is made.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (LiteAd) cachedRealmObject;
    }

    Table table = realm.getTable(LiteAd.class);
    // The builder collects all column values and writes them in one go when createNewObject runs.
    // The import flags pass through to it.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addString(columnInfo.internalKeyColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$internalKey());
    builder.addInteger(columnInfo.orderColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$order());
    builder.addInteger(columnInfo.idColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$id());
    builder.addString(columnInfo.titleColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$title());
    builder.addString(columnInfo.priceColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$price());
    builder.addString(columnInfo.priceShortColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$priceShort());
    builder.addString(columnInfo.startPriceColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$startPrice());
    builder.addInteger(columnInfo.currencyIdColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$currencyId());
    builder.addString(columnInfo.price_descriptionColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$price_description());
    builder.addBoolean(columnInfo.isFromPriceColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$isFromPrice());
    builder.addBoolean(columnInfo.favorite_sometimesColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$favorite_sometimes());
    builder.addString(columnInfo.thumbUrlColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$thumbUrl());
    builder.addInteger(columnInfo.imagesCountColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$imagesCount());
    builder.addInteger(columnInfo.cityIdColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$cityId());
    builder.addBoolean(columnInfo.notPaidColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$notPaid());
    builder.addString(columnInfo.deferred_remove_infoColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$deferred_remove_info());
    builder.addInteger(columnInfo.statusColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$status());
    builder.addDate(columnInfo.createdColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$created());
    builder.addDate(columnInfo.raisedColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$raised());
    builder.addBoolean(columnInfo.showPublishTimeColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$showPublishTime());
    builder.addString(columnInfo.descriptionColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$description());
    builder.addString(columnInfo.creditTypeColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$creditType());
    builder.addString(columnInfo.creditLinkColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$creditLink());
    builder.addBoolean(columnInfo.isFloorPlanEnabledColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$isFloorPlanEnabled());
    builder.addString(columnInfo.virtualTourLinkColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$virtualTourLink());
    builder.addBoolean(columnInfo.isDisallowChatColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$isDisallowChat());
    builder.addString(columnInfo.whatsappColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$whatsapp());
    // Value lists are plain data, so they go into the builder with the scalars, while link lists
    // wait until the row exists.
    builder.addStringList(columnInfo.imagesColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$images());
    builder.addIntegerList(columnInfo.districtIdsColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$districtIds());
    builder.addInteger(columnInfo.categoryColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$category());
    builder.addBoolean(columnInfo.isPhoneHiddenColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$isPhoneHidden());
    builder.addString(columnInfo.youtubeLinkColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$youtubeLink());
    builder.addString(columnInfo.viewTypeColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$viewType());
    builder.addString(columnInfo.recombeeSourceColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$recombeeSource());
    builder.addString(columnInfo.salaryColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$salary());
    builder.addString(columnInfo.currencyColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$currency());
    builder.addBoolean(columnInfo.hiddenColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$hidden());
    builder.addString(columnInfo.priceTextColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$priceText());
    builder.addString(columnInfo.startPriceTextColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$startPriceText());
    builder.addString(columnInfo.cityAndTimeTextColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$cityAndTimeText());
    builder.addString(columnInfo.listIdColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$listId());
    builder.addBoolean(columnInfo.jobRubricColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$jobRubric());
    builder.addBoolean(columnInfo.serviceRubricColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$serviceRubric());
    builder.addBoolean(columnInfo.inPremiumColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$inPremium());
    builder.addBoolean(columnInfo.inTopColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$inTop());
    builder.addBoolean(columnInfo.viewedColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$viewed());
    builder.addBoolean(columnInfo.favoriteColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$favorite());
    builder.addBoolean(columnInfo.newAdColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$newAd());

    // Create the underlying object and cache it before setting any object/objectlist references
    // This will allow us to break any circular dependencies by using the object cache.
    Row row = builder.createNewObject();
    // newProxyInstance refuses defaults, so constructing the proxy writes nothing over the values
    // just stored by the builder.
    tj_somon_somontj_model_LiteAdRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    cache.put(newObject, realmObjectCopy);

    // Finally add all fields that reference other Realm Objects, either directly or through a list
    CreditAttribute creditAttrsObj = ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$creditAttrs();
    if (creditAttrsObj == null) {
      // The explicit null goes through the setter's post-construction path, because
      // newProxyInstance has already finished construction.
      realmObjectCopy.realmSet$creditAttrs(null);
    } else {
      CreditAttribute cachecreditAttrs = (CreditAttribute) cache.get(creditAttrsObj);
      if (cachecreditAttrs != null) {
        realmObjectCopy.realmSet$creditAttrs(cachecreditAttrs);
      } else {
        realmObjectCopy.realmSet$creditAttrs(tj_somon_somontj_domain_entity_CreditAttributeRealmProxy.copyOrUpdate(realm, (tj_somon_somontj_domain_entity_CreditAttributeRealmProxy.CreditAttributeColumnInfo) realm.getSchema().getColumnInfo(CreditAttribute.class), creditAttrsObj, update, cache, flags));
      }
    }

    // A null source list leaves the new row's list as it was created. A non-null one is cleared
    // and refilled in source order, copying each element unless the cache already holds it.
    RealmList<Label> labelsList = ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$labels();
    if (labelsList != null) {
      RealmList<Label> labelsRealmList = realmObjectCopy.realmGet$labels();
      // Clearing first makes the stored list hold exactly the source elements, in order, with
      // nothing left over.
      labelsRealmList.clear();
      for (int i = 0; i < labelsList.size(); i++) {
        Label labelsItem = labelsList.get(i);
        Label cachelabels = (Label) cache.get(labelsItem);
        if (cachelabels != null) {
          labelsRealmList.add(cachelabels);
        } else {
          labelsRealmList.add(com_syverix_domain_LabelRealmProxy.copyOrUpdate(realm, (com_syverix_domain_LabelRealmProxy.LabelColumnInfo) realm.getSchema().getColumnInfo(Label.class), labelsItem, update, cache, flags));
        }
      }
    }

    // Same per-element copy-or-reuse loop as labels, applied to the AttributeVisible objects.
    RealmList<AttributeVisible> attrsVisibleList = ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$attrsVisible();
    if (attrsVisibleList != null) {
      RealmList<AttributeVisible> attrsVisibleRealmList = realmObjectCopy.realmGet$attrsVisible();
      attrsVisibleRealmList.clear();
      for (int i = 0; i < attrsVisibleList.size(); i++) {
        AttributeVisible attrsVisibleItem = attrsVisibleList.get(i);
        AttributeVisible cacheattrsVisible = (AttributeVisible) cache.get(attrsVisibleItem);
        if (cacheattrsVisible != null) {
          attrsVisibleRealmList.add(cacheattrsVisible);
        } else {
          attrsVisibleRealmList.add(tj_somon_somontj_model_AttributeVisibleRealmProxy.copyOrUpdate(realm, (tj_somon_somontj_model_AttributeVisibleRealmProxy.AttributeVisibleColumnInfo) realm.getSchema().getColumnInfo(AttributeVisible.class), attrsVisibleItem, update, cache, flags));
        }
      }
    }

    // Coordinates is handled like creditAttrs: null clears the link, a cached copy is reused, and
    // otherwise the object is copied or updated through its own class.
    Coordinates coordinatesObj = ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$coordinates();
    if (coordinatesObj == null) {
      realmObjectCopy.realmSet$coordinates(null);
    } else {
      Coordinates cachecoordinates = (Coordinates) cache.get(coordinatesObj);
      if (cachecoordinates != null) {
        realmObjectCopy.realmSet$coordinates(cachecoordinates);
      } else {
        realmObjectCopy.realmSet$coordinates(tj_somon_somontj_model_CoordinatesRealmProxy.copyOrUpdate(realm, (tj_somon_somontj_model_CoordinatesRealmProxy.CoordinatesColumnInfo) realm.getSchema().getColumnInfo(Coordinates.class), coordinatesObj, update, cache, flags));
      }
    }

    // The video link follows the same three cases as the other single links.
    CloudinaryVideo cloudinaryVideoObj = ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$cloudinaryVideo();
    if (cloudinaryVideoObj == null) {
      realmObjectCopy.realmSet$cloudinaryVideo(null);
    } else {
      CloudinaryVideo cachecloudinaryVideo = (CloudinaryVideo) cache.get(cloudinaryVideoObj);
      if (cachecloudinaryVideo != null) {
        realmObjectCopy.realmSet$cloudinaryVideo(cachecloudinaryVideo);
      } else {
        realmObjectCopy.realmSet$cloudinaryVideo(tj_somon_somontj_model_advert_CloudinaryVideoRealmProxy.copyOrUpdate(realm, (tj_somon_somontj_model_advert_CloudinaryVideoRealmProxy.CloudinaryVideoColumnInfo) realm.getSchema().getColumnInfo(CloudinaryVideo.class), cloudinaryVideoObj, update, cache, flags));
      }
    }

    // The City link follows the same three cases. With update false the city's own copyOrUpdate
    // inserts rather than merges.
    City cityInternalObj = ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$cityInternal();
    if (cityInternalObj == null) {
      realmObjectCopy.realmSet$cityInternal(null);
    } else {
      City cachecityInternal = (City) cache.get(cityInternalObj);
      if (cachecityInternal != null) {
        realmObjectCopy.realmSet$cityInternal(cachecityInternal);
      } else {
        realmObjectCopy.realmSet$cityInternal(tj_somon_somontj_model_CityRealmProxy.copyOrUpdate(realm, (tj_somon_somontj_model_CityRealmProxy.CityColumnInfo) realm.getSchema().getColumnInfo(City.class), cityInternalObj, update, cache, flags));
      }
    }

    // The District elements are copied or taken from the cache one by one, keeping the source
    // order.
    RealmList<District> districtsList = ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$districts();
    if (districtsList != null) {
      RealmList<District> districtsRealmList = realmObjectCopy.realmGet$districts();
      districtsRealmList.clear();
      for (int i = 0; i < districtsList.size(); i++) {
        District districtsItem = districtsList.get(i);
        District cachedistricts = (District) cache.get(districtsItem);
        if (cachedistricts != null) {
          districtsRealmList.add(cachedistricts);
        } else {
          districtsRealmList.add(tj_somon_somontj_model_DistrictRealmProxy.copyOrUpdate(realm, (tj_somon_somontj_model_DistrictRealmProxy.DistrictColumnInfo) realm.getSchema().getColumnInfo(District.class), districtsItem, update, cache, flags));
        }
      }
    }

    // The User link is resolved last, through the cache or the User class's copyOrUpdate with the
    // same update flag.
    User userObj = ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$user();
    if (userObj == null) {
      realmObjectCopy.realmSet$user(null);
    } else {
      User cacheuser = (User) cache.get(userObj);
      if (cacheuser != null) {
        realmObjectCopy.realmSet$user(cacheuser);
      } else {
        realmObjectCopy.realmSet$user(tj_somon_somontj_model_UserRealmProxy.copyOrUpdate(realm, (tj_somon_somontj_model_UserRealmProxy.UserColumnInfo) realm.getSchema().getColumnInfo(User.class), userObj, update, cache, flags));
      }
    }

    // Returns the new managed proxy that was already placed in the cache, not the source object.
    return realmObjectCopy;
  }

  /**
   * Builds an unmanaged copy of a managed LiteAd, following links down to maxDepth. The cache maps
   * each managed object to its copy and the shallowest depth at which it was filled. For example,
   * with maxDepth 1, the ad at depth 0 copies its scalars, value lists and link lists, and the
   * linked objects are copied at depth 1, where their own deeper links come back null.
   */
  public static LiteAd createDetachedCopy(LiteAd realmObject, int currentDepth, int maxDepth,
      Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Past maxDepth, or for a null source, the result is null. That is how single links beyond the
    // limit end up empty in the copy.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    LiteAd unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new LiteAd();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        // The cached copy is returned unchanged when it was already filled at this depth or
        // shallower, since it reaches at least as deep. For example, if it was first copied at
        // depth 2 and is met again at depth 1, then 1 < 2, so the same instance is refilled with
        // minDepth lowered to 1, letting its links reach one level deeper.
        return (LiteAd) cachedObject.object;
      }
      unmanagedObject = (LiteAd) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    Realm realm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();
    tj_somon_somontj_model_LiteAdRealmProxyInterface unmanagedCopy = (tj_somon_somontj_model_LiteAdRealmProxyInterface) unmanagedObject;
    tj_somon_somontj_model_LiteAdRealmProxyInterface realmSource = (tj_somon_somontj_model_LiteAdRealmProxyInterface) realmObject;
    // unmanagedCopy is the plain object created or reused above, not a proxy, so these calls fill
    // it field by field from the managed source.
    unmanagedCopy.realmSet$internalKey(realmSource.realmGet$internalKey());
    unmanagedCopy.realmSet$order(realmSource.realmGet$order());
    unmanagedCopy.realmSet$id(realmSource.realmGet$id());
    unmanagedCopy.realmSet$title(realmSource.realmGet$title());
    unmanagedCopy.realmSet$price(realmSource.realmGet$price());
    unmanagedCopy.realmSet$priceShort(realmSource.realmGet$priceShort());
    unmanagedCopy.realmSet$startPrice(realmSource.realmGet$startPrice());
    unmanagedCopy.realmSet$currencyId(realmSource.realmGet$currencyId());
    unmanagedCopy.realmSet$price_description(realmSource.realmGet$price_description());
    unmanagedCopy.realmSet$isFromPrice(realmSource.realmGet$isFromPrice());
    unmanagedCopy.realmSet$favorite_sometimes(realmSource.realmGet$favorite_sometimes());
    unmanagedCopy.realmSet$thumbUrl(realmSource.realmGet$thumbUrl());
    unmanagedCopy.realmSet$imagesCount(realmSource.realmGet$imagesCount());
    unmanagedCopy.realmSet$cityId(realmSource.realmGet$cityId());
    unmanagedCopy.realmSet$notPaid(realmSource.realmGet$notPaid());
    unmanagedCopy.realmSet$deferred_remove_info(realmSource.realmGet$deferred_remove_info());
    unmanagedCopy.realmSet$status(realmSource.realmGet$status());
    unmanagedCopy.realmSet$created(realmSource.realmGet$created());
    unmanagedCopy.realmSet$raised(realmSource.realmGet$raised());
    unmanagedCopy.realmSet$showPublishTime(realmSource.realmGet$showPublishTime());
    unmanagedCopy.realmSet$description(realmSource.realmGet$description());
    unmanagedCopy.realmSet$creditType(realmSource.realmGet$creditType());
    unmanagedCopy.realmSet$creditLink(realmSource.realmGet$creditLink());

    // Deep copy of creditAttrs
    unmanagedCopy.realmSet$creditAttrs(tj_somon_somontj_domain_entity_CreditAttributeRealmProxy.createDetachedCopy(realmSource.realmGet$creditAttrs(), currentDepth + 1, maxDepth, cache));
    unmanagedCopy.realmSet$isFloorPlanEnabled(realmSource.realmGet$isFloorPlanEnabled());
    unmanagedCopy.realmSet$virtualTourLink(realmSource.realmGet$virtualTourLink());
    unmanagedCopy.realmSet$isDisallowChat(realmSource.realmGet$isDisallowChat());
    unmanagedCopy.realmSet$whatsapp(realmSource.realmGet$whatsapp());
    // Value lists hold no links, so they are copied element by element into a fresh unmanaged list
    // whatever the depth.
    unmanagedCopy.realmSet$images(new RealmList<String>());
    unmanagedCopy.realmGet$images().addAll(realmSource.realmGet$images());

    // Deep copy of labels
    if (currentDepth == maxDepth) {
      // At the depth limit, link lists are set to null rather than to an empty list.
      unmanagedCopy.realmSet$labels(null);
    } else {
      RealmList<Label> managedlabelsList = realmSource.realmGet$labels();
      RealmList<Label> unmanagedlabelsList = new RealmList<Label>();
      unmanagedCopy.realmSet$labels(unmanagedlabelsList);
      int nextDepth = currentDepth + 1;
      int size = managedlabelsList.size();
      for (int i = 0; i < size; i++) {
        Label item = managedlabelsList.get(i);
        // nextDepth never exceeds maxDepth here, because this branch runs only when currentDepth
        // is below it. Shared elements come from the same cache, so one Label used twice maps to
        // one unmanaged copy.
        Label unmanagedItem = com_syverix_domain_LabelRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
        unmanagedlabelsList.add(unmanagedItem);
      }
    }

    // Deep copy of attrsVisible
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$attrsVisible(null);
    } else {
      RealmList<AttributeVisible> managedattrsVisibleList = realmSource.realmGet$attrsVisible();
      RealmList<AttributeVisible> unmanagedattrsVisibleList = new RealmList<AttributeVisible>();
      unmanagedCopy.realmSet$attrsVisible(unmanagedattrsVisibleList);
      int nextDepth = currentDepth + 1;
      int size = managedattrsVisibleList.size();
      for (int i = 0; i < size; i++) {
        AttributeVisible item = managedattrsVisibleList.get(i);
        // Copies each AttributeVisible at nextDepth through its own class, reusing cached copies
        // where they exist.
        AttributeVisible unmanagedItem = tj_somon_somontj_model_AttributeVisibleRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
        unmanagedattrsVisibleList.add(unmanagedItem);
      }
    }
    // districtIds, like images, is copied in full at any depth because it holds only integers.
    unmanagedCopy.realmSet$districtIds(new RealmList<Integer>());
    unmanagedCopy.realmGet$districtIds().addAll(realmSource.realmGet$districtIds());

    // Deep copy of coordinates
    unmanagedCopy.realmSet$coordinates(tj_somon_somontj_model_CoordinatesRealmProxy.createDetachedCopy(realmSource.realmGet$coordinates(), currentDepth + 1, maxDepth, cache));
    unmanagedCopy.realmSet$category(realmSource.realmGet$category());
    unmanagedCopy.realmSet$isPhoneHidden(realmSource.realmGet$isPhoneHidden());

    // Deep copy of cloudinaryVideo
    unmanagedCopy.realmSet$cloudinaryVideo(tj_somon_somontj_model_advert_CloudinaryVideoRealmProxy.createDetachedCopy(realmSource.realmGet$cloudinaryVideo(), currentDepth + 1, maxDepth, cache));
    unmanagedCopy.realmSet$youtubeLink(realmSource.realmGet$youtubeLink());
    unmanagedCopy.realmSet$viewType(realmSource.realmGet$viewType());
    unmanagedCopy.realmSet$recombeeSource(realmSource.realmGet$recombeeSource());
    unmanagedCopy.realmSet$salary(realmSource.realmGet$salary());
    unmanagedCopy.realmSet$currency(realmSource.realmGet$currency());
    unmanagedCopy.realmSet$hidden(realmSource.realmGet$hidden());
    unmanagedCopy.realmSet$priceText(realmSource.realmGet$priceText());
    unmanagedCopy.realmSet$startPriceText(realmSource.realmGet$startPriceText());
    unmanagedCopy.realmSet$cityAndTimeText(realmSource.realmGet$cityAndTimeText());

    // Deep copy of cityInternal
    unmanagedCopy.realmSet$cityInternal(tj_somon_somontj_model_CityRealmProxy.createDetachedCopy(realmSource.realmGet$cityInternal(), currentDepth + 1, maxDepth, cache));

    // Deep copy of districts
    if (currentDepth == maxDepth) {
      // At the depth limit the districts list becomes null, just as labels and attrsVisible do.
      unmanagedCopy.realmSet$districts(null);
    } else {
      RealmList<District> manageddistrictsList = realmSource.realmGet$districts();
      RealmList<District> unmanageddistrictsList = new RealmList<District>();
      unmanagedCopy.realmSet$districts(unmanageddistrictsList);
      int nextDepth = currentDepth + 1;
      int size = manageddistrictsList.size();
      for (int i = 0; i < size; i++) {
        District item = manageddistrictsList.get(i);
        District unmanagedItem = tj_somon_somontj_model_DistrictRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
        unmanageddistrictsList.add(unmanagedItem);
      }
    }
    unmanagedCopy.realmSet$listId(realmSource.realmGet$listId());
    unmanagedCopy.realmSet$jobRubric(realmSource.realmGet$jobRubric());
    unmanagedCopy.realmSet$serviceRubric(realmSource.realmGet$serviceRubric());

    // Deep copy of user
    unmanagedCopy.realmSet$user(tj_somon_somontj_model_UserRealmProxy.createDetachedCopy(realmSource.realmGet$user(), currentDepth + 1, maxDepth, cache));
    unmanagedCopy.realmSet$inPremium(realmSource.realmGet$inPremium());
    unmanagedCopy.realmSet$inTop(realmSource.realmGet$inTop());
    unmanagedCopy.realmSet$viewed(realmSource.realmGet$viewed());
    unmanagedCopy.realmSet$favorite(realmSource.realmGet$favorite());
    unmanagedCopy.realmSet$newAd(realmSource.realmGet$newAd());
    // The returned instance is also the one stored in the cache for realmObject.
    return unmanagedObject;
  }

  /**
   * Overwrites every property of the existing row with newObject's values in one builder pass,
   * then returns the same realmObject proxy. Linked objects are copied or updated with update
   * forced to true, whatever the caller passed to copyOrUpdate. A null link list is written as an
   * empty list, which clears the stored links, and a null single link is written as null.
   */
  public static LiteAd update(Realm realm, LiteAdColumnInfo columnInfo, LiteAd realmObject,
      LiteAd newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.getTable(LiteAd.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    // The primary key is added like any other column. The builder uses it to find the row that
    // updateExistingTopLevelObject rewrites.
    builder.addString(columnInfo.internalKeyColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$internalKey());
    builder.addInteger(columnInfo.orderColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$order());
    builder.addInteger(columnInfo.idColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$id());
    builder.addString(columnInfo.titleColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$title());
    builder.addString(columnInfo.priceColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$price());
    builder.addString(columnInfo.priceShortColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$priceShort());
    builder.addString(columnInfo.startPriceColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$startPrice());
    builder.addInteger(columnInfo.currencyIdColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$currencyId());
    builder.addString(columnInfo.price_descriptionColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$price_description());
    builder.addBoolean(columnInfo.isFromPriceColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$isFromPrice());
    builder.addBoolean(columnInfo.favorite_sometimesColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$favorite_sometimes());
    builder.addString(columnInfo.thumbUrlColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$thumbUrl());
    builder.addInteger(columnInfo.imagesCountColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$imagesCount());
    builder.addInteger(columnInfo.cityIdColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$cityId());
    builder.addBoolean(columnInfo.notPaidColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$notPaid());
    builder.addString(columnInfo.deferred_remove_infoColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$deferred_remove_info());
    builder.addInteger(columnInfo.statusColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$status());
    builder.addDate(columnInfo.createdColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$created());
    builder.addDate(columnInfo.raisedColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$raised());
    builder.addBoolean(columnInfo.showPublishTimeColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$showPublishTime());
    builder.addString(columnInfo.descriptionColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$description());
    builder.addString(columnInfo.creditTypeColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$creditType());
    builder.addString(columnInfo.creditLinkColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$creditLink());

    // Single links are written into the builder as objects rather than set on the proxy, so all
    // columns are applied together at the end.
    CreditAttribute creditAttrsObj = ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$creditAttrs();
    if (creditAttrsObj == null) {
      builder.addNull(columnInfo.creditAttrsColKey);
    } else {
      CreditAttribute cachecreditAttrs = (CreditAttribute) cache.get(creditAttrsObj);
      if (cachecreditAttrs != null) {
        builder.addObject(columnInfo.creditAttrsColKey, cachecreditAttrs);
      } else {
        // The true here makes nested objects update existing rows by their primary key instead of
        // inserting duplicates.
        builder.addObject(columnInfo.creditAttrsColKey, tj_somon_somontj_domain_entity_CreditAttributeRealmProxy.copyOrUpdate(realm, (tj_somon_somontj_domain_entity_CreditAttributeRealmProxy.CreditAttributeColumnInfo) realm.getSchema().getColumnInfo(CreditAttribute.class), creditAttrsObj, true, cache, flags));
      }
    }
    builder.addBoolean(columnInfo.isFloorPlanEnabledColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$isFloorPlanEnabled());
    builder.addString(columnInfo.virtualTourLinkColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$virtualTourLink());
    builder.addBoolean(columnInfo.isDisallowChatColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$isDisallowChat());
    builder.addString(columnInfo.whatsappColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$whatsapp());
    builder.addStringList(columnInfo.imagesColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$images());
    RealmList<Label> labelsList = ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$labels();
    if (labelsList != null) {
      RealmList<Label> labelsManagedCopy = new RealmList<Label>();
      for (int i = 0; i < labelsList.size(); i++) {
        Label labelsItem = labelsList.get(i);
        Label cachelabels = (Label) cache.get(labelsItem);
        if (cachelabels != null) {
          labelsManagedCopy.add(cachelabels);
        } else {
          labelsManagedCopy.add(com_syverix_domain_LabelRealmProxy.copyOrUpdate(realm, (com_syverix_domain_LabelRealmProxy.LabelColumnInfo) realm.getSchema().getColumnInfo(Label.class), labelsItem, true, cache, flags));
        }
      }
      // The rebuilt list holds managed objects only, either taken from the cache or produced by
      // copyOrUpdate, in the source's order.
      builder.addObjectList(columnInfo.labelsColKey, labelsManagedCopy);
    } else {
      // A null source list becomes an empty list, so the stored links are removed rather than
      // kept.
      builder.addObjectList(columnInfo.labelsColKey, new RealmList<Label>());
    }

    RealmList<AttributeVisible> attrsVisibleList = ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$attrsVisible();
    if (attrsVisibleList != null) {
      RealmList<AttributeVisible> attrsVisibleManagedCopy = new RealmList<AttributeVisible>();
      for (int i = 0; i < attrsVisibleList.size(); i++) {
        AttributeVisible attrsVisibleItem = attrsVisibleList.get(i);
        AttributeVisible cacheattrsVisible = (AttributeVisible) cache.get(attrsVisibleItem);
        if (cacheattrsVisible != null) {
          attrsVisibleManagedCopy.add(cacheattrsVisible);
        } else {
          attrsVisibleManagedCopy.add(tj_somon_somontj_model_AttributeVisibleRealmProxy.copyOrUpdate(realm, (tj_somon_somontj_model_AttributeVisibleRealmProxy.AttributeVisibleColumnInfo) realm.getSchema().getColumnInfo(AttributeVisible.class), attrsVisibleItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.attrsVisibleColKey, attrsVisibleManagedCopy);
    } else {
      builder.addObjectList(columnInfo.attrsVisibleColKey, new RealmList<AttributeVisible>());
    }
    // The integer value list is written in full, replacing whatever the row held.
    builder.addIntegerList(columnInfo.districtIdsColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$districtIds());

    Coordinates coordinatesObj = ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$coordinates();
    if (coordinatesObj == null) {
      // A null coordinates value clears the stored link in the update.
      builder.addNull(columnInfo.coordinatesColKey);
    } else {
      Coordinates cachecoordinates = (Coordinates) cache.get(coordinatesObj);
      if (cachecoordinates != null) {
        builder.addObject(columnInfo.coordinatesColKey, cachecoordinates);
      } else {
        builder.addObject(columnInfo.coordinatesColKey, tj_somon_somontj_model_CoordinatesRealmProxy.copyOrUpdate(realm, (tj_somon_somontj_model_CoordinatesRealmProxy.CoordinatesColumnInfo) realm.getSchema().getColumnInfo(Coordinates.class), coordinatesObj, true, cache, flags));
      }
    }
    builder.addInteger(columnInfo.categoryColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$category());
    builder.addBoolean(columnInfo.isPhoneHiddenColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$isPhoneHidden());

    CloudinaryVideo cloudinaryVideoObj = ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$cloudinaryVideo();
    if (cloudinaryVideoObj == null) {
      builder.addNull(columnInfo.cloudinaryVideoColKey);
    } else {
      CloudinaryVideo cachecloudinaryVideo = (CloudinaryVideo) cache.get(cloudinaryVideoObj);
      if (cachecloudinaryVideo != null) {
        builder.addObject(columnInfo.cloudinaryVideoColKey, cachecloudinaryVideo);
      } else {
        builder.addObject(columnInfo.cloudinaryVideoColKey, tj_somon_somontj_model_advert_CloudinaryVideoRealmProxy.copyOrUpdate(realm, (tj_somon_somontj_model_advert_CloudinaryVideoRealmProxy.CloudinaryVideoColumnInfo) realm.getSchema().getColumnInfo(CloudinaryVideo.class), cloudinaryVideoObj, true, cache, flags));
      }
    }
    builder.addString(columnInfo.youtubeLinkColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$youtubeLink());
    builder.addString(columnInfo.viewTypeColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$viewType());
    builder.addString(columnInfo.recombeeSourceColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$recombeeSource());
    builder.addString(columnInfo.salaryColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$salary());
    builder.addString(columnInfo.currencyColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$currency());
    builder.addBoolean(columnInfo.hiddenColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$hidden());
    builder.addString(columnInfo.priceTextColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$priceText());
    builder.addString(columnInfo.startPriceTextColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$startPriceText());
    builder.addString(columnInfo.cityAndTimeTextColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$cityAndTimeText());

    City cityInternalObj = ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$cityInternal();
    if (cityInternalObj == null) {
      builder.addNull(columnInfo.cityInternalColKey);
    } else {
      City cachecityInternal = (City) cache.get(cityInternalObj);
      if (cachecityInternal != null) {
        builder.addObject(columnInfo.cityInternalColKey, cachecityInternal);
      } else {
        builder.addObject(columnInfo.cityInternalColKey, tj_somon_somontj_model_CityRealmProxy.copyOrUpdate(realm, (tj_somon_somontj_model_CityRealmProxy.CityColumnInfo) realm.getSchema().getColumnInfo(City.class), cityInternalObj, true, cache, flags));
      }
    }
    // Districts are rebuilt like labels, and a null list also empties the stored list.
    RealmList<District> districtsList = ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$districts();
    if (districtsList != null) {
      RealmList<District> districtsManagedCopy = new RealmList<District>();
      for (int i = 0; i < districtsList.size(); i++) {
        District districtsItem = districtsList.get(i);
        District cachedistricts = (District) cache.get(districtsItem);
        if (cachedistricts != null) {
          districtsManagedCopy.add(cachedistricts);
        } else {
          districtsManagedCopy.add(tj_somon_somontj_model_DistrictRealmProxy.copyOrUpdate(realm, (tj_somon_somontj_model_DistrictRealmProxy.DistrictColumnInfo) realm.getSchema().getColumnInfo(District.class), districtsItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.districtsColKey, districtsManagedCopy);
    } else {
      builder.addObjectList(columnInfo.districtsColKey, new RealmList<District>());
    }
    builder.addString(columnInfo.listIdColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$listId());
    builder.addBoolean(columnInfo.jobRubricColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$jobRubric());
    builder.addBoolean(columnInfo.serviceRubricColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$serviceRubric());

    User userObj = ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$user();
    if (userObj == null) {
      // A null user clears the link instead of leaving the previous User in place.
      builder.addNull(columnInfo.userColKey);
    } else {
      User cacheuser = (User) cache.get(userObj);
      if (cacheuser != null) {
        builder.addObject(columnInfo.userColKey, cacheuser);
      } else {
        builder.addObject(columnInfo.userColKey, tj_somon_somontj_model_UserRealmProxy.copyOrUpdate(realm, (tj_somon_somontj_model_UserRealmProxy.UserColumnInfo) realm.getSchema().getColumnInfo(User.class), userObj, true, cache, flags));
      }
    }
    builder.addBoolean(columnInfo.inPremiumColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$inPremium());
    builder.addBoolean(columnInfo.inTopColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$inTop());
    builder.addBoolean(columnInfo.viewedColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$viewed());
    builder.addBoolean(columnInfo.favoriteColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$favorite());
    builder.addBoolean(columnInfo.newAdColKey, ((tj_somon_somontj_model_LiteAdRealmProxyInterface) newObject).realmGet$newAd());
    // Applies all collected values to the existing object that shares the builder's primary key.
    // No column is written before this call.
    builder.updateExistingTopLevelObject();
    return realmObject;
  }

  /**
   * An invalid object prints a fixed text instead of failing on a read. Otherwise each property is
   * printed as {name:value}, joined by commas; links show only their class name or null, and lists
   * show only their size. For example, an ad with key k1, order 3 and two labels starts LiteAd =
   * proxy[{internalKey:k1},{order:3}, and contains {labels:RealmList<Label>[2]}.
   */
  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("LiteAd = proxy[");
    stringBuilder.append("{internalKey:");
    // Nullable values are read twice, once for the test and once to print, and a null prints as
    // the word null.
    stringBuilder.append(realmGet$internalKey() != null ? realmGet$internalKey() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{order:");
    stringBuilder.append(realmGet$order());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{title:");
    stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{price:");
    stringBuilder.append(realmGet$price() != null ? realmGet$price() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{priceShort:");
    stringBuilder.append(realmGet$priceShort() != null ? realmGet$priceShort() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{startPrice:");
    stringBuilder.append(realmGet$startPrice() != null ? realmGet$startPrice() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{currencyId:");
    stringBuilder.append(realmGet$currencyId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{price_description:");
    stringBuilder.append(realmGet$price_description() != null ? realmGet$price_description() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isFromPrice:");
    stringBuilder.append(realmGet$isFromPrice());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{favorite_sometimes:");
    stringBuilder.append(realmGet$favorite_sometimes());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{thumbUrl:");
    stringBuilder.append(realmGet$thumbUrl() != null ? realmGet$thumbUrl() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{imagesCount:");
    stringBuilder.append(realmGet$imagesCount());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{cityId:");
    stringBuilder.append(realmGet$cityId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{notPaid:");
    stringBuilder.append(realmGet$notPaid());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{deferred_remove_info:");
    stringBuilder.append(realmGet$deferred_remove_info() != null ? realmGet$deferred_remove_info() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{status:");
    stringBuilder.append(realmGet$status());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{created:");
    stringBuilder.append(realmGet$created() != null ? realmGet$created() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{raised:");
    stringBuilder.append(realmGet$raised() != null ? realmGet$raised() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{showPublishTime:");
    stringBuilder.append(realmGet$showPublishTime());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{description:");
    stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{creditType:");
    stringBuilder.append(realmGet$creditType() != null ? realmGet$creditType() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{creditLink:");
    stringBuilder.append(realmGet$creditLink() != null ? realmGet$creditLink() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{creditAttrs:");
    // The link is printed only as its class name, so linked objects are not walked or printed.
    stringBuilder.append(realmGet$creditAttrs() != null ? "CreditAttribute" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isFloorPlanEnabled:");
    stringBuilder.append(realmGet$isFloorPlanEnabled());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{virtualTourLink:");
    stringBuilder.append(realmGet$virtualTourLink() != null ? realmGet$virtualTourLink() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isDisallowChat:");
    stringBuilder.append(realmGet$isDisallowChat());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{whatsapp:");
    stringBuilder.append(realmGet$whatsapp() != null ? realmGet$whatsapp() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{images:");
    // Only the size is printed. The getter call creates and caches the list wrapper if it did not
    // exist yet.
    stringBuilder.append("RealmList<String>[").append(realmGet$images().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{labels:");
    stringBuilder.append("RealmList<Label>[").append(realmGet$labels().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{attrsVisible:");
    stringBuilder.append("RealmList<AttributeVisible>[").append(realmGet$attrsVisible().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{districtIds:");
    stringBuilder.append("RealmList<Integer>[").append(realmGet$districtIds().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{coordinates:");
    stringBuilder.append(realmGet$coordinates() != null ? "Coordinates" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{category:");
    stringBuilder.append(realmGet$category());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isPhoneHidden:");
    stringBuilder.append(realmGet$isPhoneHidden());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{cloudinaryVideo:");
    stringBuilder.append(realmGet$cloudinaryVideo() != null ? "CloudinaryVideo" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{youtubeLink:");
    stringBuilder.append(realmGet$youtubeLink() != null ? realmGet$youtubeLink() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{viewType:");
    stringBuilder.append(realmGet$viewType() != null ? realmGet$viewType() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{recombeeSource:");
    stringBuilder.append(realmGet$recombeeSource() != null ? realmGet$recombeeSource() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{salary:");
    stringBuilder.append(realmGet$salary() != null ? realmGet$salary() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{currency:");
    stringBuilder.append(realmGet$currency() != null ? realmGet$currency() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{hidden:");
    stringBuilder.append(realmGet$hidden());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{priceText:");
    stringBuilder.append(realmGet$priceText() != null ? realmGet$priceText() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{startPriceText:");
    stringBuilder.append(realmGet$startPriceText() != null ? realmGet$startPriceText() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{cityAndTimeText:");
    stringBuilder.append(realmGet$cityAndTimeText() != null ? realmGet$cityAndTimeText() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{cityInternal:");
    stringBuilder.append(realmGet$cityInternal() != null ? "City" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{districts:");
    stringBuilder.append("RealmList<District>[").append(realmGet$districts().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{listId:");
    stringBuilder.append(realmGet$listId() != null ? realmGet$listId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{jobRubric:");
    stringBuilder.append(realmGet$jobRubric());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{serviceRubric:");
    stringBuilder.append(realmGet$serviceRubric());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{user:");
    stringBuilder.append(realmGet$user() != null ? "User" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{inPremium:");
    stringBuilder.append(realmGet$inPremium());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{inTop:");
    stringBuilder.append(realmGet$inTop());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{viewed:");
    stringBuilder.append(realmGet$viewed());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{favorite:");
    stringBuilder.append(realmGet$favorite());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{newAd:");
    stringBuilder.append(realmGet$newAd());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Exposes this object's Realm and row to the copy methods and other proxies, as in
   * copyOrUpdate's thread and path checks.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Combines the Realm file path, table name and object key with the usual 31-multiplier scheme.
   * The key's two 32-bit halves are XORed, so key 5 folds to 5 and key 2^32+5 folds to 4. Version
   * and frozen state are left out, so objects that are equal under equals always share a hash.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    // A null path or table name adds 0 instead of throwing.
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal only when they share Realm path, frozen state, snapshot version, table
   * and object key. For example, the same row read from a live Realm and from a frozen copy of it
   * compares unequal, because isFrozen differs.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Comparing getClass rejects plain LiteAd objects and other subclasses, so a managed ad never
    // equals an unmanaged one.
    if (o == null || getClass() != o.getClass()) return false;

    tj_somon_somontj_model_LiteAdRealmProxy aLiteAd = (tj_somon_somontj_model_LiteAdRealmProxy)o;

    BaseRealm otherRealm = aLiteAd.proxyState.getRealm$realm();
    BaseRealm thisRealm = proxyState.getRealm$realm();
    String otherRealmPath = otherRealm.getPath();
    String realmPath = thisRealm.getPath();
    if (realmPath != null ? !realmPath.equals(otherRealmPath) : otherRealmPath != null) return false;
    if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
    // The versions must also match, so two views of one row taken at different versions are not
    // equal even with the same key.
    if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aLiteAd.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // The object key is compared last, once path, state, version and table have matched.
    if (proxyState.getRow$realm().getObjectKey() != aLiteAd.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }
}
