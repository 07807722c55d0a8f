/*
 * Holds a user's profile (contact details, social handles, account type, balance and token) as a
 * Realm-persisted object that Gson also fills from JSON through the @SerializedName keys. Every
 * public getter and setter goes through a matching realmGet$/realmSet$ method, which on a plain
 * instance just reads or writes the field. The constructor binds a Realm proxy instance to its
 * context before use. A few derived checks sit on top: isBusinessUser and isNotDefaultUser test
 * the account type string, and getTitle prefers the company name over the personal name.
 */
package tj.somon.somontj.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import io.realm.tj_somon_somontj_model_UserRealmProxyInterface;

import java.util.Date;

@RealmClass
public class User extends RealmObject implements tj_somon_somontj_model_UserRealmProxyInterface {

    public String name;
    public String phone;
    /**
     * The annotation ties this field to the snake_case JSON key, so renaming the Java field keeps
     * the mapping but editing the annotation string breaks it.
     */
    @SerializedName("contact_phone")
    private String contactPhone;
    /**
     * Realm primary key: it identifies the stored row, so two User objects with the same id refer
     * to the same record, and an id that was never set is 0.
     */
    @PrimaryKey
    public int id;
    public String email;
    public String token;
    public Date joined;
    public String password;
    public String ok;
    public boolean has_email;
    /**
     * Boxed Double, so balance can be null when the JSON omits it, whereas the primitive booleans
     * fall back to false.
     */
    public Double balance;
    @SerializedName("all_phones")
    private String allPhones;
    public String currency;
    public boolean banned;
    @SerializedName("verified")
    private boolean verified;
    public String telegram;
    public String whatsapp;
    public String instagram;
    public String viber;
    public String facebook;
    @SerializedName("legal_name")
    private String legalName;
    @SerializedName("account_type")
    private String accountType;
    @SerializedName("company_name")
    private String companyName;
    public String logo;
    public String website;

    /**
     * Nested object read from the "emongolia" key; it stays null when the key is absent or the
     * setter receives null.
     */
    @SerializedName("emongolia")
    private EmongoliaInfo emongolia;

    @SerializedName("card_header_colour")
    private String cardHeaderColour;

    /**
     * Like every public accessor here, this calls realmGet$/realmSet$ instead of touching the
     * field, so that on a managed Realm proxy the value is served from the database; reading the
     * field directly on a managed object would bypass that.
     */
    public EmongoliaInfo getEmongolia() {
        return realmGet$emongolia();
    }

    public void setEmongolia(EmongoliaInfo emongolia) {
        realmSet$emongolia(emongolia);
    }

    public String getCardHeaderColour() {
        return realmGet$cardHeaderColour();
    }

    public void setCardHeaderColour(String cardHeaderColour) {
        realmSet$cardHeaderColour(cardHeaderColour);
    }

    public String getContactPhone() {
        return realmGet$contactPhone();
    }

    public void setContactPhone(final String aContactPhone) {
        realmSet$contactPhone(aContactPhone);
    }

    /**
     * Realm requires a public no-argument constructor on its model classes.
     */
    public User() {
        // True only for a Realm proxy subclass, which calls realm$injectObjectContext so the
        // object is bound to its Realm before any field access; a plain new User() skips this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getTelegram() {
        return realmGet$telegram();
    }

    public void setTelegram(final String aTelegram) {
        realmSet$telegram(aTelegram);
    }

    public Date getJoined() {
        return realmGet$joined();
    }

    public void setJoined(Date joined) {
        realmSet$joined(joined);
    }

    /**
     * password and token have setters only, so their values are read back solely through
     * realmGet$password and realmGet$token.
     */
    public void setPassword(String password) {
        realmSet$password(password);
    }

    public void setToken(String token) {
        realmSet$token(token);
    }

    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    public boolean isHasEmail() {
        return realmGet$has_email();
    }

    public void setHasEmail(boolean has_email) {
        realmSet$has_email(has_email);
    }

    public void setCurrency(final String aCurrency) {
        realmSet$currency(aCurrency);
    }

    public void setBalance(final Double aBalance) {
        realmSet$balance(aBalance);
    }

    public void setAllPhones(final String aAllPhones) {
        realmSet$allPhones(aAllPhones);
    }

    public void setBanned(final boolean aBanned) {
        realmSet$banned(aBanned);
    }

    public String getWhatsapp() {
        return realmGet$whatsapp();
    }

    public void setWhatsapp(final String aWhatsapp) {
        realmSet$whatsapp(aWhatsapp);
    }

    public String getInstagram() {
        return realmGet$instagram();
    }

    public void setInstagram(final String aInstagram) {
        realmSet$instagram(aInstagram);
    }

    public String getLegalName() {
        return realmGet$legalName();
    }

    public void setLegalName(final String aLegalName) {
        realmSet$legalName(aLegalName);
    }

    public String getViber() {
        return realmGet$viber();
    }

    public void setViber(final String aViber) {
        realmSet$viber(aViber);
    }

    public String getLogo() {
        return realmGet$logo();
    }

    public void setLogo(final String aLogo) {
        realmSet$logo(aLogo);
    }

    public String getFacebook() {
        return realmGet$facebook();
    }

    public void setFacebook(final String aFacebook) {
        realmSet$facebook(aFacebook);
    }

    public String getCompanyName() {
        return realmGet$companyName();
    }

    public void setCompanyName(final String aCompanyName) {
        realmSet$companyName(aCompanyName);
    }

