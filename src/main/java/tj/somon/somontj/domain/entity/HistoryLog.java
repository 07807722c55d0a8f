/*
 * Holds one history entry as five public fields, with setters for all five and getters for the
 * four strings, and defines value equality over every field. equals and hashCode read the same
 * five fields. Instances therefore work as keys in hash-based collections as long as they are not
 * changed while stored.
 */
package tj.somon.somontj.domain.entity;

import java.util.Objects;

public class HistoryLog {

    /**
     * Public and read directly by equals and hashCode; the class offers a setter for it but no
     * getter.
     */
    public boolean mIsOwnEvent;
    public String  mText;
    public String  mAction;
    public String  mCreated;
    public String  mModerator;

    public void setOwnEvent(final boolean aOwnEvent) {
        mIsOwnEvent = aOwnEvent;
    }

    public String getText() {
        return mText;
    }

    public void setText(final String aText) {
        mText = aText;
    }

    public String getAction() {
        return mAction;
    }

    public void setAction(final String aAction) {
        mAction = aAction;
    }

    public String getCreated() {
        return mCreated;
    }

    public void setCreated(final String aCreated) {
        mCreated = aCreated;
    }

    public String getModerator() {
        return mModerator;
    }

    public void setModerator(final String aModerator) {
        mModerator = aModerator;
    }

    @Override
    public boolean equals(final Object aO) {
        if (this == aO) return true;
        if (aO == null || getClass() != aO.getClass()) return false;
        final HistoryLog that = (HistoryLog) aO;
        if (mIsOwnEvent != that.mIsOwnEvent) return false;
        if (!Objects.equals(mText, that.mText)) return false;
        if (!Objects.equals(mAction, that.mAction)) return false;
        if (!Objects.equals(mCreated, that.mCreated)) return false;
        return Objects.equals(mModerator, that.mModerator);
    }

    @Override
    public int hashCode() {
        // Starts from 1 or 0 for the flag and folds in each string with the multiplier 31,
        // counting null as 0. With the flag set and all strings null, the running result goes 1,
        // 31, 961, 29791, then 923521.
        int result = (mIsOwnEvent ? 1 : 0);
        result = 31 * result + (mText != null ? mText.hashCode() : 0);
        result = 31 * result + (mAction != null ? mAction.hashCode() : 0);
        result = 31 * result + (mCreated != null ? mCreated.hashCode() : 0);
        result = 31 * result + (mModerator != null ? mModerator.hashCode() : 0);
        return result;
    }
}
