/*
 * Holds a single Profile in a process-wide, lazily created singleton, together with a stale flag.
 * invalidate() marks the cached profile stale, consumeStale() reports and clears that mark, and
 * setProfile() replaces the profile and clears the mark.
 */
package tj.somon.somontj.domain.profile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tj.somon.somontj.domain.entity.Profile;

public class ProfileCache {

    public static ProfileCache mProfileCache;

    private ProfileCache() {}

    @NonNull
    public static synchronized ProfileCache getInstance() {
        if (mProfileCache == null) {
            mProfileCache = new ProfileCache();
        }
        return mProfileCache;
    }

    @Nullable public Profile mProfile;

    public boolean mStale;

    @Nullable
    public Profile getProfile() {
        return mProfile;
    }

    public synchronized void setProfile(final Profile aProfile) {
        mProfile = aProfile;
        mStale = false;
    }

    public synchronized void invalidate() {
        mStale = true;
    }

    /**
     * The read and the clear happen under one lock. After invalidate(), the first consumeStale()
     * returns true and the next returns false until invalidate() is called again.
     */
    public synchronized boolean consumeStale() {
        boolean stale = mStale;
        mStale = false;
        return stale;
    }
}