    public String getAccountType() {
        return realmGet$accountType();
    }

    public void setAccountType(final String aAccountType) {
        realmSet$accountType(aAccountType);
    }

    public String getOk() {
        return realmGet$ok();
    }

    public void setOk(final String aOk) {
        realmSet$ok(aOk);
    }

    public String getWebsite() {
        return realmGet$website();
    }

    public void setWebsite(final String aWebsite) {
        realmSet$website(aWebsite);
    }

    /**
     * Null-safe because the literals call equals: an account type of "business" or
     * "business_fixed" gives true, while null, "" or any other string gives false.
     */
    public boolean isBusinessUser() {
        return "business".equals(getAccountType()) || "business_fixed".equals(getAccountType());
    }

    /**
     * True for any non-empty account type, so business users also count; null or "" gives false.
     * Unlike isBusinessUser, an unrecognised type string also returns true.
     */
    public boolean isNotDefaultUser() {
        return !TextUtils.isEmpty(getAccountType());
    }

    /**
     * Falls back to the personal name when the company name is null or empty: companyName "" with
     * name "Sam" returns "Sam", while companyName "Acme" returns "Acme". The test and the return
     * read the same field, one through realmGet$ and one through the getter.
     */
    public String getTitle() {
        if (TextUtils.isEmpty(realmGet$companyName())) {
            return getName();
        }
        return getCompanyName();
    }

    public boolean isVerified() {
        return realmGet$verified();
    }

    public void setVerified(boolean verified) {
        realmSet$verified(verified);
    }

    /**
     * Field-level getters of the Realm proxy interface. On an unmanaged User they return the Java
     * field; a managed proxy overrides them to read from the database, which is why callers should
     * use these or the public getters rather than the fields.
     */
    @Override
    public String realmGet$accountType() {
        return accountType;
    }

    @Override
    public String realmGet$allPhones() {
        return allPhones;
    }

    @Override
    public Double realmGet$balance() {
        return balance;
    }

    @Override
    public boolean realmGet$banned() {
        return banned;
    }

    @Override
    public String realmGet$cardHeaderColour() {
        return cardHeaderColour;
    }

    @Override
    public String realmGet$companyName() {
        return companyName;
    }

    @Override
    public String realmGet$contactPhone() {
        return contactPhone;
    }

    @Override
    public String realmGet$currency() {
        return currency;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public EmongoliaInfo realmGet$emongolia() {
        return emongolia;
    }

    @Override
    public String realmGet$facebook() {
        return facebook;
    }

    @Override
    public boolean realmGet$has_email() {
        return has_email;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$instagram() {
        return instagram;
    }

    @Override
    public Date realmGet$joined() {
        return joined;
    }

    @Override
    public String realmGet$legalName() {
        return legalName;
    }

    @Override
    public String realmGet$logo() {
        return logo;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$ok() {
        return ok;
    }

    @Override
    public String realmGet$password() {
        return password;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public String realmGet$telegram() {
        return telegram;
    }

    @Override
    public String realmGet$token() {
        return token;
    }

    @Override
    public boolean realmGet$verified() {
        return verified;
    }

    @Override
    public String realmGet$viber() {
        return viber;
    }

    @Override
    public String realmGet$website() {
        return website;
    }

    @Override
    public String realmGet$whatsapp() {
        return whatsapp;
    }

    /**
     * Field-level setters; like the getters, they write the Java field on an unmanaged object and
     * are overridden on a managed one, where writes need an open Realm write transaction.
     */
    @Override
    public void realmSet$accountType(String accountType) {
        this.accountType = accountType;
    }

    @Override
    public void realmSet$allPhones(String allPhones) {
        this.allPhones = allPhones;
    }

    @Override
    public void realmSet$balance(Double balance) {
        this.balance = balance;
    }

    @Override
    public void realmSet$banned(boolean banned) {
        this.banned = banned;
    }

    @Override
    public void realmSet$cardHeaderColour(String cardHeaderColour) {
        this.cardHeaderColour = cardHeaderColour;
    }

    @Override
    public void realmSet$companyName(String companyName) {
        this.companyName = companyName;
    }

    @Override
    public void realmSet$contactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    @Override
    public void realmSet$currency(String currency) {
        this.currency = currency;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$emongolia(EmongoliaInfo emongolia) {
        this.emongolia = emongolia;
    }

    @Override
    public void realmSet$facebook(String facebook) {
        this.facebook = facebook;
    }

    @Override
    public void realmSet$has_email(boolean has_email) {
        this.has_email = has_email;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$instagram(String instagram) {
        this.instagram = instagram;
    }

    @Override
    public void realmSet$joined(Date joined) {
        this.joined = joined;
    }

    @Override
    public void realmSet$legalName(String legalName) {
        this.legalName = legalName;
    }

    @Override
    public void realmSet$logo(String logo) {
        this.logo = logo;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$ok(String ok) {
        this.ok = ok;
    }

    @Override
    public void realmSet$password(String password) {
        this.password = password;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public void realmSet$telegram(String telegram) {
        this.telegram = telegram;
    }

    @Override
    public void realmSet$token(String token) {
        this.token = token;
    }

    @Override
    public void realmSet$verified(boolean verified) {
        this.verified = verified;
    }

    @Override
    public void realmSet$viber(String viber) {
        this.viber = viber;
    }

    @Override
    public void realmSet$website(String website) {
        this.website = website;
    }

    @Override
    public void realmSet$whatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
    }
}
