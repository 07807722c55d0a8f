// Realm annotation-processor output for tj.somon.somontj.model.User (absent from the first commit), written from the accessors that
// User.java declares: the realmGet$/realmSet$ pair of each stored field.
package io.realm;

import java.util.Date;
import tj.somon.somontj.model.EmongoliaInfo;

/**
 * One realmGet$/realmSet$ pair for each stored User field; both accessors of a pair share the
 * field's name and type, and getters come first, each group in alphabetical order.
 */
public interface tj_somon_somontj_model_UserRealmProxyInterface {
    String realmGet$accountType();
    String realmGet$allPhones();
    /**
     * balance is a boxed Double and may be null, while banned, has_email, id and verified are
     * primitives and always hold a value.
     */
    Double realmGet$balance();
    boolean realmGet$banned();
    String realmGet$cardHeaderColour();
    String realmGet$companyName();
    String realmGet$contactPhone();
    String realmGet$currency();
    String realmGet$email();
    /**
     * emongolia links to another object, an EmongoliaInfo, rather than a plain value.
     */
    EmongoliaInfo realmGet$emongolia();
    String realmGet$facebook();
    /**
     * The accessor names keep the field's underscore, as in has_email.
     */
    boolean realmGet$has_email();
    int realmGet$id();
    String realmGet$instagram();
    /**
     * joined is a java.util.Date, the one date-typed field.
     */
    Date realmGet$joined();
    String realmGet$legalName();
    String realmGet$logo();
    String realmGet$name();
    String realmGet$ok();
    String realmGet$password();
    String realmGet$phone();
    String realmGet$telegram();
    String realmGet$token();
    boolean realmGet$verified();
    String realmGet$viber();
    String realmGet$website();
    String realmGet$whatsapp();
    void realmSet$accountType(String accountType);
    void realmSet$allPhones(String allPhones);
    /**
     * Takes a boxed Double, so null can be stored, unlike the primitive setters.
     */
    void realmSet$balance(Double balance);
    void realmSet$banned(boolean banned);
    void realmSet$cardHeaderColour(String cardHeaderColour);
    void realmSet$companyName(String companyName);
    void realmSet$contactPhone(String contactPhone);
    void realmSet$currency(String currency);
    void realmSet$email(String email);
    /**
     * Sets the EmongoliaInfo reference; the fields of that object are not set through this
     * interface.
     */
    void realmSet$emongolia(EmongoliaInfo emongolia);
    void realmSet$facebook(String facebook);
    void realmSet$has_email(boolean has_email);
    void realmSet$id(int id);
    void realmSet$instagram(String instagram);
    void realmSet$joined(Date joined);
    void realmSet$legalName(String legalName);
    void realmSet$logo(String logo);
    void realmSet$name(String name);
    void realmSet$ok(String ok);
    void realmSet$password(String password);
    void realmSet$phone(String phone);
    void realmSet$telegram(String telegram);
    void realmSet$token(String token);
    void realmSet$verified(boolean verified);
    void realmSet$viber(String viber);
    void realmSet$website(String website);
    void realmSet$whatsapp(String whatsapp);
}
