package tj.somon.somontj.model;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

import tj.somon.somontj.statistic.EventLogger;

/** A view of an advert (or of its phone) waiting to be sent to the server. */
@RealmClass
public class AdViewEvent extends RealmObject {

    public int id;
    public String type;

    public int getId() {
        return id;
    }

    /** A missing type counts as an advert view. */
    public EventLogger.Type getType() {
        return type == null ? EventLogger.Type.AD_VIEW : EventLogger.Type.valueOf(type);
    }
}
