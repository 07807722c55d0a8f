/*
 * Carries a session's service id, wid and session type between Android components as a Parcelable.
 * The three strings start empty, and the with methods set them in place and return the same object
 * for chaining.
 */
package vigo.sdk.utils;

import android.os.Parcel;
import android.os.Parcelable;

public class VigoSessionInfo implements Parcelable {
    public String svcid = "", wid = "", sessionType = "";

    public static final Parcelable.Creator<VigoSessionInfo> CREATOR = new Parcelable.Creator<VigoSessionInfo>() {
        @Override
        public VigoSessionInfo createFromParcel(Parcel in) {
            return new VigoSessionInfo(in);
        }

        @Override
        public VigoSessionInfo[] newArray(int size) {
            return new VigoSessionInfo[size];
        }
    };

    public VigoSessionInfo() {}

    /**
     * Reads the strings in the order writeToParcel writes them (svcid, wid, sessionType); changing
     * one order without the other would swap fields.
     */
    public VigoSessionInfo(Parcel in) {
        svcid = in.readString();
        wid = in.readString();
        sessionType = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(svcid);
        dest.writeString(wid);
        dest.writeString(sessionType);
    }

    public VigoSessionInfo withSvcid(String serviceId) {
        this.svcid = serviceId;
        return this;
    }

    public VigoSessionInfo withSessionType(String contentType) {
        this.sessionType = contentType;
        return this;
    }

    public VigoSessionInfo withWid(String wid) {
        this.wid = wid;
        return this;
    }
}
