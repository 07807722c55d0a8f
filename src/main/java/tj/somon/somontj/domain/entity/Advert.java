/*
 * Carries one advert's fields as a mutable bean. Every getter returns its field as stored and
 * every setter replaces it, with no checks, conversion or derived values.
 */
package tj.somon.somontj.domain.entity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A recommended advert as the legacy recommendation feed maps it. Plain holder: equality is
 * Object identity.
 */
public class Advert {

    /**
     * Primitive fields such as adId, category and the two hit counters read as 0 until set, so 0
     * cannot be told apart from a value that was never filled in.
     */
    private int adId;
    private BigDecimal price;
    private int category;
    private String title;
    /**
     * Both flags default to false and are set independently, so an advert may report premium and
     * top at once.
     */
    private boolean inPremium;
    private boolean inTop;
    private String priceDescription;
    private String adImage;
    /**
     * The two Date fields keep the caller's reference. Changing a Date after passing it to a
     * setter, or after reading it from a getter, also changes this advert.
     */
    private Date publicationDate;
    private Date createAt;
    private int hitCount;
    private int phoneHitCount;
    /**
     * Null until setAuthor is called; nothing here fills it in.
     */
    private UserViewModel author;

    public int getAdId() { return adId; }
    public void setAdId(int adId) { this.adId = adId; }

    /** Null when the server sent no price. */
    public BigDecimal getPrice() { return price; }
    public void setPrice(BigDecimal price) { this.price = price; }

    public int getCategory() { return category; }
    public void setCategory(int category) { this.category = category; }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }

    public boolean isInPremium() { return inPremium; }
    public void setInPremium(boolean inPremium) { this.inPremium = inPremium; }

    public boolean isInTop() { return inTop; }
    public void setInTop(boolean inTop) { this.inTop = inTop; }

    public String getPriceDescription() { return priceDescription; }
    public void setPriceDescription(String priceDescription) { this.priceDescription = priceDescription; }

    /** The first image's URL, or null when the advert has no images. */
    public String getAdImage() { return adImage; }
    public void setAdImage(String adImage) { this.adImage = adImage; }

    public Date getPublicationDate() { return publicationDate; }
    public void setPublicationDate(Date publicationDate) { this.publicationDate = publicationDate; }

    public Date getCreateAt() { return createAt; }
    public void setCreateAt(Date createAt) { this.createAt = createAt; }

    public int getHitCount() { return hitCount; }
    public void setHitCount(int hitCount) { this.hitCount = hitCount; }

    public int getPhoneHitCount() { return phoneHitCount; }
    public void setPhoneHitCount(int phoneHitCount) { this.phoneHitCount = phoneHitCount; }

    public UserViewModel getAuthor() { return author; }
    public void setAuthor(UserViewModel author) { this.author = author; }
}
