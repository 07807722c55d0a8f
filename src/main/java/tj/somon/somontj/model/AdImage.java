/*
 * Holds one advert image as a Realm row whose columns are public fields, which the getters and
 * setters also read and write. A constructor sets the url, the local flag and the advert id.
 * Upload state, server image id, timestamp and order stay at zero or false until a setter changes
 * them.
 */
package tj.somon.somontj.model;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

/**
 * An image of an advert being written or edited: a local file or a server url, stored in Realm
 * until it is uploaded. Rows are found again by their timestamp.
 */
@RealmClass
public class AdImage extends RealmObject {

    public int mAdvertId;
    public int mImageId;
    public String mUrl;
    public boolean mLocal;
    public boolean mUploaded;
    public long timestamp;
    public int localOrder;
    public boolean isFloorPlan;

    /**
     * Realm needs this no-argument constructor so it can create objects itself.
     */
    public AdImage() {
    }

    public AdImage(String url, boolean local, int advertId) {
        mUrl = url;
        mLocal = local;
        mAdvertId = advertId;
    }

    public AdImage(String url, boolean local, int advertId, boolean floorPlan) {
        // Reuses the three-argument constructor, so only the floor-plan flag is added here.
        this(url, local, advertId);
        isFloorPlan = floorPlan;
    }

    /**
     * There is no setter; the advert id comes from a constructor or from the public field.
     */
    public int getAdvertId() { return mAdvertId; }

    public int getImageId() { return mImageId; }
    public void setImageId(int imageId) { mImageId = imageId; }

    public String getUrl() { return mUrl; }
    public void setUrl(String url) { mUrl = url; }

    public boolean isLocal() { return mLocal; }
    public void setLocal(boolean local) { mLocal = local; }

    public boolean isUploaded() { return mUploaded; }
    public void setUploaded(boolean uploaded) { mUploaded = uploaded; }

    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }

    public int getLocalOrder() { return localOrder; }
    public void setLocalOrder(int localOrder) { this.localOrder = localOrder; }

    public boolean isFloorPlan() { return isFloorPlan; }
    public void setFloorPlan(boolean floorPlan) { isFloorPlan = floorPlan; }
}
