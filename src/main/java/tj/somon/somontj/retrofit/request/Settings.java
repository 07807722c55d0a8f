/*
 * Holds the profile fields and disabled notification ids that the settings screen sends, as plain
 * mutable fields with one getter and one setter each. The fields carry no @SerializedName, so a
 * converter that maps fields by name, as Gson does by default, writes the snake_case field names
 * as the JSON keys. Renaming a field therefore changes the key that is sent. A new instance starts
 * with every field null.
 */
package tj.somon.somontj.retrofit.request;

/**
 * The profile fields and disabled notification ids sent from the settings screen.
 */
public class Settings {

    /**
     * Every string field stays null until its setter runs, and a field that is never set stays
     * null in the request.
     */
    private String name;
    private String email;
    private String whatsapp;
    private String instagram;
    private String legal_name;
    private String viber;
    private String facebook;
    private String company_name;
    /**
     * Kept under this name because, with no annotation, the field name itself becomes the key.
     */
    private String ok;
    private String website;
    private String telegram;
    private String contact_phone;
    /**
     * Ids of the notifications the user turned off. It is null, not empty, until set.
     */
    private int[] disabled_notifications;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public void setWhatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
    }

    public String getInstagram() {
        return instagram;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public String getLegal_name() {
        return legal_name;
    }

    public void setLegal_name(String legal_name) {
        this.legal_name = legal_name;
    }

    public String getViber() {
        return viber;
    }

    public void setViber(String viber) {
        this.viber = viber;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getOk() {
        return ok;
    }

    public void setOk(String ok) {
        this.ok = ok;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getTelegram() {
        return telegram;
    }

    public void setTelegram(String telegram) {
        this.telegram = telegram;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public int[] getDisabled_notifications() {
        return disabled_notifications;
    }

    /**
     * Stores the caller's array itself, not a copy, so later writes to that array show up here
     * before the request is built.
     */
    public void setDisabled_notifications(int[] disabled_notifications) {
        this.disabled_notifications = disabled_notifications;
    }
}
